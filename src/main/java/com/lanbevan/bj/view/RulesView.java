/*
 * Shows one rule entry (title, content, optional picture and an audio or video attachment) and
 * plays video attachments inline with an ExoPlayer owned by the view. setData binds a RulesData
 * item, chooses the audio or video layout from the attachment URL's extension, and stops any
 * earlier playback so a reused view starts from its cover. playVideo, pauseVideo and stopVideo
 * keep the isVideoPlaying and isVideoLoaded flags in step with the player, and the player listener
 * reacts to the ready, ended and error states. Two java.util.Timer objects drive a one-second
 * progress refresh and a three-second auto-hide of the controls, each posting its work back
 * through videoHandler. Call release when the view is discarded so the player and timers are
 * freed.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.RulesItemListBinding;
import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.wxapi.WeChatShareUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

public class RulesView extends LinearLayout {
    /**
     * Item last bound by setData; handleShare reads its title, content and id at click time.
     */
    private RulesData model;

    RulesItemListBinding binding;

    private PlayerView playerView;
    private ExoPlayer exoPlayer;
    /**
     * Attachment URL taken from model.getAudio(); it holds either an audio or a video address and
     * is read by playVideo and by callers through getUrl and getCurrentUrl.
     */
    private String url;
    /**
     * Set by playVideo and cleared by pause, stop and playback end; it gates the progress refresh,
     * the tap-to-toggle controls and the icon chosen in showControl.
     */
    private boolean isVideoPlaying = false;
    private Timer videoTimer;
    private TimerTask videoTimerTask;
    /**
     * Created on the thread that builds the view; Timer tasks run on their own threads, so every
     * view update they make is posted through this handler.
     */
    private Handler videoHandler = new Handler();
    private Timer hideControlTimer;
    private TimerTask hideControlTimerTask;
    /**
     * Compared with "2" in handleShare to choose between the rule link and the question link.
     */
    private String category;
    private boolean isControlVisible = true;
    /**
     * True once a media item has been set and prepared; playVideo loads media only while this is
     * false, so resuming after a pause continues from the current position.
     */
    private boolean isVideoLoaded = false;
    /**
     * Milliseconds before the controls hide after scheduleHideControl.
     */
    private static final int HIDE_CONTROL_DELAY = 3000;

    private Context mContext;

    public RulesView(Context context) {

        this(context, null, 0);
        mContext = context;
    }

    public RulesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public RulesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout; binding must exist before initVideoView reads its views.
        binding = RulesItemListBinding.inflate(LayoutInflater.from(context), this, true);

        initVideoView();
    }

    private void initVideoView() {
        playerView = binding.videoView;
        // One player per view, built once here and kept until release.
        exoPlayer = new ExoPlayer.Builder(mContext).build();
        playerView.setPlayer(exoPlayer);

        isControlVisible = true;

        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // On end both flags are cleared, so the next tap makes playVideo set the media
                // item again and play from the start.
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
                    // The seek bar max is the duration in milliseconds, so positions from
                    // getCurrentPosition can be used directly as progress.
                    int duration = (int) exoPlayer.getDuration();
                    binding.videoSeekbar.setMax(duration);
                    updateVideoTimeText(0, duration);

                    adjustVideoAspectRatio();

                    // Starts the refresh timer 100 ms later, and only if playback is still wanted
                    // by then; startVideoTimer cancels any running timer first, so this does not
                    // add a second one.
                    videoHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isVideoPlaying) {
                                startVideoTimer();
                            }
                        }
                    }, 100);

                    // STATE_READY can be reached again after buffering, and each time it restarts
                    // the auto-hide countdown.
                    scheduleHideControl();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // The cover is swapped for the player surface only once playback actually starts,
                // so it stays visible during initial buffering; the seek bar hidden by playVideo
                // is shown again here.
                if (isPlaying) {
                    binding.videoCoverImage.setVisibility(View.GONE);
                    binding.videoView.setVisibility(View.VISIBLE);
                    binding.videoSeekbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Any playback error puts the view back into its stopped, cover-visible state
                // through stopVideo.
                LogUtils.e("ExoPlayer Error: " + error.getMessage());
                ToastUtil.show("视频播放失败");
                stopVideo();
            }
        });

        binding.videoSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for both user drags and timer updates; the max holds the duration, so the
                // text reads progress over total.
                updateVideoTimeText(progress, binding.videoSeekbar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBar.setPressed(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setPressed(false);
            }
        });

        binding.videoPlayImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pausing keeps the controls on screen and cancels the pending hide; playing
                // starts a fresh 3-second countdown.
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

        playerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Taps on the video toggle the controls only while playing; returning false lets
                // PlayerView still handle the event.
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

        binding.videoControlLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes every touch on the control bar, so the event is not passed on to views
                // behind it, such as the player surface.
                return true;
            }
        });
    }

    /**
     * The icon follows isVideoPlaying: pause while playing, play otherwise.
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
     * Any pending hide is cancelled first, so at most one is waiting; the task posts to
     * videoHandler because Timer runs on its own thread and views must be changed on the thread
     * that created them.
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

    /**
     * Can be called when nothing is scheduled; both references are nulled so the next schedule
     * builds a new Timer.
     */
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
     * Integer division truncates and minutes are not wrapped into hours: 125,999 ms gives 125 s
     * and "02:05", 3,725,000 ms gives "62:05".
     */
    private String formatTime(int milliseconds) {
        int seconds = milliseconds / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Height is container width times video height over video width, clamped between 200 px and
     * 40% of the screen height. Example: a 1000 px wide container with 1920x1080 video gives 562;
     * on a 2000 px screen the cap is 800, so 562 is used.
     */
    private void adjustVideoAspectRatio() {
        if (exoPlayer == null || exoPlayer.getVideoFormat() == null) {
            return;
        }

        int videoWidth = exoPlayer.getVideoFormat().width;
        int videoHeight = exoPlayer.getVideoFormat().height;

        if (videoWidth > 0 && videoHeight > 0) {
            int containerWidth = binding.videoFrameLayout.getWidth();
            // Before layout the container width can still be 0, so the screen width minus 64 px is
            // used instead.
            if (containerWidth <= 0) {
                containerWidth = mContext.getResources().getDisplayMetrics().widthPixels - 64;
            }

            int calculatedHeight = (int) ((float) containerWidth * videoHeight / videoWidth);

            int maxHeight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.4f);
            if (calculatedHeight > maxHeight) {
                calculatedHeight = maxHeight;
            } else if (calculatedHeight < 200) {
                calculatedHeight = 200;
            }

            ViewGroup.LayoutParams params = binding.videoFrameLayout.getLayoutParams();
            params.height = calculatedHeight;
            binding.videoFrameLayout.setLayoutParams(params);
        }
    }

    /**
     * Decides by lowercase file extension at the very end of the URL, so "a.MP4" matches while
     * "a.mp4?x=1" does not and is shown as audio.
     */
    private boolean isVideoUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lowerCaseUrl = url.toLowerCase();
        return lowerCaseUrl.endsWith(".mp4") || lowerCaseUrl.endsWith(".avi") ||
                lowerCaseUrl.endsWith(".mov") || lowerCaseUrl.endsWith(".wmv") ||
                lowerCaseUrl.endsWith(".flv") || lowerCaseUrl.endsWith(".mkv") ||
                lowerCaseUrl.endsWith(".3gp") || lowerCaseUrl.endsWith(".webm");
    }

    /**
     * Does nothing for an empty URL. isVideoPlaying is set right away, before the player has
     * started, and the time text may show zero until STATE_READY supplies the duration.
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
            updateVideoTimeText((int) exoPlayer.getCurrentPosition(), (int) exoPlayer.getDuration());
            startVideoTimer();
        }
    }

    private void pauseVideo() {
        // Acts only when the player reports it is playing; a tap while still buffering leaves
        // isVideoPlaying true and playback continuing.
        if (exoPlayer.isPlaying()) {
            exoPlayer.pause();
            isVideoPlaying = false;

            binding.videoPlayImage.setImageResource(R.mipmap.video_play);
            binding.videoPlayImage.setVisibility(View.VISIBLE);

            int currentPosition = (int) exoPlayer.getCurrentPosition();
            int duration = (int) exoPlayer.getDuration();
            binding.videoSeekbar.setProgress(currentPosition);
            updateVideoTimeText(currentPosition, duration);
            stopVideoTimer();
        }
    }

    /**
     * Clearing the media items and isVideoLoaded forces the next play to reload from the start;
     * the null check makes this a no-op after release.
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
     * Refreshes immediately and then every 1000 ms; the posted runnable checks exoPlayer and
     * isVideoPlaying again because it can run after a stop or release.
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
                            int duration = (int) exoPlayer.getDuration();

                            binding.videoSeekbar.setProgress(currentPosition);
                            updateVideoTimeText(currentPosition, duration);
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
     * The title is set only when non-empty, so a reused view keeps its previous title. The divider
     * shows only when both title and content exist. Any video is stopped on every call.
     */
    public void setData(RulesData model, int pos, String category, OnClickListener onClickListener) {
        this.model = model;
        this.category = category;
        if (!TextUtils.isEmpty(model.getTitle())) {
            binding.tvTitle.setText(model.getTitle());
        }
        if (TextUtils.isEmpty(model.getContent())) {
            binding.tvContent.setVisibility(View.GONE);
        } else {
            binding.tvContent.setText(model.getContent());
            binding.tvContent.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(model.getContent()) || TextUtils.isEmpty(model.getTitle())) {
            binding.line.setVisibility(View.GONE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
        }

        // An empty or null picture hides the image; otherwise Glide loads it asynchronously.
        if (model.getPicture() != null && model.getPicture().length() > 0) {
            Glide.with(mContext).load(model.getPicture()).into(binding.image);
            binding.image.setVisibility(View.VISIBLE);
        } else {
            binding.image.setVisibility(View.GONE);
        }

        url = model.getAudio();
        if (url != null && url.length() > 0) {
            // Each branch calls stopVideo, so switching a reused view to new data always drops
            // playback from the previous item.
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

        // The caller's listener is shared between rows; the position stored as the tag tells it
        // which item was tapped.
        binding.layoutPlay.setOnClickListener(onClickListener);
        binding.layoutPlay.setTag(pos);

        binding.share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleShare();
            }
        });
    }

    /**
     * Builds the share link when sharing is supported: category "2" gives a rule link carrying the
     * URL-encoded title, and any other category gives a question link carrying the item id; both
     * add the current user's id.
     */
    private void handleShare() {
        if (WeChatShareUtils.getInstance(mContext).isSupportWX()) {

            String title = model.getTitle();
            String content = model.getContent();
            String shareUrl = "https://share.example/";
            if (category.equals("2")) {
                String encodedText = title;
                try {
                    // URLEncoder uses form encoding, so "A B" becomes "A+B"; if encoding fails the
                    // raw title is used.
                    encodedText = URLEncoder.encode(title, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(e.getMessage());
                }
                shareUrl += "rule?title=" + encodedText + "&" + "userid=" + UserData.getInst().appUser.getUserId();
            } else {
                shareUrl += "question?id=" + model.getId() + "&userid=" + UserData.getInst().appUser.getUserId();
            }
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
            WeChatShareUtils.getInstance(mContext).shareUrl(shareUrl, title, bmp, content, 0);
        } else {
            ToastUtil.show("版本太低，不支持分享");
        }
    }

    /**
     * The layout's seekbar, separate from videoSeekbar, which this class drives itself.
     */
    public SeekBar getSeekBar() {
        return binding.seekbar;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns playImage, separate from videoPlayImage, which this class handles itself.
     */
    public ImageView getImageView() {
        return binding.playImage;
    }

    public TextView getTitleView() {
        return binding.tvTitle;
    }

    public TextView getAnswerView() {
        return binding.tvAnswer;
    }

    public boolean isVideoPlaying() {
        return isVideoPlaying;
    }

    /**
     * Returns the same field as getUrl.
     */
    public String getCurrentUrl() {
        return url;
    }

    /**
     * stopVideo runs first while the player still exists; the player is then nulled, and since
     * only the constructor builds one, it is not recreated for this view.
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
