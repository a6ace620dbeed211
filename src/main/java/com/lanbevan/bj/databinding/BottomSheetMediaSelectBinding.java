/*
 * Binds the bottom_sheet_media_select layout: three TextViews under a LinearLayout root. The
 * inflate methods inflate this resource, optionally add the root to a parent, and rely on bind for
 * the ID lookups. bind resolves the children in a fixed order and refuses to build an instance
 * unless all of them exist.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class BottomSheetMediaSelectBinding implements ViewBinding {
  /**
   * Root of the inflated sheet content, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChooseImage;

  @NonNull
  public final TextView tvChooseVideo;

  private BottomSheetMediaSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvChooseImage,
      @NonNull TextView tvChooseVideo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChooseImage = tvChooseImage;
    this.tvChooseVideo = tvChooseVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMediaSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose_image;
      TextView tvChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseImage == null) {
        break missingId;
      }

      id = R.id.tv_choose_video;
      TextView tvChooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseVideo == null) {
        break missingId;
      }

      // All three lookups succeeded; a root of any type other than LinearLayout fails this cast.
      return new BottomSheetMediaSelectBinding((LinearLayout) rootView, tvCancel, tvChooseImage,
          tvChooseVideo);
    }
    // Example: a tree with tv_cancel but no tv_choose_image reports tv_choose_image, because id
    // was set to it just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
