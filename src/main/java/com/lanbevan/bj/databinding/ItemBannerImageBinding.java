/*
 * Gives typed access to the media views of one banner item: a still image, a play icon inside a
 * play container and a VideoView. The inflate overloads create the tree from
 * R.layout.item_banner_image and pass it to bind, which finds each of the four children and builds
 * the holder. It throws as soon as one child is missing.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class ItemBannerImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final LinearLayout layoutPlay;

  /**
   * A platform VideoView; the holder only keeps a reference to it and does not start, stop or
   * release any playback.
   */
  @NonNull
  public final VideoView videoView;

  private ItemBannerImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imagePlay, @NonNull LinearLayout layoutPlay,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.image = image;
    this.imagePlay = imagePlay;
    this.layoutPlay = layoutPlay;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching, if requested, happens on the
    // next line.
    View root = inflater.inflate(R.layout.item_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run image, image_play, layout_play and videoView in that order, and the first
    // one missing ends the search.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.layout_play;
      LinearLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before the holder
      // is created.
      return new ItemBannerImageBinding((LinearLayout) rootView, image, imagePlay, layoutPlay,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
