/*
 * Binds the shop_cart_fragment layout to a LinearLayout root and eleven child views, among them a
 * SlideRecyclerView from this app's view package and a SmartRefreshLayout imported from
 * com.scwang.smart.refresh.layout. The inflate overloads build the tree and call bind. bind finds
 * the children by id in a fixed order and builds the binding through the private constructor only
 * when all are present; otherwise it throws a NullPointerException naming the first absent id.
 * Callers read the views through the final public fields and the root through getRoot.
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
import com.lanbevan.bj.view.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ShopCartFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutNull;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllAmount;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvShare;

  /**
   * Eleven children follow the root, seven of them TextViews. Because those share a type, only the
   * argument position in bind keeps each one in its own field.
   */
  private ShopCartFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutNull,
      @NonNull LinearLayout layoutShare, @NonNull SlideRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAllAmount,
      @NonNull TextView tvNull, @NonNull TextView tvNumber, @NonNull TextView tvOk,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.address = address;
    this.layoutBottom = layoutBottom;
    this.layoutNull = layoutNull;
    this.layoutShare = layoutShare;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAllAmount = tvAllAmount;
    this.tvNull = tvNull;
    this.tvNumber = tvNumber;
    this.tvOk = tvOk;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that root stays the layout root, while passing parent
    // still lets its LayoutParams be built from the root's layout_ attributes. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.shop_cart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCartFragmentBinding bind(@NonNull View rootView) {
    // Every lookup records its id first, so a missing view can be named in the error.
    int id;
    // Checks run in field order and stop at the first null. Example: if layout_share is absent,
    // address, layout_bottom and layout_null pass, id is set to R.id.layout_share, and the break
    // skips the remaining seven lookups. The error then names layout_share even if later views are
    // absent too.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_null;
      LinearLayout layoutNull = ViewBindings.findChildViewById(rootView, id);
      if (layoutNull == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is checked as SlideRecyclerView at the assignment, so a view of another class
      // under this id throws ClassCastException instead of the missing-id error.
      SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_amount;
      TextView tvAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAmount == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root cast runs last, after all eleven children are found; a root other than
      // LinearLayout throws ClassCastException.
      return new ShopCartFragmentBinding((LinearLayout) rootView, address, layoutBottom, layoutNull,
          layoutShare, recyclerView, refreshLayout, tvAllAmount, tvNull, tvNumber, tvOk, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
