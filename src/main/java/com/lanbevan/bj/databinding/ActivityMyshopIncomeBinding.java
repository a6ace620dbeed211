/*
 * Holds the eleven required views of the activity_myshop_income layout as typed final fields,
 * including a RecyclerView and a SmartRefreshLayout from the refresh library. inflate builds the
 * tree and hands its root to bind. bind looks up each id in a fixed order and builds the binding
 * through the private constructor only if all are found; the first missing id ends binding with an
 * exception naming it. No adapter, listener or data is set here; that is left to whoever holds the
 * binding.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * bind checks only that each id exists and has the declared class, not how refreshLayout and
 * recyclerView are nested in the layout.
 */
public final class ActivityMyshopIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tixianBtn;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvTiqu;

  /**
   * Most parameters are TextViews, so the argument order in bind must match this list exactly; a
   * swap compiles but wires the wrong view.
   */
  private ActivityMyshopIncomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull View divider2, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView20,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tixianBtn, @NonNull TextView tvAccount,
      @NonNull TextView tvAll, @NonNull TextView tvOut, @NonNull TextView tvTiqu) {
    this.rootView = rootView;
    this.back = back;
    this.divider2 = divider2;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.tixianBtn = tixianBtn;
    this.tvAccount = tvAccount;
    this.tvAll = tvAll;
    this.tvOut = tvOut;
    this.tvTiqu = tvTiqu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyshopIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyshopIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach, so root is the new LinearLayout and not the
    // parent. addView below does the attaching, and it requires a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.activity_myshop_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyshopIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow field order. With both recyclerView and tv_tiqu missing, the exception names
    // recyclerView.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The element with id refreshLayout must be a SmartRefreshLayout or a subclass; another
      // class throws ClassCastException here instead of leaving a null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tixianBtn;
      TextView tixianBtn = ViewBindings.findChildViewById(rootView, id);
      if (tixianBtn == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_tiqu;
      TextView tvTiqu = ViewBindings.findChildViewById(rootView, id);
      if (tvTiqu == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so the root's class is checked after all
      // eleven lookups.
      return new ActivityMyshopIncomeBinding((LinearLayout) rootView, back, divider2, recyclerView,
          refreshLayout, textView20, titleLayout, tixianBtn, tvAccount, tvAll, tvOut, tvTiqu);
    }
    // Turns the stored int into a readable name, for example com.lanbevan.bj:id/tixianBtn when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
