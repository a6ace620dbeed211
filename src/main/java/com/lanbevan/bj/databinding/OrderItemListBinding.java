/*
 * Binds an inflated order_item_list layout to twenty-five typed, final fields for its id-bearing
 * child views, plus the LinearLayout root. inflate turns the layout resource into a view tree and
 * passes it to bind. bind resolves each required child by id, in the same order as the fields, and
 * creates the binding only after every lookup succeeds. A single missing child makes bind throw a
 * NullPointerException naming that id, so callers never receive a binding with empty fields.
 * Compared with OrderItemEntityListBinding, it holds a plain ImageView for goods_pic and eight
 * more text views.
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

/**
 * Generated class from order_item_list.xml
 *
 */
public final class OrderItemListBinding implements ViewBinding {
  /**
   * Holds the view given to bind after it has been cast to LinearLayout; the layout's top element
   * therefore has to be a LinearLayout for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  /**
   * A plain ImageView here, so any view whose class is ImageView or a subclass of it satisfies the
   * typed lookup in bind for goods_pic; a view of any other class raises ClassCastException.
   */
  @NonNull
  public final ImageView goodsPic;

  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final LinearLayout layoutDelivery;

  @NonNull
  public final TextView outTradeNo;

  @NonNull
  public final TextView serviceCancel;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDeliverInfo;

  @NonNull
  public final TextView tvDeliverNo;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvMessageGift;

  @NonNull
  public final TextView tvMessageSys;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPhoneService;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvShareGift;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Only bind calls this private constructor, and only after all twenty-five lookups returned
   * views, so no public field is ever null.
   */
  private OrderItemListBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView goodsPic, @NonNull LinearLayout layoutCopy,
      @NonNull LinearLayout layoutDelivery, @NonNull TextView outTradeNo,
      @NonNull TextView serviceCancel, @NonNull TextView status, @NonNull TextView tvAgain,
      @NonNull TextView tvCancel, @NonNull TextView tvComment, @NonNull TextView tvCopy,
      @NonNull TextView tvDeliverInfo, @NonNull TextView tvDeliverNo, @NonNull TextView tvGroup,
      @NonNull TextView tvMessageGift, @NonNull TextView tvMessageSys, @NonNull TextView tvPay,
      @NonNull TextView tvPhoneService, @NonNull TextView tvPrice, @NonNull TextView tvReceive,
      @NonNull TextView tvService, @NonNull TextView tvShareGift, @NonNull TextView tvStyle,
      @NonNull TextView tvTitle, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.goodsPic = goodsPic;
    this.layoutCopy = layoutCopy;
    this.layoutDelivery = layoutDelivery;
    this.outTradeNo = outTradeNo;
    this.serviceCancel = serviceCancel;
    this.status = status;
    this.tvAgain = tvAgain;
    this.tvCancel = tvCancel;
    this.tvComment = tvComment;
    this.tvCopy = tvCopy;
    this.tvDeliverInfo = tvDeliverInfo;
    this.tvDeliverNo = tvDeliverNo;
    this.tvGroup = tvGroup;
    this.tvMessageGift = tvMessageGift;
    this.tvMessageSys = tvMessageSys;
    this.tvPay = tvPay;
    this.tvPhoneService = tvPhoneService;
    this.tvPrice = tvPrice;
    this.tvReceive = tvReceive;
    this.tvService = tvService;
    this.tvShareGift = tvShareGift;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
  }

  /**
   * Gives back the LinearLayout captured by bind; the binding adds no state of its own around it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the returned root has no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static OrderItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while always passing false means layout params come from the
    // parent but the view is not yet added; the manual addView below does that step.
    View root = inflater.inflate(R.layout.order_item_list, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so a missing child is reported only after the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Works on any view tree holding the required ids. Each call creates a new binding, so binding
   * the same view twice yields two objects over the same children.
   */
  @NonNull
  public static OrderItemListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block with its id for the error below.
    int id;
    // Lookups follow field order, and the block is left at the first failure: if tv_pay and
    // tv_upgrade are both absent, id still holds R.id.tv_pay when the exception is built.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to ImageView happens at this assignment and
      // fails with ClassCastException if goods_pic is some other kind of view.
      id = R.id.goods_pic;
      ImageView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.layout_copy;
      LinearLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.layout_delivery;
      LinearLayout layoutDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelivery == null) {
        break missingId;
      }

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

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_deliver_info;
      TextView tvDeliverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverInfo == null) {
        break missingId;
      }

      id = R.id.tv_deliverNo;
      TextView tvDeliverNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverNo == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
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

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_phone_service;
      TextView tvPhoneService = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneService == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_share_gift;
      TextView tvShareGift = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGift == null) {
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

      // Reached only when all twenty-five lookups found a view. The root cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new OrderItemListBinding((LinearLayout) rootView, dividerLine, goodsPic, layoutCopy,
          layoutDelivery, outTradeNo, serviceCancel, status, tvAgain, tvCancel, tvComment, tvCopy,
          tvDeliverInfo, tvDeliverNo, tvGroup, tvMessageGift, tvMessageSys, tvPay, tvPhoneService,
          tvPrice, tvReceive, tvService, tvShareGift, tvStyle, tvTitle, tvUpgrade);
    }
    // Converts the saved numeric id into its full resource name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException whose message carries the resource name,
    // so code that wants to intercept a layout without some required child must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
