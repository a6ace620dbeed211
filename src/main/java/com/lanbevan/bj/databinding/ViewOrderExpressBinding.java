/*
 * Wraps the view_order_express layout and keeps typed references to its two text views and its
 * submit button. Both inflate overloads lead into bind. bind looks up each child by id in a fixed
 * order. It then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Callers place the layout through getRoot and fill it or wire it up
 * through the public final fields.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

@SuppressWarnings("all")
public final class ViewOrderExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressQu;

  @NonNull
  public final TextView tvExpressQu;

  @NonNull
  public final Button tvExpressSubmit;

  private ViewOrderExpressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddressQu,
      @NonNull TextView tvExpressQu, @NonNull Button tvExpressSubmit) {
    this.rootView = rootView;
    this.tvAddressQu = tvAddressQu;
    this.tvExpressQu = tvExpressQu;
    this.tvExpressSubmit = tvExpressSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from the
    // parent. Attaching afterwards means the view handed to bind is the layout root and not the
    // parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_order_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderExpressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_address_qu;
      TextView tvAddressQu = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressQu == null) {
        break missingId;
      }

      id = R.id.tv_express_qu;
      TextView tvExpressQu = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressQu == null) {
        break missingId;
      }

      id = R.id.tv_express_submit;
      Button tvExpressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressSubmit == null) {
        break missingId;
      }

      // This is reached only after all three lookups returned non-null views. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ViewOrderExpressBinding((LinearLayout) rootView, tvAddressQu, tvExpressQu,
          tvExpressSubmit);
    }
    // For example, if tv_express_qu is absent, id still holds R.id.tv_express_qu at the break. The
    // message then names that resource, and the submit button is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
