/*
 * Wraps an inflated order_item_entity_list layout and exposes its seventeen id-bearing child views
 * as typed, final fields alongside the LinearLayout root. The inflate overloads build the view
 * tree from the layout resource and hand it to bind. bind looks up each required child by id in a
 * fixed order and constructs the binding only once every lookup has succeeded. If any child is
 * absent, bind throws a NullPointerException naming the first missing id rather than returning a
 * partial binding.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.OvalImageCartView;

/**
 * Generated class from order_item_entity_list.xml
 *
 */
public final class OrderItemEntityListBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout before storing it
   * here, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  /**
   * Typed as OvalImageCartView, so the goods_pic view in this layout must be that class or a
   * subclass of it; otherwise the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final OvalImageCartView goodsPic;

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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDeliverInfo;

  @NonNull
  public final TextView tvDeliverNo;

  @NonNull
  public final TextView tvMessageSys;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. bind reaches this call only after
   * every lookup has succeeded, so each field is non-null for the binding's whole life.
   */
  private OrderItemEntityListBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull OvalImageCartView goodsPic, @NonNull LinearLayout layoutCopy,
      @NonNull LinearLayout layoutDelivery, @NonNull TextView outTradeNo,
      @NonNull TextView serviceCancel, @NonNull TextView status, @NonNull TextView tvCancel,
      @NonNull TextView tvCopy, @NonNull TextView tvDeliverInfo, @NonNull TextView tvDeliverNo,
      @NonNull TextView tvMessageSys, @NonNull TextView tvPrice, @NonNull TextView tvReceive,
      @NonNull TextView tvService, @NonNull TextView tvStyle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.goodsPic = goodsPic;
    this.layoutCopy = layoutCopy;
    this.layoutDelivery = layoutDelivery;
    this.outTradeNo = outTradeNo;
    this.serviceCancel = serviceCancel;
    this.status = status;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvDeliverInfo = tvDeliverInfo;
    this.tvDeliverNo = tvDeliverNo;
    this.tvMessageSys = tvMessageSys;
    this.tvPrice = tvPrice;
    this.tvReceive = tvReceive;
    this.tvService = tvService;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, whether or not it was attached to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add getRoot() to a view group itself.
   */
  @NonNull
  public static OrderItemEntityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemEntityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false for attachment lets the inflater build layout params
    // from the parent without adding the view; attachment is then done by hand below.
    View root = inflater.inflate(R.layout.order_item_entity_list, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a lookup fails the view has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose tree holds every required id. It builds a new binding
   * on each call and keeps nothing between calls.
   */
  @NonNull
  public static OrderItemEntityListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order, so when several children are missing the message names the
    // earliest one: with tv_copy and tv_title both absent, id holds R.id.tv_copy when the block is
    // left.
    missingId: {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tv_message_sys;
      TextView tvMessageSys = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSys == null) {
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

      // Reached only when all seventeen lookups found a view. The cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new OrderItemEntityListBinding((LinearLayout) rootView, dividerLine, goodsPic,
          layoutCopy, layoutDelivery, outTradeNo, serviceCancel, status, tvCancel, tvCopy,
          tvDeliverInfo, tvDeliverNo, tvMessageSys, tvPrice, tvReceive, tvService, tvStyle,
          tvTitle);
    }
    // Turns the saved id into its full resource name, of the form package:id/entry, so the error
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
