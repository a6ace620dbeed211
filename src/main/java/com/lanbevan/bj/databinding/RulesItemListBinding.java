/*
 * Binds the rules_item_list layout, a LinearLayout root holding nineteen child views of mixed
 * types: TextViews, ImageViews, SeekBars, LinearLayouts, a RelativeLayout, a FrameLayout, a plain
 * View and an ExoPlayer PlayerView. Both inflate overloads build the tree and end in bind. bind
 * looks up every child by id in a fixed order and builds the instance only once all nineteen are
 * found; otherwise it throws naming the first missing id. The fields are final and set once by the
 * private constructor, so a binding cannot be re-pointed at other views, and a new tree needs a
 * new bind call.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanbevan.bj.R;

public final class RulesItemListBinding implements ViewBinding {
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
   * Declared as a plain View, so the line id matches any view class in the layout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout videoControlLayout;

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
   * PlayerView is imported from the ExoPlayer UI library, so this binding needs that library on
   * the classpath.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * The parameter list mirrors the field order and repeats types, with four ImageViews and six
   * TextViews, so arguments must be passed by position exactly as bind does.
   */
  private RulesItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layoutAudio, @NonNull LinearLayout layoutPlay,
      @NonNull LinearLayout layoutVideo, @NonNull View line, @NonNull ImageView playImage,
      @NonNull SeekBar seekbar, @NonNull TextView share, @NonNull TextView tvAnswer,
      @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull RelativeLayout videoControlLayout, @NonNull ImageView videoCoverImage,
      @NonNull TextView videoCurrentTime, @NonNull FrameLayout videoFrameLayout,
      @NonNull ImageView videoPlayImage, @NonNull SeekBar videoSeekbar,
      @NonNull TextView videoTotalTime, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.image = image;
    this.layoutAudio = layoutAudio;
    this.layoutPlay = layoutPlay;
    this.layoutVideo = layoutVideo;
    this.line = line;
    this.playImage = playImage;
    this.seekbar = seekbar;
    this.share = share;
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
    // Returns the root that was passed to bind, typed as LinearLayout; the nineteen children are
    // reachable through the public fields without further lookups.
    return rootView;
  }

  @NonNull
  public static RulesItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent LayoutParams and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulesItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the returned view is the layout root, which bind casts to
    // LinearLayout; attach true would hand back the parent instead. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rules_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulesItemListBinding bind(@NonNull View rootView) {
    // Every lookup records its id first, so a missing view can be named in the error.
    int id;
    // findChildViewById is generic, so each result is checked against its declared type only at
    // the assignment. A view with the right id but another class, such as a TextView under
    // video_seekbar, throws ClassCastException rather than reaching the missing-id error.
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

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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
      RelativeLayout videoControlLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The LinearLayout cast is the last check
      // and throws ClassCastException for any other root type.
      return new RulesItemListBinding((LinearLayout) rootView, image, layoutAudio, layoutPlay,
          layoutVideo, line, playImage, seekbar, share, tvAnswer, tvContent, tvTitle,
          videoControlLayout, videoCoverImage, videoCurrentTime, videoFrameLayout, videoPlayImage,
          videoSeekbar, videoTotalTime, videoView);
    }
    // id still holds the lookup that failed, so getResourceName gives its package:type/entry name,
    // for example one ending in id/video_view when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
