/*
 * Wraps the view_order_show layout and keeps typed references to its image view and its four text
 * views. Both inflate overloads lead into bind. bind resolves the five children by id in a fixed
 * order and builds the binding only when every one is found. Otherwise it throws, naming the first
 * id it could not find. Callers attach the layout through getRoot and fill it through the public
 * final fields.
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

@SuppressWarnings("all")
public final class ViewOrderShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvalImageCartView goodsPic;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  private ViewOrderShowBinding(@NonNull LinearLayout rootView,
      @NonNull OvalImageCartView goodsPic, @NonNull TextView tvNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvStyle, @NonNull TextView tvTitle) {
    // The constructor is private and bind is its only caller, so each field is assigned once from
    // a view that bind has already checked against null.
    this.rootView = rootView;
    this.goodsPic = goodsPic;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater but is not attached yet, so the view
    // passed to bind is the layout root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_order_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.goods_pic;
      OvalImageCartView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      // The root is cast to LinearLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new ViewOrderShowBinding((LinearLayout) rootView, goodsPic, tvNumber, tvPrice, tvStyle,
          tvTitle);
    }
    // id holds whichever lookup failed last. For example, if tv_price is missing, the goods_pic
    // and tv_number lookups have already succeeded, tv_style and tv_title are never searched, and
    // the message names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
