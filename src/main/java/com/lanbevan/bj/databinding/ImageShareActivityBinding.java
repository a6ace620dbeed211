/*
 * Binds the image_share_activity layout: a LinearLayout root and thirty-five required descendants
 * of image, button, text, frame, scroll and linear-layout types. Each descendant is held in a
 * public final field. Every instance comes from bind, called either directly with an existing tree
 * or through the inflate overloads, which build the tree first. bind looks the views up one at a
 * time in a fixed order. It either returns a complete binding or throws on the first view it
 * cannot find, so a caller never sees a null field.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

/**
 * Every field is required. bind throws before construction if any view is absent, so once an
 * instance exists none of these references is null.
 */
public final class ImageShareActivityBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnCopy1;

  @NonNull
  public final ImageView imageMini;

  @NonNull
  public final ImageView imageOne2;

  @NonNull
  public final ImageView imageOne3;

  /**
   * Typed as TextView, not ImageView. bind therefore casts the image_type1 lookup to TextView, and
   * any other widget at that ID fails with ClassCastException.
   */
  @NonNull
  public final TextView imageType1;

  @NonNull
  public final TextView imageType2;

  @NonNull
  public final LinearLayout layoutGoodsCode;

  @NonNull
  public final LinearLayout layoutImage2;

  @NonNull
  public final LinearLayout layoutImage3;

  @NonNull
  public final LinearLayout layoutImageType;

  @NonNull
  public final FrameLayout layoutImageView;

  /**
   * Held as an AndroidX NestedScrollView, so its scrolling methods are callable directly. A plain
   * ScrollView at this ID would fail the cast in bind.
   */
  @NonNull
  public final NestedScrollView layoutMiniProgram;

  @NonNull
  public final LinearLayout layoutShare1;

  @NonNull
  public final LinearLayout layoutShare3;

  @NonNull
  public final LinearLayout layoutShareMini;

  @NonNull
  public final LinearLayout layoutType1;

  @NonNull
  public final LinearLayout layoutType3;

  @NonNull
  public final LinearLayout layoutWxMessage;

  @NonNull
  public final LinearLayout layoutWxMessage1;

  @NonNull
  public final TextView tvJoinNotice;

  @NonNull
  public final TextView tvNotice3;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvShareNotice;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvWxMessage;

  @NonNull
  public final TextView tvWxMessage1;

  /**
   * Private, so bind is its only caller. With thirty-six positional parameters, most of them
   * TextView or LinearLayout, swapping two of the same type still compiles. The argument order in
   * bind must match this list.
   */
  private ImageShareActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btnCopy, @NonNull Button btnCopy1, @NonNull ImageView imageMini,
      @NonNull ImageView imageOne2, @NonNull ImageView imageOne3, @NonNull TextView imageType1,
      @NonNull TextView imageType2, @NonNull LinearLayout layoutGoodsCode,
      @NonNull LinearLayout layoutImage2, @NonNull LinearLayout layoutImage3,
      @NonNull LinearLayout layoutImageType, @NonNull FrameLayout layoutImageView,
      @NonNull NestedScrollView layoutMiniProgram, @NonNull LinearLayout layoutShare1,
      @NonNull LinearLayout layoutShare3, @NonNull LinearLayout layoutShareMini,
      @NonNull LinearLayout layoutType1, @NonNull LinearLayout layoutType3,
      @NonNull LinearLayout layoutWxMessage, @NonNull LinearLayout layoutWxMessage1,
      @NonNull TextView tvJoinNotice, @NonNull TextView tvNotice3, @NonNull TextView tvPrice,
      @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvShareNotice,
      @NonNull TextView tvSku, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvType1, @NonNull TextView tvType2,
      @NonNull TextView tvWxMessage, @NonNull TextView tvWxMessage1) {
    this.rootView = rootView;
    this.back = back;
    this.btnCopy = btnCopy;
    this.btnCopy1 = btnCopy1;
    this.imageMini = imageMini;
    this.imageOne2 = imageOne2;
    this.imageOne3 = imageOne3;
    this.imageType1 = imageType1;
    this.imageType2 = imageType2;
    this.layoutGoodsCode = layoutGoodsCode;
    this.layoutImage2 = layoutImage2;
    this.layoutImage3 = layoutImage3;
    this.layoutImageType = layoutImageType;
    this.layoutImageView = layoutImageView;
    this.layoutMiniProgram = layoutMiniProgram;
    this.layoutShare1 = layoutShare1;
    this.layoutShare3 = layoutShare3;
    this.layoutShareMini = layoutShareMini;
    this.layoutType1 = layoutType1;
    this.layoutType3 = layoutType3;
    this.layoutWxMessage = layoutWxMessage;
    this.layoutWxMessage1 = layoutWxMessage1;
    this.tvJoinNotice = tvJoinNotice;
    this.tvNotice3 = tvNotice3;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvShareNotice = tvShareNotice;
    this.tvSku = tvSku;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvWxMessage = tvWxMessage;
    this.tvWxMessage1 = tvWxMessage1;
  }

  /**
   * Returns the LinearLayout that bind received, a narrower type than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's layout_ attributes from the XML are not turned
   * into layout params.
   */
  @NonNull
  public static ImageShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards. The parent is still given
   * so the root's layout params suit that container. attachToParent true with a null parent fails
   * at addView.
   */
  @NonNull
  public static ImageShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts a tree from any source. It inflates nothing and caches nothing, so each call repeats
   * all thirty-five lookups.
   */
  @NonNull
  public static ImageShareActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // A break is the only way out of this block to the error path below. Completing every lookup
    // returns from inside it instead.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Example: if back is found but btn_copy is absent, the break runs with id equal to
      // R.id.btn_copy. Every lookup from btn_copy1 onward is skipped.
      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_copy1;
      Button btnCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy1 == null) {
        break missingId;
      }

      id = R.id.image_mini;
      ImageView imageMini = ViewBindings.findChildViewById(rootView, id);
      if (imageMini == null) {
        break missingId;
      }

      id = R.id.image_One2;
      ImageView imageOne2 = ViewBindings.findChildViewById(rootView, id);
      if (imageOne2 == null) {
        break missingId;
      }

      id = R.id.image_One3;
      ImageView imageOne3 = ViewBindings.findChildViewById(rootView, id);
      if (imageOne3 == null) {
        break missingId;
      }

      id = R.id.image_type1;
      TextView imageType1 = ViewBindings.findChildViewById(rootView, id);
      if (imageType1 == null) {
        break missingId;
      }

      id = R.id.image_type2;
      TextView imageType2 = ViewBindings.findChildViewById(rootView, id);
      if (imageType2 == null) {
        break missingId;
      }

      id = R.id.layout_goods_code;
      LinearLayout layoutGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsCode == null) {
        break missingId;
      }

      id = R.id.layout_image2;
      LinearLayout layoutImage2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage2 == null) {
        break missingId;
      }

      id = R.id.layout_image3;
      LinearLayout layoutImage3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage3 == null) {
        break missingId;
      }

      id = R.id.layout_image_type;
      LinearLayout layoutImageType = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageType == null) {
        break missingId;
      }

      id = R.id.layout_image_view;
      // The generic lookup result is checked against FrameLayout on this assignment. A view of
      // another type at this ID throws ClassCastException here, not the missing-view error.
      FrameLayout layoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageView == null) {
        break missingId;
      }

      id = R.id.layout_mini_program;
      NestedScrollView layoutMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiniProgram == null) {
        break missingId;
      }

      id = R.id.layout_share1;
      LinearLayout layoutShare1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare1 == null) {
        break missingId;
      }

      id = R.id.layout_share3;
      LinearLayout layoutShare3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare3 == null) {
        break missingId;
      }

      id = R.id.layout_share_mini;
      LinearLayout layoutShareMini = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareMini == null) {
        break missingId;
      }

      id = R.id.layout_type_1;
      LinearLayout layoutType1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutType1 == null) {
        break missingId;
      }

      id = R.id.layout_type_3;
      LinearLayout layoutType3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutType3 == null) {
        break missingId;
      }

      id = R.id.layout_wx_message;
      LinearLayout layoutWxMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutWxMessage == null) {
        break missingId;
      }

      id = R.id.layout_wx_message1;
      LinearLayout layoutWxMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWxMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_join_notice;
      TextView tvJoinNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice3;
      TextView tvNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice3 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_share_notice;
      TextView tvShareNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNotice == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // Lookups stay within rootView. An ID also used by another layout, as tv_title is in
      // group_item_list, is matched only inside this tree.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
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

      id = R.id.tv_wx_message;
      TextView tvWxMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWxMessage == null) {
        break missingId;
      }

      // Last lookup, so a missing tv_wx_message1 is reported only after all thirty-four earlier
      // views were found.
      id = R.id.tv_wx_message1;
      TextView tvWxMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWxMessage1 == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A root that is not a LinearLayout
      // throws ClassCastException here, unless a missing view ends bind first.
      return new ImageShareActivityBinding((LinearLayout) rootView, back, btnCopy, btnCopy1,
          imageMini, imageOne2, imageOne3, imageType1, imageType2, layoutGoodsCode, layoutImage2,
          layoutImage3, layoutImageType, layoutImageView, layoutMiniProgram, layoutShare1,
          layoutShare3, layoutShareMini, layoutType1, layoutType3, layoutWxMessage, layoutWxMessage1,
          tvJoinNotice, tvNotice3, tvPrice, tvPrice2, tvPrice3, tvShareNotice, tvSku, tvTitle,
          tvTitle2, tvTitle3, tvType1, tvType2, tvWxMessage, tvWxMessage1);
    }
    // Resources.getResourceName maps the failing ID to its package:type/entry name. An ID unknown
    // to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so it pinpoints which required view the
    // inflated tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
