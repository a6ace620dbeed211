/*
 * Wraps a MediaPlayer that streams a URL and keeps a SeekBar in step with it. A timer fires every
 * second on its own thread and, while audio plays and the bar is not pressed, posts a message to a
 * Handler that moves the bar to position over duration. Buffering callbacks set the bar's
 * secondary progress, completion is forwarded to an optional listener, and setProgress seeks by
 * percentage. stop ends the object's useful life by cancelling the timer and releasing the player.
 */
package com.lanbevan.bj.view;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.SeekBar;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class Player implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    public MediaPlayer mediaPlayer; // 媒体播放器
    private SeekBar seekBar; // 拖动条

    // 计时器
    private Timer mTimer = new Timer();
    private String url;

    private OnPlayerListener onPlayerListener;

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public Player(SeekBar seekBar) {
        this.seekBar = seekBar;

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // timerTask is a field initializer, so it already exists when the constructor body
        // schedules it at a one-second period.
        mTimer.schedule(timerTask, 0, 1000);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
        if (mediaPlayer != null) {

            try {
                // Treats progress as a percentage of duration; the long cast keeps progress times
                // duration from overflowing an int, e.g. 50 on a 240000 ms track seeks to 120000.
                mediaPlayer.seekTo((int) ((long) progress * mediaPlayer.getDuration() / 100));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void play() {
        mediaPlayer.start();
    }

    public String getUrl() {
        return url;
    }


    public void playUrl(String videoUrl) {
        try {
            url = videoUrl;
            // reset returns the player to the idle state so a new source can be set after an
            // earlier one; prepare then blocks until the source is ready.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.prepare();// 准备播放
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so after stop a new Player is needed.
     */
    public void stop() {
        mTimer.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        Log.e("mediaPlayer", "onPrepared");
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.e("mediaPlayer", "onCompletion");
        if (onPlayerListener!=null){
            onPlayerListener.onCompletion();
        }

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        /**
         * 设置当前缓冲进度
         */
        seekBar.setSecondaryProgress(percent);
        // Computed only for the log line below; the bar itself is moved by the handler.
        int currentProgress = seekBar.getMax()
                * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
        Log.e("mediaPlayer", currentProgress + "% play, " + percent + " buffer");

    }


    /*
     * 通过定时器和Handler来更新进度条
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {

            // Reads the field once, so stop setting it to null on another thread cannot change the
            // player between the check and the calls.
            MediaPlayer mp = mediaPlayer;
            if (mp == null)
                return;
            try {
                if (mp.isPlaying() && seekBar.isPressed() == false) {
                    handler.sendEmptyMessage(0); // 发送消息
                }
            } catch (IllegalStateException e) {
                // The player was released by stop() during this tick.
            }

        }
    };

    /**
     * Created with no Looper argument, so it runs on the thread that constructed the Player, where
     * the SeekBar is updated; any exception, such as a null player after stop, is caught and
     * ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                int position = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();

                if (duration > 0) {
                    // 计算进度（获取进度条最大刻度*当前音乐播放位置 / 当前音乐时长）

                    long pos = seekBar.getMax() * position / duration;
                    seekBar.setProgress((int) pos);
                }
            } catch (Exception e) {

            }
        }
    };

    public void setOnPlayerListener(OnPlayerListener onPlayerListener) {
        this.onPlayerListener = onPlayerListener;
    }

    public interface OnPlayerListener {
        void onCompletion();

    }
}
