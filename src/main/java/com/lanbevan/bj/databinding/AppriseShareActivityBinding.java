/*
 * Binds the views of the apprise_share_activity layout to typed, non-null fields, so callers can
 * reach them without repeated lookups. Both inflate overloads create a root view and pass it to
 * bind. bind looks up 27 ids under that root in a fixed order and stops at the first one that is
 * missing. If every lookup succeeds, the private constructor stores the root and each child once,
 * and because the fields are final a binding stays tied to a single inflated hierarchy.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

/**
 * The class is final and its constructor private, so instances come only from inflate or bind.
 */
public final class AppriseShareActivityBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, reached only through getRoot; it is typed LinearLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final GridView gridShop;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView imageMini;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout layoutImageView;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutShare1;

  @NonNull
  public final LinearLayout layoutShare2;

  /**
   * Unlike its sibling share rows this field is declared as a plain View, so callers get only View
   * methods on it unless they cast.
   */
  @NonNull
  public final View layoutShare3;

  @NonNull
  public final LinearLayout layoutShareContent;

  @NonNull
  public final LinearLayout layoutShareImage;

  @NonNull
  public final LinearLayout layoutShareMini;

  @NonNull
  public final LinearLayout layoutTitleContent;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView tvMiniTitle;

  @NonNull
  public final TextView tvMiniTitleCopy;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvSharePrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  private AppriseShareActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull GridView gridShop, @NonNull ImageView headImage, @NonNull ImageView imageMini,
      @NonNull ImageView imageOne, @NonNull ImageView imageView,
      @NonNull FrameLayout layoutImageView, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutShare1, @NonNull LinearLayout layoutShare2,
      @NonNull View layoutShare3, @NonNull LinearLayout layoutShareContent,
      @NonNull LinearLayout layoutShareImage, @NonNull LinearLayout layoutShareMini,
      @NonNull LinearLayout layoutTitleContent, @NonNull TextView name,
      @NonNull ImageView shareImage, @NonNull TextView tvMiniTitle, @NonNull TextView tvMiniTitleCopy,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvSharePrice,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.back = back;
    this.gridShop = gridShop;
    this.headImage = headImage;
    this.imageMini = imageMini;
    this.imageOne = imageOne;
    this.imageView = imageView;
    this.layoutImageView = layoutImageView;
    this.layoutOne = layoutOne;
    this.layoutShare1 = layoutShare1;
    this.layoutShare2 = layoutShare2;
    this.layoutShare3 = layoutShare3;
    this.layoutShareContent = layoutShareContent;
    this.layoutShareImage = layoutShareImage;
    this.layoutShareMini = layoutShareMini;
    this.layoutTitleContent = layoutTitleContent;
    this.name = name;
    this.shareImage = shareImage;
    this.tvMiniTitle = tvMiniTitle;
    this.tvMiniTitleCopy = tvMiniTitleCopy;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvSharePrice = tvSharePrice;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  /**
   * Returns the same root instance on every call, fixed when the binding was built.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppriseShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppriseShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params for the root,
    // and attaching is done below, so the value returned is the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.apprise_share_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing id throws when the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AppriseShareActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the code after it, with id still holding the id
    // that failed. Control never falls off the end of the block, because its last statement
    // returns.
    missingId: {
      id = R.id.back;
      // A null result ends the search at once, and the ids after this one are not checked.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.grid_shop;
      // The generic result is cast to the declared type when it is assigned. A view with this id
      // that is not a GridView throws ClassCastException here instead of breaking out.
      GridView gridShop = ViewBindings.findChildViewById(rootView, id);
      if (gridShop == null) {
        break missingId;
      }

      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.image_mini;
      ImageView imageMini = ViewBindings.findChildViewById(rootView, id);
      if (imageMini == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_image_view;
      FrameLayout layoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageView == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_share1;
      LinearLayout layoutShare1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare1 == null) {
        break missingId;
      }

      id = R.id.layout_share2;
      LinearLayout layoutShare2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare2 == null) {
        break missingId;
      }

      id = R.id.layout_share3;
      View layoutShare3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare3 == null) {
        break missingId;
      }

      id = R.id.layout_share_content;
      LinearLayout layoutShareContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContent == null) {
        break missingId;
      }

      id = R.id.layout_share_image;
      LinearLayout layoutShareImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareImage == null) {
        break missingId;
      }

      id = R.id.layout_share_mini;
      LinearLayout layoutShareMini = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareMini == null) {
        break missingId;
      }

      id = R.id.layout_title_content;
      LinearLayout layoutTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.tv_mini_title;
      TextView tvMiniTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniTitle == null) {
        break missingId;
      }

      id = R.id.tv_mini_title_copy;
      TextView tvMiniTitleCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniTitleCopy == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_share_price;
      TextView tvSharePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 27 ids were found.
      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException rather than the missing-view error. The arguments follow the
      // constructor's parameter order, which is what pairs each view with its field.
      return new AppriseShareActivityBinding((LinearLayout) rootView, back, gridShop, headImage,
          imageMini, imageOne, imageView, layoutImageView, layoutOne, layoutShare1, layoutShare2,
          layoutShare3, layoutShareContent, layoutShareImage, layoutShareMini, layoutTitleContent,
          name, shareImage, tvMiniTitle, tvMiniTitleCopy, tvPrice1, tvPrice2, tvSharePrice,
          tvTitle, tvTitle1, tvTitle2, tvType1, tvType2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing tv_type2 is reported by a name ending in id/tv_type2 rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and binding surfaces as a NullPointerException, so a handler that
    // catches only other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
