/*
 * Binds the fragment_my_trade_lllm layout to typed fields: a RecyclerView, a SmartRefreshLayout
 * and two TextViews inside a LinearLayout root. It looks up the same four IDs in the same order as
 * FragmentMyPurchaseLllmBinding and differs only in the layout resource that inflate loads.
 * Callers either inflate through this class or pass an existing tree to bind. Either way the
 * result has every field set, or construction fails with NullPointerException.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyTradeLllmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTradeCurrent;

  @NonNull
  public final TextView tvTradeHistory;

  private FragmentMyTradeLllmBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTradeCurrent, @NonNull TextView tvTradeHistory) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTradeCurrent = tvTradeCurrent;
    this.tvTradeHistory = tvTradeHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTradeLllmBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree, so the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTradeLllmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and addView below does the attaching, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_my_trade_lllm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTradeLllmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block doubles as an error path: every null lookup breaks out with id still
    // holding the ID just tried. For example, a missing tv_trade_history reaches the throw with id
    // = R.id.tv_trade_history.
    missingId: {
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

      id = R.id.tv_trade_current;
      TextView tvTradeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_trade_history;
      TextView tvTradeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeHistory == null) {
        break missingId;
      }

      return new FragmentMyTradeLllmBinding((LinearLayout) rootView, recyclerView, refreshLayout, tvTradeCurrent, tvTradeHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
