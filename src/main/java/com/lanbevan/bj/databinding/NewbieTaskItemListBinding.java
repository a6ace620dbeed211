/*
 * Gives typed access to the views of the newbie_task_item_list layout. These are text views,
 * images, two SeekBars, several LinearLayout containers and a video area with an ExoPlayer
 * PlayerView, time labels and a cover image. inflate creates the tree and delegates to bind, which
 * resolves all eighteen children in one pass. A binding exists only if every child was found, so
 * callers can use each field without null checks. The root is the LinearLayout returned by
 * getRoot.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lanbevan.bj.R;

public final class NewbieTaskItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutVideo;

  /**
   * Declared as a plain View, so any view type placed under the line ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout videoControlLayout;

  @NonNull
  public final ImageView videoCoverImage;

  @NonNull
  public final TextView videoCurrentTime;

  @NonNull
  public final FrameLayout videoFrameLayout;

  @NonNull
  public final ImageView videoPlayImage;

  @NonNull
  public final SeekBar videoSeekbar;

  @NonNull
  public final TextView videoTotalTime;

  /**
   * The ExoPlayer PlayerView. The lookup result is cast on assignment, so a different class under
   * videoView throws ClassCastException in bind.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Reached only from bind, with all arguments already checked to be non-null.
   */
  private NewbieTaskItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull LinearLayout layoutAudio, @NonNull LinearLayout layoutPlay, @NonNull LinearLayout layoutVideo, @NonNull View line, @NonNull ImageView playImage, @NonNull SeekBar seekbar, @NonNull TextView tvAnswer, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull LinearLayout videoControlLayout, @NonNull ImageView videoCoverImage, @NonNull TextView videoCurrentTime, @NonNull FrameLayout videoFrameLayout, @NonNull ImageView videoPlayImage, @NonNull SeekBar videoSeekbar, @NonNull TextView videoTotalTime, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.image = image;
    this.layoutAudio = layoutAudio;
    this.layoutPlay = layoutPlay;
    this.layoutVideo = layoutVideo;
    this.line = line;
    this.playImage = playImage;
    this.seekbar = seekbar;
    this.tvAnswer = tvAnswer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.videoControlLayout = videoControlLayout;
    this.videoCoverImage = videoCoverImage;
    this.videoCurrentTime = videoCurrentTime;
    this.videoFrameLayout = videoFrameLayout;
    this.videoPlayImage = videoPlayImage;
    this.videoSeekbar = videoSeekbar;
    this.videoTotalTime = videoTotalTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbieTaskItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewbieTaskItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and addView performs the attach, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.newbie_task_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any existing tree, not only one from inflate, provided its root is a
   * LinearLayout holding all eighteen IDs.
   */
  @NonNull
  public static NewbieTaskItemListBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id. A null result breaks to the throw below with that ID
    // still set, and the remaining lookups are skipped. For example, if image through seekbar
    // exist but tv_answer is absent, the exception names tv_answer even if video IDs are also
    // missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      LinearLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layout_play;
      LinearLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_control_layout;
      LinearLayout videoControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoControlLayout == null) {
        break missingId;
      }

      id = R.id.video_cover_image;
      ImageView videoCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverImage == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      id = R.id.video_frame_layout;
      FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameLayout == null) {
        break missingId;
      }

      id = R.id.video_play_image;
      ImageView videoPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayImage == null) {
        break missingId;
      }

      id = R.id.video_seekbar;
      SeekBar videoSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekbar == null) {
        break missingId;
      }

      id = R.id.video_total_time;
      TextView videoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTotalTime == null) {
        break missingId;
      }

      // Last of the eighteen checks; passing it means every field can be filled.
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed and the binding to be built.
      return new NewbieTaskItemListBinding((LinearLayout) rootView, image, layoutAudio, layoutPlay, layoutVideo, line, playImage, seekbar, tvAnswer, tvContent, tvTitle, videoControlLayout, videoCoverImage, videoCurrentTime, videoFrameLayout, videoPlayImage, videoSeekbar, videoTotalTime, videoView);
    }
    // getResourceName turns the stored int into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
