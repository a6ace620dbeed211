/*
 * Wraps an inflated order_phone_item_list layout and exposes fourteen id-bearing child views as
 * typed, final fields next to the LinearLayout root. The inflate overloads create the tree from
 * the layout resource and forward it to bind. bind resolves each child by id in field order and
 * builds the binding only once all are found. Otherwise it throws a NullPointerException naming
 * the first absent id. Unlike OrderItemEntityListBinding, it has no layout_delivery child and adds
 * tvAddress and tvNext.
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
 * Generated class from order_phone_item_list.xml
 *
 */
public final class OrderPhoneItemListBinding implements ViewBinding {
  /**
   * Stores the view given to bind, cast to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  /**
   * Declared as OvalImageCartView, so the goods_pic view must be that class or a subclass of it,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OvalImageCartView goodsPic;

  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final TextView outTradeNo;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDeliverNo;

  @NonNull
  public final TextView tvMessageSys;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it passes only views it actually found; every field
   * is therefore non-null for the life of the binding.
   */
  private OrderPhoneItemListBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull OvalImageCartView goodsPic, @NonNull LinearLayout layoutCopy,
      @NonNull TextView outTradeNo, @NonNull TextView status, @NonNull TextView tvAddress,
      @NonNull TextView tvCancel, @NonNull TextView tvCopy, @NonNull TextView tvDeliverNo,
      @NonNull TextView tvMessageSys, @NonNull TextView tvNext, @NonNull TextView tvPrice,
      @NonNull TextView tvStyle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.goodsPic = goodsPic;
    this.layoutCopy = layoutCopy;
    this.outTradeNo = outTradeNo;
    this.status = status;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvDeliverNo = tvDeliverNo;
    this.tvMessageSys = tvMessageSys;
    this.tvNext = tvNext;
    this.tvPrice = tvPrice;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
  }

  /**
   * Hands back the LinearLayout that bind received, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attachment, so no container layout params are set and
   * the caller adds getRoot() itself.
   */
  @NonNull
  public static OrderPhoneItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPhoneItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so the inflater only borrows layout params from parent;
    // adding the view is left to the check below.
    View root = inflater.inflate(R.layout.order_phone_item_list, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is bound after it is attached, so a missing child is reported only after the view
    // is already in the parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree that holds the fourteen ids and returns a new binding on each call.
   */
  @NonNull
  public static OrderPhoneItemListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block with its id for the error below.
    int id;
    // Lookups follow field order and stop at the first failure: with tv_address and tv_next both
    // missing, id is left at R.id.tv_address.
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

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // Reached only after all fourteen lookups succeeded. The root cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new OrderPhoneItemListBinding((LinearLayout) rootView, dividerLine, goodsPic,
          layoutCopy, outTradeNo, status, tvAddress, tvCancel, tvCopy, tvDeliverNo, tvMessageSys,
          tvNext, tvPrice, tvStyle, tvTitle);
    }
    // Maps the saved id to its package:id/entry resource name so the thrown message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
