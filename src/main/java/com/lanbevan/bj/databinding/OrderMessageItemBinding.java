/*
 * Binds an order_message_item layout with a LinearLayout root and four text views. inflate builds
 * the tree, and bind looks up each text view by id. All four must be present: the first one
 * missing, checked in the order description, reason, status, time, makes bind throw a
 * NullPointerException carrying its resource name.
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

/**
 * Generated class from order_message_item.xml
 *
 */
public final class OrderMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances exist only after bind has found all four text views.
   */
  private OrderMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescription, @NonNull TextView tvReason, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachment off and adds the view manually when asked; a true
   * attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static OrderMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params even though the view is not attached by the
    // inflater.
    View root = inflater.inflate(R.layout.order_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMessageItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root element to be a
      // LinearLayout, or it throws ClassCastException.
      return new OrderMessageItemBinding((LinearLayout) rootView, tvDescription, tvReason, tvStatus,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
