/*
 * Gives typed access to the fifteen views that bind requires in the activity_bonus_my layout,
 * rooted at a LinearLayout. Its fields match ActivityBonusBinding's minus myOrder and tvAdd, but
 * they are resolved against a different layout. The inflate overloads hand the inflated root to
 * bind. bind either builds an instance through the private constructor or throws on the first
 * missing id, so a returned instance never holds a null view.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityBonusMyBinding implements ViewBinding {
  /**
   * The cast in bind fixes this as the layout's root, so a layout rooted in another class fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final LinearLayout layoutNull;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Must be a SmartRefreshLayout or subclass at R.id.refreshLayout, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvKeySearch;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvSold;

  /**
   * Reached only from bind once all fifteen views are found. The arguments are positional and
   * mostly share a type, so their order must follow the field list.
   */
  private ActivityBonusMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull View divider2, @NonNull EditText etKey, @NonNull LinearLayout layoutNull,
      @NonNull LinearLayout layoutSearch, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView20,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvBuy, @NonNull TextView tvCancel,
      @NonNull TextView tvKeySearch, @NonNull TextView tvNull, @NonNull TextView tvSold) {
    this.rootView = rootView;
    this.back = back;
    this.divider2 = divider2;
    this.etKey = etKey;
    this.layoutNull = layoutNull;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
    this.tvKeySearch = tvKeySearch;
    this.tvNull = tvNull;
    this.tvSold = tvSold;
  }

  /**
   * Returns the root that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned tree is detached.
   */
  @NonNull
  public static ActivityBonusMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false inside inflate, so parent serves only for layout parameters. The root
   * is added manually afterwards, and that step needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static ActivityBonusMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bonus_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, and the labeled break leaves id set to the first one that
   * failed. For example, if recyclerView is absent, the exception names recyclerView and
   * refreshLayout is never looked up.
   */
  @NonNull
  public static ActivityBonusMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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
      // A view found here that is not a SmartRefreshLayout throws ClassCastException at this
      // assignment rather than reaching the null check.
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

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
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

      id = R.id.tv_sold;
      TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      return new ActivityBonusMyBinding((LinearLayout) rootView, back, divider2, etKey, layoutNull,
          layoutSearch, recyclerView, refreshLayout, textView20, titleLayout, tvBuy, tvCancel,
          tvKeySearch, tvNull, tvSold);
    }
    // Converts the unmatched id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
