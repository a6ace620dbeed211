/*
 * Binds a layout tree with 23 required descendants and exposes each as a final field, using the
 * same inflate-then-bind flow as the order detail binding above. inflate creates the tree and
 * hands it to bind, and bind alone constructs the object, only after every id lookup has
 * succeeded. getRoot returns the root LinearLayout for the caller to install.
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
import com.lanbevan.bj.view.OvalImageCartView;

public final class ActivityOrderEntityDetialBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; a layout whose root element is another type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is set once by the constructor from a successful lookup in bind, so
   * each stays non-null while the binding exists.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView deliveryPic;

  @NonNull
  public final View divider2;

  /**
   * The goods_pic element must be an OvalImageCartView or a subclass, because bind assigns it to a
   * local of that type.
   */
  @NonNull
  public final OvalImageCartView goodsPic;

  @NonNull
  public final LinearLayout layoutDelivery;

  @NonNull
  public final LinearLayout layoutDeliveryInfo;

  @NonNull
  public final LinearLayout layoutGoods;

  @NonNull
  public final TextView outTradeNo;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeliveryCompany;

  @NonNull
  public final TextView tvDeliveryNumber;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvMessageSys;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Despite the name, this must be a TextView in the layout for bind to succeed.
   */
  @NonNull
  public final TextView viewDelivery;

  /**
   * Only bind calls this, after confirming every argument is non-null; the constructor just stores
   * the references.
   */
  private ActivityOrderEntityDetialBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView deliveryPic, @NonNull View divider2, @NonNull OvalImageCartView goodsPic,
      @NonNull LinearLayout layoutDelivery, @NonNull LinearLayout layoutDeliveryInfo,
      @NonNull LinearLayout layoutGoods, @NonNull TextView outTradeNo, @NonNull TextView status,
      @NonNull TextView textView20, @NonNull RelativeLayout titleLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvDeliveryCompany, @NonNull TextView tvDeliveryNumber,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvMessageSys,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayTime, @NonNull TextView tvPrice,
      @NonNull TextView tvRemark, @NonNull TextView tvStyle, @NonNull TextView tvTitle,
      @NonNull TextView viewDelivery) {
    this.rootView = rootView;
    this.back = back;
    this.deliveryPic = deliveryPic;
    this.divider2 = divider2;
    this.goodsPic = goodsPic;
    this.layoutDelivery = layoutDelivery;
    this.layoutDeliveryInfo = layoutDeliveryInfo;
    this.layoutGoods = layoutGoods;
    this.outTradeNo = outTradeNo;
    this.status = status;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.tvAddress = tvAddress;
    this.tvDeliveryCompany = tvDeliveryCompany;
    this.tvDeliveryNumber = tvDeliveryNumber;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvMessageSys = tvMessageSys;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTime = tvPayTime;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
    this.viewDelivery = viewDelivery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no parent-derived layout params and the caller
   * attaches getRoot() wherever needed.
   */
  @NonNull
  public static ActivityOrderEntityDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEntityDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only so layout params can be generated for it. Attachment is deferred to
    // the explicit addView below, so the inflater always returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_order_entity_detial, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 23 required descendants in a fixed order and returns a full binding, or throws
   * naming the first id that is missing.
   */
  @NonNull
  public static ActivityOrderEntityDetialBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every successful path ends in the return inside this block, so reaching the statements after
    // it means some lookup broke out with its id still in id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delivery_pic;
      ImageView deliveryPic = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPic == null) {
        break missingId;
      }

      id = R.id.divider2;
      // findChildViewById infers its result type from the assignment target. A view with this id
      // but an incompatible class throws ClassCastException rather than counting as missing.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.goods_pic;
      OvalImageCartView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.layout_delivery;
      LinearLayout layoutDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelivery == null) {
        break missingId;
      }

      id = R.id.layout_delivery_info;
      LinearLayout layoutDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.layout_goods;
      LinearLayout layoutGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods == null) {
        break missingId;
      }

      id = R.id.outTradeNo;
      TextView outTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (outTradeNo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_company;
      TextView tvDeliveryCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCompany == null) {
        break missingId;
      }

      id = R.id.tv_delivery_number;
      TextView tvDeliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNumber == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_message_sys;
      TextView tvMessageSys = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSys == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_delivery;
      TextView viewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (viewDelivery == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly; most share the
      // TextView type, so a transposition would compile and bind fields to the wrong views.
      return new ActivityOrderEntityDetialBinding((LinearLayout) rootView, back, deliveryPic,
          divider2, goodsPic, layoutDelivery, layoutDeliveryInfo, layoutGoods, outTradeNo, status,
          textView20, titleLayout, tvAddress, tvDeliveryCompany, tvDeliveryNumber, tvDeliveryTime,
          tvMessageSys, tvOrderTime, tvPayTime, tvPrice, tvRemark, tvStyle, tvTitle, viewDelivery);
    }
    // Turns the id into its package:type/entry name for the message. For example, an absent
    // tv_title produces "Missing required view with ID: com.lanbevan.bj:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
