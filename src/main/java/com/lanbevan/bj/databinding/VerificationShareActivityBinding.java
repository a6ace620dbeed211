/*
 * Binds the verification_share_activity layout: a LinearLayout root with 28 named children, each
 * kept in a public final field. The children are ImageViews, a GridView, a FrameLayout, nested
 * LinearLayouts, one plain View and a number of TextViews. inflate creates the tree from the
 * layout and hands its root to bind, and bind may also be applied to a tree built elsewhere. bind
 * checks the children one at a time in field order. It calls the private constructor only after
 * every child is found, so no field of a returned binding is null.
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

public final class VerificationShareActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Only the GridView itself is bound. Its cells come from whatever adapter a caller sets on it,
   * so views inside those cells are not reachable through this binding.
   */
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
   * Typed as plain View, unlike layoutShare1 and layoutShare2, so callers get only View methods
   * such as visibility or click listeners without a cast. The lookup in bind accepts any widget
   * that carries this id.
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

  @NonNull
  public final TextView tvType3;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it for
   * null. Many parameters share the TextView or LinearLayout type, so swapping two of them in the
   * call at the end of bind would still compile but wire the wrong views to the fields.
   */
  private VerificationShareActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull GridView gridShop, @NonNull ImageView headImage, @NonNull ImageView imageMini,
      @NonNull ImageView imageOne, @NonNull ImageView imageView,
      @NonNull FrameLayout layoutImageView, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutShare1, @NonNull LinearLayout layoutShare2,
      @NonNull View layoutShare3, @NonNull LinearLayout layoutShareContent,
      @NonNull LinearLayout layoutShareImage, @NonNull LinearLayout layoutShareMini,
      @NonNull LinearLayout layoutTitleContent, @NonNull TextView name,
      @NonNull ImageView shareImage, @NonNull TextView tvMiniTitle,
      @NonNull TextView tvMiniTitleCopy, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvSharePrice, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvType1, @NonNull TextView tvType2,
      @NonNull TextView tvType3) {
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
    this.tvType3 = tvType3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container. Nothing is attached, and the root gets no layout
   * parameters from a parent, so the caller supplies them when placing getRoot().
   */
  @NonNull
  public static VerificationShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit that container.
    // Attachment always goes through the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.verification_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationShareActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the 28 searches, so a break always leaves it holding the id
    // that failed. Searches stop at the first absent child, so a layout missing both back and
    // tv_type3 reports only back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.grid_shop;
      // findChildViewById has a generic return type inferred from this assignment. If the view
      // carrying grid_shop is some other widget, the failure is a ClassCastException on this line
      // rather than the missing-view exception below.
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
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // type mismatch.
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

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // Last check; passing it means all 28 children were found.
      id = R.id.tv_type3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The cast makes bind
      // reject a root that is not a LinearLayout with a ClassCastException.
      return new VerificationShareActivityBinding((LinearLayout) rootView, back, gridShop, headImage,
          imageMini, imageOne, imageView, layoutImageView, layoutOne, layoutShare1, layoutShare2,
          layoutShare3, layoutShareContent, layoutShareImage, layoutShareMini, layoutTitleContent,
          name, shareImage, tvMiniTitle, tvMiniTitleCopy, tvPrice1, tvPrice2, tvSharePrice,
          tvTitle, tvTitle1, tvTitle2, tvType1, tvType2, tvType3);
    }
    // getResourceName gives the id's package:type/entry form. For example, if tv_type3 is missing,
    // id equals R.id.tv_type3 and the message ends in an entry of the form ":id/tv_type3" after
    // the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
