/*
 * Shows one rule item made of a title, content, a picture, and either an audio block or an inline
 * ExoPlayer video. setData fills the views and picks the audio or the video layout from the media
 * URL's file extension. Audio playback is left to the caller through the exposed views and the
 * click listener on layoutPlay. For video, the play button calls playVideo, which prepares the
 * media once and starts it, and the player listener reacts to the ready and ended states. Two
 * java.util.Timers post through videoHandler: one refreshes the seek bar every second, and one
 * hides the controls after three seconds. release frees the player when the view is discarded.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lanbevan.bj.R;
import com.lanbevan.bj.data.user.RulesData;
import com.lanbevan.bj.databinding.NewbieTaskItemListBinding;
import com.lanbevan.bj.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class NewbieTaskView extends LinearLayout {
    private Context mContext;

    NewbieTaskItemListBinding binding;
    private RulesData model;
    private String url;

    /**
     * Tracked by this view itself, not read back from the player, and flipped by playVideo,
     * pauseVideo, stopVideo and the ended state.
     */
    private boolean isVideoPlaying = false;
    private Timer videoTimer;
    private TimerTask videoTimerTask;
    /**
     * Created with the looper of the thread that constructs the view, so work the Timer threads
     * post through it runs there and not on the Timer threads.
     */
    private Handler videoHandler = new Handler();

    private ExoPlayer exoPlayer;
    private PlayerView playerView;
    private boolean isControlVisible = true;
    private static final int HIDE_CONTROL_DELAY = 3000;
    private Timer hideControlTimer;
    private TimerTask hideControlTimerTask;
    /**
     * True once a media item has been set and prepared. It is reset on end and on stop so that the
     * next play prepares the media again.
     */
    private boolean isVideoLoaded = false;

    /**
     * The binding must exist before initVideoView, which reads its views.
     */
    public NewbieTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        binding = NewbieTaskItemListBinding.inflate(LayoutInflater.from(context), this, true);

        initVideoView();
    }

    public NewbieTaskView(Context context) {
        this(context, null,0);
        mContext = context;
    }

    public NewbieTaskView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        mContext = context;
    }

    /**
     * Builds the player and wires the player listener, the seek bar, the play button and the touch
     * handling.
     */
    private void initVideoView() {
        playerView = binding.videoView;
        exoPlayer = new ExoPlayer.Builder(mContext).build();
        playerView.setPlayer(exoPlayer);
        isControlVisible = true;

        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // On end, the view returns to the idle play state. It sets the answer view's tag
                // to true, which callers can read through getAnswerView.
                if (playbackState == Player.STATE_ENDED) {
                    isVideoPlaying = false;
                    isVideoLoaded = false;
                    binding.videoPlayImage.setImageResource(R.mipmap.video_play);
                    binding.videoPlayImage.setVisibility(View.VISIBLE);
                    binding.videoSeekbar.setProgress(0);

                    binding.tvAnswer.setTag(true);
                    updateVideoTimeText(0, (int) exoPlayer.getDuration());
                    stopVideoTimer();
                    stopHideControlTimer();
                    showControl();
                } else if (playbackState == Player.STATE_READY) {
                    // The duration is in milliseconds, so the seek bar's max and its progress
                    // share a unit with getCurrentPosition.
                    int duration = (int) exoPlayer.getDuration();
                    binding.videoSeekbar.setMax(duration);
                    updateVideoTimeText(0, duration);
                    adjustVideoAspectRatio();

                    // The progress timer restarts after 100 ms, and only if playback is still
                    // wanted by then.
                    videoHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isVideoPlaying) {
                                startVideoTimer();
                            }
                        }
                    }, 100);

                    scheduleHideControl();
                }
            }
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // The cover image and the seek bar are swapped for the video only once frames are
                // actually playing.
                if (isPlaying) {
                    binding.videoCoverImage.setVisibility(View.GONE);
                    binding.videoView.setVisibility(View.VISIBLE);
                    binding.videoSeekbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                LogUtils.e("ExoPlayer Error: " + error.getMessage());
                stopVideo();
            }
        });

        binding.videoSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Dragging only updates the time labels; nothing here seeks the player.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateVideoTimeText(progress, binding.videoSeekbar.getMax());
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBar.setPressed(false);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setPressed(false);
            }
        });

        binding.videoPlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVideoPlaying) {
                    pauseVideo();
                    showControl();
                    stopHideControlTimer();
                } else {
                    playVideo();
                    scheduleHideControl();
                }
            }
        });

        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a finger-down toggles the controls, and only while playing. Returning false
                // lets PlayerView still handle the event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isVideoPlaying) {
                        if (isControlVisible) {
                            hideControl();
                        } else {
                            showControl();
                            scheduleHideControl();
                        }
                    }
                }
                return false;
            }
        });

        // Consuming every touch keeps taps on the controls from reaching the player view below and
        // toggling them.
        binding.videoControlLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    /**
     * The button icon follows isVideoPlaying, so it must be called after that flag is updated.
     */
    private void showControl() {
        binding.videoControlLayout.setVisibility(View.VISIBLE);
        isControlVisible = true;
        binding.videoPlayImage.setVisibility(View.VISIBLE);

        if (isVideoPlaying) {
            binding.videoPlayImage.setImageResource(R.mipmap.video_pause);
        } else {
            binding.videoPlayImage.setImageResource(R.mipmap.video_play);
        }
    }

    private void hideControl() {
        binding.videoControlLayout.setVisibility(View.GONE);
        isControlVisible = false;
    }

    /**
     * Cancels any pending hide first, so only one countdown runs at a time. A fresh Timer is built
     * because a cancelled Timer cannot schedule again.
     */
    private void scheduleHideControl() {
        stopHideControlTimer();

        hideControlTimer = new Timer();
        hideControlTimerTask = new TimerTask() {
            @Override
            public void run() {
                videoHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideControl();
                    }
                });
            }
        };
        hideControlTimer.schedule(hideControlTimerTask, HIDE_CONTROL_DELAY);
    }

    private void stopHideControlTimer() {
        if (hideControlTimer != null) {
            hideControlTimer.cancel();
            hideControlTimer = null;
        }
        if (hideControlTimerTask != null) {
            hideControlTimerTask.cancel();
            hideControlTimerTask = null;
        }
    }

    private void updateVideoTimeText(int currentPosition, int totalDuration) {
        binding.videoCurrentTime.setText(formatTime(currentPosition));
        binding.videoTotalTime.setText(formatTime(totalDuration));
    }

    /**
     * Truncates to whole seconds, and minutes are not capped: 125000 ms gives "02:05" and 3725000
     * ms gives "62:05".
     */
    private String formatTime(int milliseconds) {
        int totalSeconds = milliseconds / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Fits the frame height to the video's aspect ratio. If the frame has not been laid out yet,
     * its width falls back to the screen width minus 56 pixels. The height is limited to 40% of
     * the screen height and to at least 200 pixels. For example, a 1000-pixel-wide frame showing
     * 1920×1080 video gives 562, which stays unchanged on a 2000-pixel screen where the limit is
     * 800.
     */
    private void adjustVideoAspectRatio() {
        if (exoPlayer != null && exoPlayer.getVideoFormat() != null) {
            int videoWidth = exoPlayer.getVideoFormat().width;
            int videoHeight = exoPlayer.getVideoFormat().height;

            if (videoWidth > 0 && videoHeight > 0) {
                int containerWidth = binding.videoFrameLayout.getWidth();
                if (containerWidth <= 0) {
                    containerWidth = mContext.getResources().getDisplayMetrics().widthPixels - 56;
                }

                int targetHeight = (int) ((float) (containerWidth * videoHeight) / videoWidth);

                int maxHeight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.4f);
                if (targetHeight > maxHeight) {
                    targetHeight = maxHeight;
                } else if (targetHeight < 200) {
                    targetHeight = 200;
                }

                ViewGroup.LayoutParams layoutParams = binding.videoFrameLayout.getLayoutParams();
                layoutParams.height = targetHeight;
                binding.videoFrameLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Matches on the file extension only, ignoring case, so "A.MP4" counts but "a.mp4?x=1" does
     * not.
     */
    private boolean isVideoUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        String lowerCaseUrl = url.toLowerCase();
        return lowerCaseUrl.endsWith(".mp4") ||
                lowerCaseUrl.endsWith(".avi") ||
                lowerCaseUrl.endsWith(".mov") ||
                lowerCaseUrl.endsWith(".wmv") ||
                lowerCaseUrl.endsWith(".flv") ||
                lowerCaseUrl.endsWith(".mkv") ||
                lowerCaseUrl.endsWith(".3gp") ||
                lowerCaseUrl.endsWith(".webm");
    }

    /**
     * Does nothing without a URL. The seek bar stays hidden until onIsPlayingChanged reports real
     * playback. The duration shown here may not be known yet, which is why the ready state sets
     * the labels again.
     */
    private void playVideo() {
        if (!TextUtils.isEmpty(url)) {
            binding.videoSeekbar.setVisibility(View.GONE);
            if (!isVideoLoaded) {
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
                exoPlayer.setMediaItem(mediaItem);
                exoPlayer.prepare();
                isVideoLoaded = true;
            }

            exoPlayer.play();
            isVideoPlaying = true;

            binding.videoPlayImage.setImageResource(R.mipmap.video_pause);
            binding.videoPlayImage.setVisibility(View.GONE);
            int currentPosition = (int) exoPlayer.getCurrentPosition();
            int totalDuration = (int) exoPlayer.getDuration();
            updateVideoTimeText(currentPosition, totalDuration);
            startVideoTimer();
        }
    }

    /**
     * Acts only while the player reports it is playing, so a tap during buffering does not pause.
     */
    private void pauseVideo() {
        if (exoPlayer.isPlaying()) {
            exoPlayer.pause();
            isVideoPlaying = false;

            binding.videoPlayImage.setImageResource(R.mipmap.video_play);
            binding.videoPlayImage.setVisibility(View.VISIBLE);
            int currentPosition = (int) exoPlayer.getCurrentPosition();
            int totalDuration = (int) exoPlayer.getDuration();
            binding.videoSeekbar.setProgress(currentPosition);
            updateVideoTimeText(currentPosition, totalDuration);
            stopVideoTimer();
        }
    }

    /**
     * Returns the view to the cover image with the play icon, and clears the media so the next
     * play prepares it again. It does nothing once release has set the player to null.
     */
    private void stopVideo() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.clearMediaItems();
            isVideoPlaying = false;
            isVideoLoaded = false;

            binding.videoCoverImage.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.INVISIBLE);
            binding.videoSeekbar.setVisibility(View.GONE);

            binding.videoPlayImage.setImageResource(R.mipmap.video_play);
            binding.videoPlayImage.setVisibility(View.VISIBLE);

            binding.videoSeekbar.setProgress(0);

            showControl();
            stopVideoTimer();
            stopHideControlTimer();
        }
    }

    /**
     * Runs at once and then every 1000 ms. Each tick posts to videoHandler, and the flag check
     * skips ticks left over after a pause.
     */
    private void startVideoTimer() {
        stopVideoTimer();

        videoTimer = new Timer();
        videoTimerTask = new TimerTask() {
            @Override
            public void run() {
                videoHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (exoPlayer != null && isVideoPlaying) {
                            int currentPosition = (int) exoPlayer.getCurrentPosition();
                            int totalDuration = (int) exoPlayer.getDuration();

                            binding.videoSeekbar.setProgress(currentPosition);
                            updateVideoTimeText(currentPosition, totalDuration);
                        }
                    }
                });
            }
        };
        videoTimer.schedule(videoTimerTask, 0, 1000);
    }

    private void stopVideoTimer() {
        if (videoTimer != null) {
            videoTimer.cancel();
            videoTimer = null;
        }
        if (videoTimerTask != null) {
            videoTimerTask.cancel();
            videoTimerTask = null;
        }
    }

    /**
     * Meant for reuse across items: stopVideo runs on every path, so the previous item's video
     * never carries over. The position tag on layoutPlay lets the shared click listener tell which
     * item was tapped.
     */
    public void setData(RulesData model, int position, View.OnClickListener clickListener) {
        this.model = model;

        if (!TextUtils.isEmpty(model.getTitle())) {
            binding.tvTitle.setText(model.getTitle());
        }

        if (!TextUtils.isEmpty(model.getContent())) {
            binding.tvContent.setText(model.getContent());
            binding.tvContent.setVisibility(VISIBLE);
        } else {
            binding.tvContent.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(model.getContent()) && !TextUtils.isEmpty(model.getTitle())) {
            binding.line.setVisibility(VISIBLE);
        } else {
            binding.line.setVisibility(GONE);
        }

        if (model.getPicture() != null && model.getPicture().length() > 0) {
            Glide.with(mContext)
                    .load(model.getPicture())
                    .into(binding.image);
            binding.image.setVisibility(VISIBLE);
        } else {
            binding.image.setVisibility(GONE);
        }

        url = model.getAudio();
        if (url != null && url.length() > 0) {
            if (isVideoUrl(url)) {
                binding.layoutAudio.setVisibility(View.GONE);
                binding.layoutVideo.setVisibility(View.VISIBLE);
                stopVideo();
                isVideoLoaded = false;
            } else {
                binding.layoutAudio.setVisibility(View.VISIBLE);
                binding.layoutVideo.setVisibility(View.GONE);
                stopVideo();
            }
        } else {
            binding.layoutAudio.setVisibility(View.GONE);
            binding.layoutVideo.setVisibility(View.GONE);
            stopVideo();
        }

        binding.layoutPlay.setOnClickListener(clickListener);
        binding.layoutPlay.setTag(position);
    }

    /**
     * These getters expose the audio block's views so the caller can drive audio playback itself.
     */
    public SeekBar getSeekBar() {
        return binding.seekbar;
    }

    public String getUrl(){
        return url;
    }

    public ImageView getImageView() {
        return binding.playImage;
    }

    public TextView getTitleView() {
        return binding.tvTitle;
    }
    public TextView getAnswerView() {
        return binding.tvAnswer;
    }

    private void handleAnswer() {

    }

    /**
     * Collapses everything except the title and stops any video.
     */
    public void hideContent() {
        binding.line.setVisibility(View.GONE);
        binding.tvContent.setVisibility(View.GONE);
        binding.image.setVisibility(View.GONE);
        binding.layoutAudio.setVisibility(View.GONE);
        binding.layoutVideo.setVisibility(View.GONE);

        stopVideo();
    }

    public boolean isVideoPlaying() {
        return isVideoPlaying;
    }

    public String getCurrentUrl() {
        return url;
    }

    /**
     * stopVideo has to run before the player is released, because it does nothing once exoPlayer
     * is null.
     */
    public void release() {
        stopVideo();
        stopHideControlTimer();

        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }

        if (playerView != null) {
            playerView.setPlayer(null);
        }
    }
}
