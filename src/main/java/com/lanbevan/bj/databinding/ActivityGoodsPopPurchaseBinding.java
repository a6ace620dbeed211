/*
 * Binds the views of the activity_goods_pop_purchase layout to 25 typed, non-null fields plus a
 * LinearLayout root. Control runs from either inflate method, or from a direct call with an
 * inflated root, into bind. bind resolves each ID in a fixed order and hands the results to the
 * private constructor. The resulting object only holds references and keeps no other state. A
 * missing view stops the binding with an exception that names it.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.OvalImageCartView;
import com.lanbevan.bj.view.ShopAddressView;

/**
 * Implementing ViewBinding is what lets getRoot be called through the interface type.
 */
public final class ActivityGoodsPopPurchaseBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; it is the exact view given to bind, so it is the inflated root and
   * not any parent it was added to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShopAddressView address;

  /**
   * Held as a TextView, not an EditText, despite the ID et_number.
   */
  @NonNull
  public final TextView etNumber;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final LinearLayout layoutRule;

  @NonNull
  public final LinearLayout layoutUnit;

  @NonNull
  public final OvalImageCartView prImage;

  /**
   * radioButton1 and radioButton2 are typed AppCompatRadioButton while radioButton3 is a plain
   * RadioButton, so each lookup casts to its own class and a mismatch in the layout fails at
   * runtime.
   */
  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final AppCompatRadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroupDay;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvBuyTag;

  @NonNull
  public final TextView tvLess;

  @NonNull
  public final TextView tvOrderBuy;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalesPrice;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Only bind calls this, after confirming every view exists; no validation is repeated here.
   */
  private ActivityGoodsPopPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull ShopAddressView address, @NonNull TextView etNumber, @NonNull EditText etRemark,
      @NonNull LinearLayout layoutAll, @NonNull LinearLayout layoutClose,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutNumber,
      @NonNull LinearLayout layoutRule, @NonNull LinearLayout layoutUnit,
      @NonNull OvalImageCartView prImage, @NonNull AppCompatRadioButton radioButton1,
      @NonNull AppCompatRadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioGroup radioGroupDay, @NonNull TextView tvAdd, @NonNull TextView tvAllPrice,
      @NonNull TextView tvBuyTag, @NonNull TextView tvLess, @NonNull TextView tvOrderBuy,
      @NonNull TextView tvPost, @NonNull TextView tvPrice, @NonNull TextView tvSalesPrice,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.address = address;
    this.etNumber = etNumber;
    this.etRemark = etRemark;
    this.layoutAll = layoutAll;
    this.layoutClose = layoutClose;
    this.layoutDate = layoutDate;
    this.layoutNumber = layoutNumber;
    this.layoutRule = layoutRule;
    this.layoutUnit = layoutUnit;
    this.prImage = prImage;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroupDay = radioGroupDay;
    this.tvAdd = tvAdd;
    this.tvAllPrice = tvAllPrice;
    this.tvBuyTag = tvBuyTag;
    this.tvLess = tvLess;
    this.tvOrderBuy = tvOrderBuy;
    this.tvPost = tvPost;
    this.tvPrice = tvPrice;
    this.tvSalesPrice = tvSalesPrice;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityGoodsPopPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPopPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because LayoutInflater.inflate would then return the parent
    // rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_goods_pop_purchase, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPopPurchaseBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path after the block knows which view
    // failed.
    int id;
    // A break anywhere inside jumps past the return to the exception; normal completion of the
    // block cannot happen, because its last statement returns.
    missingId: {
      id = R.id.address;
      // Returns null when no descendant of rootView carries this ID, which triggers the break.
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

      id = R.id.layout_all;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_close;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_rule;
      LinearLayout layoutRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRule == null) {
        break missingId;
      }

      id = R.id.layout_unit;
      LinearLayout layoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnit == null) {
        break missingId;
      }

      id = R.id.pr_image;
      OvalImageCartView prImage = ViewBindings.findChildViewById(rootView, id);
      if (prImage == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      // The assignment casts the found view to AppCompatRadioButton; a plain RadioButton under
      // this ID throws ClassCastException instead of breaking.
      AppCompatRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      AppCompatRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_group_day;
      RadioGroup radioGroupDay = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDay == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_tag;
      TextView tvBuyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTag == null) {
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

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales_price;
      TextView tvSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesPrice == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityGoodsPopPurchaseBinding((LinearLayout) rootView, address, etNumber,
          etRemark, layoutAll, layoutClose, layoutDate, layoutNumber, layoutRule, layoutUnit,
          prImage, radioButton1, radioButton2, radioButton3, radioGroupDay, tvAdd, tvAllPrice,
          tvBuyTag, tvLess, tvOrderBuy, tvPost, tvPrice, tvSalesPrice, tvStartTime, tvTitle,
          tvUnitPrice);
    }
    // Converts the failing ID into its resource name, so the message shows something like
    // id/tv_unit_price instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just one view, the first one absent in the order of lookups above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
