/*
 * Wraps the view_shop_adress layout and keeps typed references to an inner LinearLayout and four
 * text views. Both inflate overloads lead into bind. bind resolves the five children by id in a
 * fixed order and builds the binding only when each is present. Otherwise it throws, naming the
 * first id it could not find. The layout is placed through getRoot, and its texts and click
 * handlers are set through the public final fields.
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

@SuppressWarnings("all")
public final class ViewShopAdressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvAddressAdd;

  @NonNull
  public final TextView tvGo;

  private ViewShopAdressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddress, @NonNull TextView tvAddress1,
      @NonNull TextView tvAddress2, @NonNull TextView tvAddressAdd, @NonNull TextView tvGo) {
    // The constructor is private, so each field is assigned once, from a view that bind has
    // already checked against null.
    this.rootView = rootView;
    this.layoutAddress = layoutAddress;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvAddressAdd = tvAddressAdd;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopAdressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params to the inflater but is not attached here, so the value
    // given to bind is the layout root and not the parent. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_shop_adress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopAdressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.tv_address1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_address2;
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_address_add;
      TextView tvAddressAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressAdd == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ViewShopAdressBinding((LinearLayout) rootView, layoutAddress, tvAddress1,
          tvAddress2, tvAddressAdd, tvGo);
    }
    // For example, if tv_address2 is missing, layout_address and tv_address1 were already found,
    // tv_address_add and tv_go are skipped, and the message names tv_address2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
