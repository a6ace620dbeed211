/*
 * Binds seven views of the activity_wedeerweima layout to final public fields: ImageViews,
 * TextViews, LinearLayouts and a RelativeLayout. The inflate overloads inflate that layout and
 * delegate to bind. bind searches the root's descendants for each id and aborts on the first miss
 * with a NullPointerException naming it. Otherwise it constructs the binding around the root cast
 * to LinearLayout.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

public final class ActivityWedeerweimaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView codeRest;

  @NonNull
  public final LinearLayout downLayout;

  @NonNull
  public final ImageView imageerweima;

  @NonNull
  public final RelativeLayout layoutCode;

  @NonNull
  public final LinearLayout linkLayout;

  /**
   * Stores the references bind found; it performs no validation itself.
   */
  private ActivityWedeerweimaBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView code, @NonNull TextView codeRest, @NonNull LinearLayout downLayout, @NonNull ImageView imageerweima, @NonNull RelativeLayout layoutCode, @NonNull LinearLayout linkLayout) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.codeRest = codeRest;
    this.downLayout = downLayout;
    this.imageerweima = imageerweima;
    this.layoutCode = layoutCode;
    this.linkLayout = linkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWedeerweimaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWedeerweimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the inflater's attach flag stays false; with attachToParent
    // true, parent cannot be null.
    View root = inflater.inflate(R.layout.activity_wedeerweima, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWedeerweimaBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order of the fields; whichever is missing first stays in id when
    // control leaves the block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeRest;
      TextView codeRest = ViewBindings.findChildViewById(rootView, id);
      if (codeRest == null) {
        break missingId;
      }

      id = R.id.down_layout;
      LinearLayout downLayout = ViewBindings.findChildViewById(rootView, id);
      if (downLayout == null) {
        break missingId;
      }

      id = R.id.imageerweima;
      ImageView imageerweima = ViewBindings.findChildViewById(rootView, id);
      if (imageerweima == null) {
        break missingId;
      }

      id = R.id.layout_code;
      // Declared as RelativeLayout, so a view with this id of another type throws
      // ClassCastException here instead of being treated as missing.
      RelativeLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.link_layout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      return new ActivityWedeerweimaBinding((LinearLayout) rootView, back, code, codeRest, downLayout, imageerweima, layoutCode, linkLayout);
    }
    // If codeRest is absent but code is present, the message ends in com.lanbevan.bj:id/codeRest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
