/*
 * Binds the views of the activity_order_phone_detial layout, whose root is a LinearLayout, to
 * typed final fields. Both inflate overloads parse that layout and pass its root to bind. bind
 * looks up 37 child views by id and either builds an instance holding all of them or throws if any
 * is absent. Because the constructor is private and called only from bind after those checks,
 * every instance has all fields set and callers can read them without null checks. The references
 * are final and never reassigned.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Each public field mirrors one id in the layout: the snake_case id becomes the camelCase field
 * name (tv_delivery_company becomes tvDeliveryCompany), and the field type is the class bind
 * expects at that id.
 */
public final class ActivityOrderPhoneDetialBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, taken from the argument given to bind after a cast to
   * LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView deliveryPic;

  /**
   * divider2 and dividerLine, below, are typed as plain View, so bind accepts any view class at
   * those ids.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final EditText etNumber;

  /**
   * Typed as the project's OvalImageCartView, so the view at goods_pic must be that class or a
   * subclass.
   */
  @NonNull
  public final OvalImageCartView goodsPic;

  @NonNull
  public final LinearLayout layoutDelivery;

  @NonNull
  public final LinearLayout layoutDeliveryAdd;

  @NonNull
  public final LinearLayout layoutDeliveryInfo;

  @NonNull
  public final LinearLayout layoutGoods;

  @NonNull
  public final LinearLayout layoutServiceDeliver;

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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeliverInfo;

  @NonNull
  public final TextView tvDeliveryCompany;

  @NonNull
  public final TextView tvDeliveryEdit;

  @NonNull
  public final TextView tvDeliveryNumber;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvKdSpanner;

  @NonNull
  public final TextView tvMessageSys;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOrderCopy;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Despite its name this field is a TextView, so the id view_delivery must resolve to a TextView
   * or a subclass of it.
   */
  @NonNull
  public final TextView viewDelivery;

  /**
   * Private, so bind is the only way to obtain an instance; bind passes a non-null view for every
   * parameter, in the same order as the field declarations.
   */
  private ActivityOrderPhoneDetialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImage, @NonNull ImageView back, @NonNull Button btnSubmit,
      @NonNull ImageView deliveryPic, @NonNull View divider2, @NonNull View dividerLine,
      @NonNull EditText etNumber, @NonNull OvalImageCartView goodsPic,
      @NonNull LinearLayout layoutDelivery, @NonNull LinearLayout layoutDeliveryAdd,
      @NonNull LinearLayout layoutDeliveryInfo, @NonNull LinearLayout layoutGoods,
      @NonNull LinearLayout layoutServiceDeliver, @NonNull TextView outTradeNo,
      @NonNull TextView status, @NonNull TextView textView20, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvCancel, @NonNull TextView tvDeliverInfo,
      @NonNull TextView tvDeliveryCompany, @NonNull TextView tvDeliveryEdit,
      @NonNull TextView tvDeliveryNumber, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvKdSpanner, @NonNull TextView tvMessageSys, @NonNull TextView tvNext,
      @NonNull TextView tvOrderCopy, @NonNull TextView tvOrderTime, @NonNull TextView tvPayTime,
      @NonNull TextView tvPhone, @NonNull TextView tvPrice, @NonNull TextView tvRemark,
      @NonNull TextView tvService, @NonNull TextView tvStyle, @NonNull TextView tvTitle,
      @NonNull TextView viewDelivery) {
    // Plain assignments with no checks; the non-null guarantee comes from bind having tested each
    // lookup first.
    this.rootView = rootView;
    this.addImage = addImage;
    this.back = back;
    this.btnSubmit = btnSubmit;
    this.deliveryPic = deliveryPic;
    this.divider2 = divider2;
    this.dividerLine = dividerLine;
    this.etNumber = etNumber;
    this.goodsPic = goodsPic;
    this.layoutDelivery = layoutDelivery;
    this.layoutDeliveryAdd = layoutDeliveryAdd;
    this.layoutDeliveryInfo = layoutDeliveryInfo;
    this.layoutGoods = layoutGoods;
    this.layoutServiceDeliver = layoutServiceDeliver;
    this.outTradeNo = outTradeNo;
    this.status = status;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvDeliverInfo = tvDeliverInfo;
    this.tvDeliveryCompany = tvDeliveryCompany;
    this.tvDeliveryEdit = tvDeliveryEdit;
    this.tvDeliveryNumber = tvDeliveryNumber;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvKdSpanner = tvKdSpanner;
    this.tvMessageSys = tvMessageSys;
    this.tvNext = tvNext;
    this.tvOrderCopy = tvOrderCopy;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTime = tvPayTime;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvService = tvService;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
    this.viewDelivery = viewDelivery;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type to LinearLayout, so callers get the
   * root's own class without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching; with a null parent
   * LayoutInflater builds no layout parameters for the root, so the root's layout_ attributes from
   * the XML are dropped.
   */
  @NonNull
  public static ActivityOrderPhoneDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * then called directly; with attachToParent false, parent may be null, and when given it only
   * supplies layout parameters for the root.
   */
  @NonNull
  public static ActivityOrderPhoneDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; attaching by hand below keeps the returned binding rooted at the inflated
    // LinearLayout either way.
    View root = inflater.inflate(R.layout.activity_order_phone_detial, parent, false);
    // Because parent was passed to inflate, the root already carries layout parameters built from
    // its XML attributes, and addView keeps those instead of the parent's defaults.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the id lookups on the fresh root and either returns a complete binding or throws.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere from the same layout; the root must be a LinearLayout,
   * otherwise the cast at the end throws ClassCastException, and only after all 37 lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityOrderPhoneDetialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the order decides only which id is reported: if both
      // tv_phone and tv_price are absent, the tv_phone lookup fails first and its name is the one
      // in the message.
      id = R.id.add_image;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when no descendant has the id.
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.delivery_pic;
      ImageView deliveryPic = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPic == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      // A view found here with the right id but another class fails the assignment with
      // ClassCastException before the null test runs, so it is not reported as missing.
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

      id = R.id.layout_delivery_add;
      LinearLayout layoutDeliveryAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryAdd == null) {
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

      id = R.id.layout_service_deliver;
      LinearLayout layoutServiceDeliver = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceDeliver == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_deliver_info;
      TextView tvDeliverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverInfo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_company;
      TextView tvDeliveryCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCompany == null) {
        break missingId;
      }

      id = R.id.tv_delivery_edit;
      TextView tvDeliveryEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEdit == null) {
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

      id = R.id.tv_kd_spanner;
      TextView tvKdSpanner = ViewBindings.findChildViewById(rootView, id);
      if (tvKdSpanner == null) {
        break missingId;
      }

      id = R.id.tv_message_sys;
      TextView tvMessageSys = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSys == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_order_copy;
      TextView tvOrderCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCopy == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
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

      // The last lookup; reaching the return below means every lookup found a view.
      id = R.id.view_delivery;
      TextView viewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (viewDelivery == null) {
        break missingId;
      }

      // Only reached when no break occurred, so every argument is non-null; the cast to
      // LinearLayout relies on the layout's root element being one.
      return new ActivityOrderPhoneDetialBinding((LinearLayout) rootView, addImage, back, btnSubmit,
          deliveryPic, divider2, dividerLine, etNumber, goodsPic, layoutDelivery, layoutDeliveryAdd,
          layoutDeliveryInfo, layoutGoods, layoutServiceDeliver, outTradeNo, status, textView20,
          titleLayout, tvAddress, tvCancel, tvDeliverInfo, tvDeliveryCompany, tvDeliveryEdit,
          tvDeliveryNumber, tvDeliveryTime, tvKdSpanner, tvMessageSys, tvNext, tvOrderCopy,
          tvOrderTime, tvPayTime, tvPhone, tvPrice, tvRemark, tvService, tvStyle, tvTitle,
          viewDelivery);
    }
    // Runs only after a break, with id holding the first missing view's id; getResourceName turns
    // the int into package:type/entry form, such as com.lanbevan.bj:id/tv_phone, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise: callers receive either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
