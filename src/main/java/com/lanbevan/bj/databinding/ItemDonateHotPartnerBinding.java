/*
 * Gives typed access to the six child views of one row in the hot partner donation list: a content
 * container, a divider-like view and four text fields. The inflate overloads create
 * R.layout.item_donate_hot_partner and pass its root to bind. bind finds every child in field
 * order, then builds the holder whose getRoot returns the row's LinearLayout.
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

public final class ItemDonateHotPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Typed as plain View, so any widget class under R.id.line binds without a cast error; only View
   * methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDonate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUpName;

  private ItemDonateHotPartnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull View line, @NonNull TextView tvDonate,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvUpName) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.line = line;
    this.tvDonate = tvDonate;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvUpName = tvUpName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonateHotPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonateHotPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout parameters, but the inflater never attaches the
    // root itself.
    View root = inflater.inflate(R.layout.item_donate_hot_partner, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonateHotPartnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this lookup can only fail when no view has this ID, never
      // because of the view's class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_donate;
      TextView tvDonate = ViewBindings.findChildViewById(rootView, id);
      if (tvDonate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_up_name;
      TextView tvUpName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpName == null) {
        break missingId;
      }

      // The four TextViews must be passed in constructor order, since the compiler cannot tell
      // them apart by type.
      return new ItemDonateHotPartnerBinding((LinearLayout) rootView, layoutContent, line,
          tvDonate, tvName, tvPhone, tvUpName);
    }
    // Example: a layout lacking tv_up_name reaches this line with id equal to R.id.tv_up_name, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
