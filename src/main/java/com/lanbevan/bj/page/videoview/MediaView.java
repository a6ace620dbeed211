/*
 * Plays a video from a path or URL inside a `VideoView`, with a seek bar, a play/pause button and
 * a control layer that hides itself. `start` sets the source, and `onPrepared` sizes the seek bar
 * to the duration and calls `play`. `play` starts playback, starts a one-second timer and
 * schedules the control layer to hide after 5000 ms. Timer ticks and hide requests reach the UI as
 * `Handler` messages 1 and 2. The fields `playing` and `showIng` are shared by the click, touch,
 * seek and completion handlers, which keep the button icon and the control layer's visibility in
 * step.
 */
package com.lanbevan.bj.page.videoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.lanbevan.bj.R;

import java.util.Timer;
import java.util.TimerTask;

public class MediaView extends FrameLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, MediaPlayer.OnPreparedListener, View.OnTouchListener {

    private Context context;
    private VideoView videoView;

    private SeekBar sb;
    private TextView tv_process_date;
    private TextView tv_all_date;
    private ImageView iv_play_or_pause;
    private ImageView iv_full_screen;
    private RelativeLayout rl, rl_content;

    private Handler handler;
    private Timer timer;
    private TimerTask task;
    private int progress;//进度
    /**
     * True while playback runs. `onClick` reads it to decide between pausing and playing, and it
     * is set again on seek release and cleared on completion.
     */
    private boolean playing;
    private boolean isFullScreen;
    private int mHeight;
    /**
     * True while the control layer `rl` is visible. Touch-down and completion set it, and message
     * 2 clears it.
     */
    private boolean showIng;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        View inflate = LayoutInflater.from(context).inflate(R.layout.view_video_view, this, true);
        videoView = inflate.findViewById(R.id.videoView);
        sb = inflate.findViewById(R.id.sb);
        sb.setOnSeekBarChangeListener(this);
        tv_process_date = inflate.findViewById(R.id.tv_process_date);
        tv_all_date = inflate.findViewById(R.id.tv_all_date);
        iv_full_screen.setOnClickListener(this);

        iv_play_or_pause = inflate.findViewById(R.id.iv_play_or_pause);
        iv_play_or_pause.setOnClickListener(this);

        rl = inflate.findViewById(R.id.rl);
        rl_content = inflate.findViewById(R.id.rl_content);

        videoView.setOnTouchListener(this);
        // A `Handler` built with no arguments binds to the `Looper` of the thread running the
        // constructor, normally the UI thread. Messages posted from the `Timer` thread are
        // therefore handled where views may be touched.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 copies the playback position in milliseconds into the seek bar, which
                // `onPrepared` sized in milliseconds, so the two scales match. Message 2 hides the
                // controls.
                if (msg.what == 1) {
                    sb.setProgress(videoView.getCurrentPosition());
                } else if (msg.what == 2) {
                    rl.setVisibility(GONE);
                    showIng = false;
                }
                super.handleMessage(msg);
            }
        };
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public void setVideoView(MyVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * Only sets the source and the listener. Playback begins later, in `onPrepared`, once the
     * player has prepared the media.
     */
    public void start(String url) {
        videoView.setVideoPath(url);
        videoView.setOnPreparedListener(this);
    }

    public void play() {
        videoView.seekTo(videoView.getCurrentPosition());
        playing = true;
        videoView.start();
        startTimer();
        // Message 2 hides the control layer 5000 ms after playback starts, unless a touch removes
        // it first.
        handler.sendEmptyMessageDelayed(2, 5000);
        iv_play_or_pause.setImageResource(R.mipmap.bg_stop_play);
    }

    /**
     * Cancels any earlier timer so only one sends ticks. A new `Timer` and `TimerTask` are built
     * each time because a cancelled `Timer` cannot schedule again.
     */
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        // No delay and a 1000 ms period: the first seek bar update comes at once, then one every
        // second.
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Cancelling the timer freezes the seek bar at the paused position. `play` or a seek release
     * builds a new timer. The `playing` flag is left to the caller.
     */
    public void pause() {
        videoView.pause();
        timer.cancel();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Playback is held while the thumb is dragged, and resumes from the new spot in
        // `onStopTrackingTouch`.
        videoView.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in milliseconds because the max is the duration. For example, releasing at
        // the middle of a 120000 ms video seeks to 60000.
        videoView.seekTo(seekBar.getProgress());
        videoView.start();
        startTimer();
        playing = true;
        iv_play_or_pause.setImageResource(R.mipmap.bg_stop_play);
    }

    @Override
    public void onClick(View v) {
        // Only the play/pause button is handled. The icon shows the action the next click will
        // take.
        if (v.getId() == R.id.iv_play_or_pause) {
            if (playing) {
                iv_play_or_pause.setImageResource(R.mipmap.bg_play);
                pause();
                playing = false;
            } else {
                iv_play_or_pause.setImageResource(R.mipmap.bg_stop_play);
                play();
                playing = true;
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // With max equal to the duration in milliseconds, progress values can go to `seekTo`
        // without conversion.
        sb.setMax(videoView.getDuration());
        play();
        // On completion the view rewinds to 0, resets the bar, shows the controls with the play
        // icon and clears `playing`, so the next click calls `play` again.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.seekTo(0);
                sb.setProgress(0);
                playing = false;
                rl.setVisibility(VISIBLE);
                showIng = true;
                iv_play_or_pause.setImageResource(R.mipmap.bg_play);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down shows the controls and cancels any pending hide. Move cancels the hide while the
        // controls are shown. Up schedules the hide again after 5000 ms.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (showIng) {
                    handler.removeMessages(2);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                rl.setVisibility(VISIBLE);
                showIng = true;
                handler.removeMessages(2);
                break;
            case MotionEvent.ACTION_UP:
                handler.sendEmptyMessageDelayed(2, 5000);
                break;
        }
        // Returning true consumes the down event, so the move and up events of the same gesture
        // are also delivered here.
        return true;
    }
}
