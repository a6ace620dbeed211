/*
 * Binds the views of the activity_shop_1688 layout to typed fields, so callers can skip repeated
 * findViewById calls. Both inflate overloads inflate the layout and pass the new root to bind.
 * bind looks up twelve child views by id and hands them, with the root cast to LinearLayout, to
 * the private constructor. If any id is not found, bind throws a NullPointerException that names
 * the first missing id. The object holds only final references and exposes the root through
 * getRoot.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShop1688Binding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root is any other type fails there with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnSect;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final GridView gridShop;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library. The layout element must be of
   * this type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView spCategory1;

  @NonNull
  public final TextView spCategory2;

  @NonNull
  public final TextView spCategory3;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives was found
   * non-null.
   */
  private ActivityShop1688Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btnSect, @NonNull EditText etKey, @NonNull GridView gridShop,
      @NonNull LinearLayout layoutSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView spCategory1, @NonNull TextView spCategory2, @NonNull TextView spCategory3,
      @NonNull Button submit, @NonNull TextView tvClear, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.back = back;
    this.btnSect = btnSect;
    this.etKey = etKey;
    this.gridShop = gridShop;
    this.layoutSearch = layoutSearch;
    this.refreshLayout = refreshLayout;
    this.spCategory1 = spCategory1;
    this.spCategory2 = spCategory2;
    this.spCategory3 = spCategory3;
    this.submit = submit;
    this.tvClear = tvClear;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShop1688Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to derive layout parameters from, so the
    // root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShop1688Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate the root's layout parameters. Attaching happens
    // separately below, so the inflater returns the layout root and not the parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_shop_1688, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShop1688Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Falling out of this labelled block through break skips the return and reaches the error
    // path. Full success returns from inside the block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_sect;
      Button btnSect = ViewBindings.findChildViewById(rootView, id);
      if (btnSect == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.grid_shop;
      GridView gridShop = ViewBindings.findChildViewById(rootView, id);
      if (gridShop == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sp_category1;
      TextView spCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (spCategory1 == null) {
        break missingId;
      }

      id = R.id.sp_category2;
      TextView spCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (spCategory2 == null) {
        break missingId;
      }

      id = R.id.sp_category3;
      TextView spCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (spCategory3 == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityShop1688Binding((LinearLayout) rootView, back, btnSect, etKey, gridShop,
          layoutSearch, refreshLayout, spCategory1, spCategory2, spCategory3, submit, tvClear,
          tvSearch);
    }
    // Example: if back and btn_sect are found but et_key is absent, id still holds R.id.et_key
    // here. getResourceName turns it into a name of the form package:id/et_key for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
