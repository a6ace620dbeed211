/*
 * Binds the base_order_fragment layout to typed fields: an EditText, a RecyclerView inside a
 * SmartRefreshLayout by type, two LinearLayouts and three TextViews under a LinearLayout root. Its
 * view set and lookup order match the list-fragment binding, but it inflates a different layout
 * resource. Either inflate overload inflates the resource, optionally adds the root to a parent,
 * then delegates to bind, which is the only path to the private constructor. A binding never
 * rebinds; a new view tree needs a new call to inflate or bind.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BaseOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final LinearLayout layoutNull;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvKeySearch;

  @NonNull
  public final TextView tvNull;

  private BaseOrderFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull LinearLayout layoutNull, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvKeySearch, @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.layoutNull = layoutNull;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
    this.tvKeySearch = tvKeySearch;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseOrderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every branch that finds a null view jumps past the return to the exception below.
    missingId: {
      id = R.id.et_key;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.layout_null;
      LinearLayout layoutNull = ViewBindings.findChildViewById(rootView, id);
      if (layoutNull == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_key_search;
      TextView tvKeySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvKeySearch == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      // All eight views exist here; rootView must itself be a LinearLayout or the cast fails.
      return new BaseOrderFragmentBinding((LinearLayout) rootView, etKey, layoutNull, layoutSearch,
          recyclerView, refreshLayout, tvCancel, tvKeySearch, tvNull);
    }
    // id is the last ID assigned, that is the first one not found; for example a layout lacking
    // tv_cancel reports tv_cancel even if tv_null is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
