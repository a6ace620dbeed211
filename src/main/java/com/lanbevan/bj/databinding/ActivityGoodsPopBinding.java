/*
 * Binds the views of the activity_goods_pop layout to typed, non-null fields, so callers can reach
 * them without doing their own lookups. Both inflate methods end in bind, and a caller holding an
 * already inflated root can also call bind directly. bind looks up each of the 28 child views by
 * ID and passes them all to the private constructor. An instance holds only these references, and
 * getRoot returns the LinearLayout that bind received. If any child is absent, bind throws instead
 * of returning a partly filled object.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.OvalImageCartView;
import com.lanbevan.bj.view.ShopAddressView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing the
 * concrete layout.
 */
public final class ActivityGoodsPopBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShopAddressView address;

  /**
   * Typed as TextView even though its ID is et_number, so callers get only TextView methods from
   * it.
   */
  @NonNull
  public final TextView etNumber;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutRule;

  @NonNull
  public final OvalImageCartView prImage;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAllPrice1;

  @NonNull
  public final TextView tvAllPrice2;

  @NonNull
  public final TextView tvBuyTag;

  @NonNull
  public final TextView tvGift;

  /**
   * Typed as LinearLayout, like tvHelp2, so TextView methods such as setText are not available on
   * it despite the name.
   */
  @NonNull
  public final LinearLayout tvHelp1;

  @NonNull
  public final LinearLayout tvHelp2;

  @NonNull
  public final TextView tvJoinNotice;

  @NonNull
  public final TextView tvLess;

  @NonNull
  public final TextView tvOrderBuy;

  @NonNull
  public final TextView tvOrderGroup;

  @NonNull
  public final TextView tvPost1;

  @NonNull
  public final TextView tvPost2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores the references.
   */
  private ActivityGoodsPopBinding(@NonNull LinearLayout rootView, @NonNull ShopAddressView address,
      @NonNull TextView etNumber, @NonNull EditText etRemark, @NonNull LinearLayout layoutClose,
      @NonNull LinearLayout layoutNumber, @NonNull LinearLayout layoutOrder,
      @NonNull LinearLayout layoutRule, @NonNull OvalImageCartView prImage,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvAdd, @NonNull TextView tvAllPrice1,
      @NonNull TextView tvAllPrice2, @NonNull TextView tvBuyTag, @NonNull TextView tvGift,
      @NonNull LinearLayout tvHelp1, @NonNull LinearLayout tvHelp2, @NonNull TextView tvJoinNotice,
      @NonNull TextView tvLess, @NonNull TextView tvOrderBuy, @NonNull TextView tvOrderGroup,
      @NonNull TextView tvPost1, @NonNull TextView tvPost2, @NonNull TextView tvPrice,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.address = address;
    this.etNumber = etNumber;
    this.etRemark = etRemark;
    this.layoutClose = layoutClose;
    this.layoutNumber = layoutNumber;
    this.layoutOrder = layoutOrder;
    this.layoutRule = layoutRule;
    this.prImage = prImage;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.tvAdd = tvAdd;
    this.tvAllPrice1 = tvAllPrice1;
    this.tvAllPrice2 = tvAllPrice2;
    this.tvBuyTag = tvBuyTag;
    this.tvGift = tvGift;
    this.tvHelp1 = tvHelp1;
    this.tvHelp2 = tvHelp2;
    this.tvJoinNotice = tvJoinNotice;
    this.tvLess = tvLess;
    this.tvOrderBuy = tvOrderBuy;
    this.tvOrderGroup = tvOrderGroup;
    this.tvPost1 = tvPost1;
    this.tvPost2 = tvPost2;
    this.tvPrice = tvPrice;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityGoodsPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater.inflate returns the parent
    // when it attaches, and bind must receive the layout's own root; passing parent still lets the
    // inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_goods_pop, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPopBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labelled block: a missing view breaks out to the error path after it, while the success path
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // ID; the result is cast to the variable's type, so a view of another class throws
      // ClassCastException here.
      ShopAddressView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.et_number;
      TextView etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.layout_close;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_order;
      LinearLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.layout_rule;
      LinearLayout layoutRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRule == null) {
        break missingId;
      }

      id = R.id.pr_image;
      OvalImageCartView prImage = ViewBindings.findChildViewById(rootView, id);
      if (prImage == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_all_price1;
      TextView tvAllPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_all_price2;
      TextView tvAllPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_buy_tag;
      TextView tvBuyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTag == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_help1;
      LinearLayout tvHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = R.id.tv_help2;
      LinearLayout tvHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp2 == null) {
        break missingId;
      }

      id = R.id.tv_join_notice;
      TextView tvJoinNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNotice == null) {
        break missingId;
      }

      id = R.id.tv_less;
      TextView tvLess = ViewBindings.findChildViewById(rootView, id);
      if (tvLess == null) {
        break missingId;
      }

      id = R.id.tv_order_buy;
      TextView tvOrderBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBuy == null) {
        break missingId;
      }

      id = R.id.tv_order_group;
      TextView tvOrderGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGroup == null) {
        break missingId;
      }

      id = R.id.tv_post1;
      TextView tvPost1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPost1 == null) {
        break missingId;
      }

      id = R.id.tv_post2;
      TextView tvPost2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPost2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityGoodsPopBinding((LinearLayout) rootView, address, etNumber, etRemark,
          layoutClose, layoutNumber, layoutOrder, layoutRule, prImage, radioButton1, radioButton2,
          radioGroup, tvAdd, tvAllPrice1, tvAllPrice2, tvBuyTag, tvGift, tvHelp1, tvHelp2,
          tvJoinNotice, tvLess, tvOrderBuy, tvOrderGroup, tvPost1, tvPost2, tvPrice, tvTag1, tvTag2,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, such as one ending in
    // id/tv_price, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. If tv_gift and tv_title are both
    // absent, the message names tv_gift, because the block stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
