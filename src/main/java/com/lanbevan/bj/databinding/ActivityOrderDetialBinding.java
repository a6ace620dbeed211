/*
 * Wraps one inflated layout tree and exposes its named descendants as final fields, so callers
 * reach them without repeated lookups. An instance comes either from inflate, which inflates the
 * layout and then delegates to bind, or from bind directly when the tree already exists. bind
 * resolves every child by id in a fixed order and builds the object only when all of them are
 * found, so no public field is ever null. getRoot hands back the top-level LinearLayout so the
 * caller can install the whole tree in a window or container.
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

public final class ActivityOrderDetialBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, cast to LinearLayout. The layout's root element
   * must therefore be a LinearLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is assigned once in the constructor and holds the descendant
   * bind found for the matching id. bind refuses to build the object when any lookup returns null,
   * so these references stay non-null for the life of the binding.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView deliveryPic;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerLine;

  /**
   * Typed as the app's OvalImageCartView, so the element with id goods_pic must be that class or a
   * subclass; a plainer view there makes the assignment in bind throw ClassCastException.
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
  public final LinearLayout layoutGroup;

  @NonNull
  public final LinearLayout layoutServiceDeliver;

  @NonNull
  public final TextView outTradeNo;

  @NonNull
  public final TextView serviceCancel;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeliverInfo;

  @NonNull
  public final TextView tvDeliveryCompany;

  @NonNull
  public final TextView tvDeliveryNumber;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvGroupAddress;

  @NonNull
  public final TextView tvGroupCall;

  @NonNull
  public final TextView tvGroupCopy;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupPhone;

  @NonNull
  public final TextView tvGroupWx;

  @NonNull
  public final TextView tvMessageGift;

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
  public final TextView tvService;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Declared as a TextView, so the element with id view_delivery must be a TextView for bind to
   * succeed.
   */
  @NonNull
  public final TextView viewDelivery;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor stores references and performs no checks of its own.
   */
  private ActivityOrderDetialBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView deliveryPic, @NonNull View divider2, @NonNull View dividerLine,
      @NonNull OvalImageCartView goodsPic, @NonNull LinearLayout layoutDelivery,
      @NonNull LinearLayout layoutDeliveryInfo, @NonNull LinearLayout layoutGoods,
      @NonNull LinearLayout layoutGroup, @NonNull LinearLayout layoutServiceDeliver,
      @NonNull TextView outTradeNo, @NonNull TextView serviceCancel, @NonNull TextView status,
      @NonNull TextView textView20, @NonNull RelativeLayout titleLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvAgain, @NonNull TextView tvCancel, @NonNull TextView tvDeliverInfo,
      @NonNull TextView tvDeliveryCompany, @NonNull TextView tvDeliveryNumber,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvGroupAddress,
      @NonNull TextView tvGroupCall, @NonNull TextView tvGroupCopy, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupPhone, @NonNull TextView tvGroupWx, @NonNull TextView tvMessageGift,
      @NonNull TextView tvMessageSys, @NonNull TextView tvOrderTime, @NonNull TextView tvPayTime,
      @NonNull TextView tvPrice, @NonNull TextView tvRemark, @NonNull TextView tvService,
      @NonNull TextView tvStyle, @NonNull TextView tvTitle, @NonNull TextView tvUpgrade,
      @NonNull TextView viewDelivery) {
    this.rootView = rootView;
    this.back = back;
    this.deliveryPic = deliveryPic;
    this.divider2 = divider2;
    this.dividerLine = dividerLine;
    this.goodsPic = goodsPic;
    this.layoutDelivery = layoutDelivery;
    this.layoutDeliveryInfo = layoutDeliveryInfo;
    this.layoutGoods = layoutGoods;
    this.layoutGroup = layoutGroup;
    this.layoutServiceDeliver = layoutServiceDeliver;
    this.outTradeNo = outTradeNo;
    this.serviceCancel = serviceCancel;
    this.status = status;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.tvAddress = tvAddress;
    this.tvAgain = tvAgain;
    this.tvCancel = tvCancel;
    this.tvDeliverInfo = tvDeliverInfo;
    this.tvDeliveryCompany = tvDeliveryCompany;
    this.tvDeliveryNumber = tvDeliveryNumber;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvGroupAddress = tvGroupAddress;
    this.tvGroupCall = tvGroupCall;
    this.tvGroupCopy = tvGroupCopy;
    this.tvGroupName = tvGroupName;
    this.tvGroupPhone = tvGroupPhone;
    this.tvGroupWx = tvGroupWx;
    this.tvMessageGift = tvMessageGift;
    this.tvMessageSys = tvMessageSys;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTime = tvPayTime;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvService = tvService;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
    this.viewDelivery = viewDelivery;
  }

  /**
   * Returns the same root on every call, which satisfies the ViewBinding contract so generic code
   * can treat this binding like any other.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form without a parent: the root gets no layout params from a container and is not attached, so
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityOrderDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params suited to it.
    // Attachment is always false here and done by hand below, so the returned view is the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_order_detial, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change the lookups, which search only beneath root, so bind sees
    // the same tree either way.
    return bind(root);
  }

  /**
   * Resolves all 39 required descendants of rootView by id, one after another. It returns a
   * complete binding or throws before any object is built, so a caller never receives a partially
   * filled binding.
   */
  @NonNull
  public static ActivityOrderDetialBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block stands in for deeply nested ifs. It ends in a return, so control reaches
    // the code after it only through a break, and id then holds the failing lookup.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so the declared local type acts as an implicit cast. An id
      // that exists but belongs to a different view class throws ClassCastException here instead
      // of yielding null.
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
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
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

      id = R.id.layout_group;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layout_service_deliver;
      LinearLayout layoutServiceDeliver = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceDeliver == null) {
        break missingId;
      }

      // Ids are referenced exactly as named in the layout resource, camelCase ones included.
      // Renaming an id in the layout requires changing the matching R.id reference here as well.
      id = R.id.outTradeNo;
      TextView outTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (outTradeNo == null) {
        break missingId;
      }

      id = R.id.service_cancel;
      TextView serviceCancel = ViewBindings.findChildViewById(rootView, id);
      if (serviceCancel == null) {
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

      // The title container must be a RelativeLayout, by the same implicit cast as the other
      // lookups.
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

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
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

      id = R.id.tv_group_address;
      TextView tvGroupAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAddress == null) {
        break missingId;
      }

      id = R.id.tv_group_call;
      TextView tvGroupCall = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCall == null) {
        break missingId;
      }

      id = R.id.tv_group_copy;
      TextView tvGroupCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCopy == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_phone;
      TextView tvGroupPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPhone == null) {
        break missingId;
      }

      id = R.id.tv_group_wx;
      TextView tvGroupWx = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupWx == null) {
        break missingId;
      }

      id = R.id.tv_message_gift;
      TextView tvMessageGift = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageGift == null) {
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

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.view_delivery;
      TextView viewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (viewDelivery == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list exactly: most parameters share the TextView type, so a swap would still
      // compile and silently bind the wrong view to a field.
      return new ActivityOrderDetialBinding((LinearLayout) rootView, back, deliveryPic, divider2,
          dividerLine, goodsPic, layoutDelivery, layoutDeliveryInfo, layoutGoods, layoutGroup,
          layoutServiceDeliver, outTradeNo, serviceCancel, status, textView20, titleLayout,
          tvAddress, tvAgain, tvCancel, tvDeliverInfo, tvDeliveryCompany, tvDeliveryNumber,
          tvDeliveryTime, tvGroupAddress, tvGroupCall, tvGroupCopy, tvGroupName, tvGroupPhone,
          tvGroupWx, tvMessageGift, tvMessageSys, tvOrderTime, tvPayTime, tvPrice, tvRemark,
          tvService, tvStyle, tvTitle, tvUpgrade, viewDelivery);
    }
    // Converts the numeric id back into its full resource name, of the form package:type/entry.
    // For example, a missing tv_price yields "Missing required view with ID:
    // com.lanbevan.bj:id/tv_price". Only the first missing view in lookup order is reported, even
    // if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate or bind see layout mismatches as this NullPointerException, with the
    // missing resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
