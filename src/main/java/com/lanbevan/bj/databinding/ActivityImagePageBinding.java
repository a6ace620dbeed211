/*
 * Binds the activity_image_page layout: a back ImageView, a Banner and two TextViews under a
 * RelativeLayout root. The inflate overloads create the tree and pass it to bind. bind checks
 * back, banner, btn_save and tv_index in that order. It returns an instance only when all four
 * were found, and otherwise throws with the name of the first missing id.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;
import com.youth.banner.Banner;

public final class ActivityImagePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView tvIndex;

  private ActivityImagePageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull Banner banner, @NonNull TextView btnSave, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.btnSave = btnSave;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false resolves layout parameters without attaching. If
    // attachToParent is true, parent must not be null or the addView call throws.
    View root = inflater.inflate(R.layout.activity_image_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check leaves the labelled block with id set to the missing view, so exactly one
    // id is reported even when several are absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // The view under btn_save is looked up as a TextView. Any view that is a TextView or a
      // subclass of it satisfies this assignment.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after all four lookups succeeded.
      return new ActivityImagePageBinding((RelativeLayout) rootView, back, banner, btnSave, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
