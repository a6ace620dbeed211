/*
 * Binds the activity_group layout's LinearLayout root and seven of its child views to fields, so
 * screen code can use them directly. Both inflate methods lead into bind, which finds each child
 * by ID, stops at the first one missing and otherwise builds the object.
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

public final class ActivityGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnSave;

  /**
   * Held as a plain View, so any view class under divider2 is accepted without a cast failure.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvLink;

  /**
   * Reached only from bind once all seven children are found; it just stores them.
   */
  private ActivityGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnSave, @NonNull View divider2, @NonNull ImageView image,
      @NonNull TextView textView20, @NonNull RelativeLayout titleLayout, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.back = back;
    this.btnSave = btnSave;
    this.divider2 = divider2;
    this.image = image;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root; when attaching,
    // LayoutInflater.inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the error path after this block, and the value left in id names the missing
    // view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // Casts the root, which must be a LinearLayout.
      return new ActivityGroupBinding((LinearLayout) rootView, back, btnSave, divider2, image,
          textView20, titleLayout, tvLink);
    }
    // Resolves the failing ID to its resource name for the message, reporting only the first view
    // missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
