/*
 * Binds the activity_order_message layout: a back image, a send button, a RecyclerView, a
 * SmartRefreshLayout and four text views. inflate builds the tree, and bind checks in a fixed
 * order that all eight required ids exist below the root. The private constructor then stores them
 * in final public fields that stay non-null for as long as the binding exists.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOrderMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDataNull;

  @NonNull
  public final TextView tvSeller;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found and is non-null.
   */
  private ActivityOrderMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnSend, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView20, @NonNull TextView tvBuy, @NonNull TextView tvDataNull, @NonNull TextView tvSeller) {
    this.rootView = rootView;
    this.back = back;
    this.btnSend = btnSend;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView20 = textView20;
    this.tvBuy = tvBuy;
    this.tvDataNull = tvDataNull;
    this.tvSeller = tvSeller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches only below rootView, so rootView
   * itself is never matched. A view whose id matches but whose class differs from the local's type
   * throws ClassCastException on assignment rather than taking the missing-id path.
   */
  @NonNull
  public static ActivityOrderMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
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

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_data_null;
      TextView tvDataNull = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNull == null) {
        break missingId;
      }

      id = R.id.tv_seller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityOrderMessageBinding((LinearLayout) rootView, back, btnSend, recyclerView, refreshLayout, textView20, tvBuy, tvDataNull, tvSeller);
    }
    // Reached only through a break. getResourceName turns the failing int id into its
    // package:id/entry name, so the message ends in id/tv_buy when that view is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
