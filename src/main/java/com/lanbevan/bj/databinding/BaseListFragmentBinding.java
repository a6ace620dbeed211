/*
 * Holds typed references to the views of the base_list_fragment layout: an EditText, two
 * LinearLayouts, a RecyclerView, a SmartRefreshLayout and three TextViews under a LinearLayout
 * root. Both inflate overloads inflate that layout and pass the resulting root to bind, which
 * resolves every child by ID and builds the instance. Callers that inflated the layout themselves
 * can call bind directly. All fields are final, so one instance stays tied to one view tree for
 * its lifetime.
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

public final class BaseListFragmentBinding implements ViewBinding {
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

  private BaseListFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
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
  public static BaseListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block, skipping the constructor and leaving id
    // holding the ID that failed.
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new BaseListFragmentBinding((LinearLayout) rootView, etKey, layoutNull, layoutSearch,
          recyclerView, refreshLayout, tvCancel, tvKeySearch, tvNull);
    }
    // Example: if et_key and layout_null are found but layout_search is not, id still equals
    // R.id.layout_search here, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
