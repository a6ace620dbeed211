/*
 * Gives typed access to the pop_order_delivery layout: a LinearLayout root with three
 * LinearLayouts and three TextViews. inflate builds the tree and passes it to bind. bind finds the
 * six children in a fixed order and either returns a fully populated binding or throws with the
 * first missing ID.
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

public final class PopOrderDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDeliverName;

  @NonNull
  public final TextView tvDeliverNo;

  /**
   * Parameters follow the field order, and bind passes them in that order. Three LinearLayout and
   * three TextView parameters sit side by side, so a swap within either group still compiles.
   */
  private PopOrderDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutClose, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutCopy, @NonNull TextView tvCopy, @NonNull TextView tvDeliverName,
      @NonNull TextView tvDeliverNo) {
    this.rootView = rootView;
    this.layoutClose = layoutClose;
    this.layoutContent = layoutContent;
    this.layoutCopy = layoutCopy;
    this.tvCopy = tvCopy;
    this.tvDeliverName = tvDeliverName;
    this.tvDeliverNo = tvDeliverNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means root is always the layout's
    // own root, not the parent, which bind needs in order to search the right tree.
    View root = inflater.inflate(R.layout.pop_order_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOrderDeliveryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_close;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_copy;
      LinearLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_deliver_name;
      TextView tvDeliverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverName == null) {
        break missingId;
      }

      // The resource ID ends in a capital N while the field is tvDeliverNo, so renaming one does
      // not rename the other.
      id = R.id.tv_deliver_No;
      TextView tvDeliverNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverNo == null) {
        break missingId;
      }

      return new PopOrderDeliveryBinding((LinearLayout) rootView, layoutClose, layoutContent,
          layoutCopy, tvCopy, tvDeliverName, tvDeliverNo);
    }
    // For example, if tv_copy is absent, id still holds R.id.tv_copy here because the two later
    // assignments never ran, and the message names tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
