/*
 * Binds the activity_group_share layout: two ImageViews, a nested LinearLayout and eight TextViews
 * under a LinearLayout root. The inflate overloads create the tree and call bind. bind checks all
 * eleven required ids in declaration order, stops at the first one that is missing, and reports it
 * by resource name. Only a complete set of views produces an instance, so callers can use any
 * field without a null check.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

public final class ActivityGroupShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPriceDd;

  @NonNull
  public final TextView tvPriceTb;

  @NonNull
  public final TextView tvSaleDd;

  @NonNull
  public final TextView tvSaleTb;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView imageOne, @NonNull LinearLayout layoutImage, @NonNull TextView tvPrice1, @NonNull TextView tvPriceDd, @NonNull TextView tvPriceTb, @NonNull TextView tvSaleDd, @NonNull TextView tvSaleTb, @NonNull TextView tvSave, @NonNull TextView tvSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.imageOne = imageOne;
    this.layoutImage = layoutImage;
    this.tvPrice1 = tvPrice1;
    this.tvPriceDd = tvPriceDd;
    this.tvPriceTb = tvPriceTb;
    this.tvSaleDd = tvSaleDd;
    this.tvSaleTb = tvSaleTb;
    this.tvSave = tvSave;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches. The explicit addView
    // keeps one code path into bind whether or not the root is attached.
    View root = inflater.inflate(R.layout.activity_group_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupShareBinding bind(@NonNull View rootView) {
    int id;
    // The break jumps past the return to the error code with id frozen at the failing lookup.
    // Because the lookups are in this order, back is reported before any of the text views.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.layout_image;
      // layoutImage is a LinearLayout found among the root's descendants, separate from the
      // LinearLayout root that getRoot returns.
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_dd;
      TextView tvPriceDd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDd == null) {
        break missingId;
      }

      id = R.id.tv_price_tb;
      TextView tvPriceTb = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTb == null) {
        break missingId;
      }

      id = R.id.tv_sale_dd;
      TextView tvSaleDd = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDd == null) {
        break missingId;
      }

      id = R.id.tv_sale_tb;
      TextView tvSaleTb = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTb == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Control reaches this line only after every one of the eleven null checks has passed. The
      // cast requires the layout root to be a LinearLayout.
      return new ActivityGroupShareBinding((LinearLayout) rootView, back, imageOne, layoutImage, tvPrice1, tvPriceDd, tvPriceTb, tvSaleDd, tvSaleTb, tvSave, tvSetting, tvTitle);
    }
    // Example: if tv_sale_dd and tv_save are both absent, the checks stop at tv_sale_dd and only
    // that name appears in the message. getResourceName throws Resources.NotFoundException if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
