/*
 * Gives typed access to the sixteen views that bind requires in the activity_bonus layout, which
 * has a LinearLayout root. The inflate overloads produce the tree and pass its root to bind. bind
 * checks each id in turn and either builds an instance through the private constructor or throws
 * NullPointerException naming the first absent id. The instance's fields then stay fixed to that
 * one tree.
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

public final class ActivityBonusBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind requires the layout's root to be a LinearLayout.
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
  public final TextView myOrder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as SmartRefreshLayout, so the view under R.id.refreshLayout must be that class or a
   * subclass. A plain layout at this id would fail with ClassCastException inside bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAdd;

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
   * Only bind invokes this, so every argument has already passed its null check. The positional
   * order here must match the call in bind exactly.
   */
  private ActivityBonusBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull View divider2, @NonNull EditText etKey, @NonNull LinearLayout layoutNull,
      @NonNull LinearLayout layoutSearch, @NonNull TextView myOrder,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textView20, @NonNull RelativeLayout titleLayout, @NonNull TextView tvAdd,
      @NonNull TextView tvBuy, @NonNull TextView tvCancel, @NonNull TextView tvKeySearch,
      @NonNull TextView tvNull, @NonNull TextView tvSold) {
    this.rootView = rootView;
    this.back = back;
    this.divider2 = divider2;
    this.etKey = etKey;
    this.layoutNull = layoutNull;
    this.layoutSearch = layoutSearch;
    this.myOrder = myOrder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.tvAdd = tvAdd;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
    this.tvKeySearch = tvKeySearch;
    this.tvNull = tvNull;
    this.tvSold = tvSold;
  }

  /**
   * Returns the same root view that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout parameters come from no container and the tree is left
   * detached.
   */
  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach fixed to false, then calling addView only when attachToParent is true,
   * puts attachment under this method's control. A true flag with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in field order and stops at the first miss. For example, with back, divider2 and
   * etKey present but no R.id.layout_null, id is left at layout_null, and the exception names it
   * without checking myOrder or any later id.
   */
  @NonNull
  public static ActivityBonusBinding bind(@NonNull View rootView) {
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

      id = R.id.my_order;
      TextView myOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // If a view with this id exists but is some other class, the implicit cast on assignment
      // throws before the null test.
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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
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

      // Runs only when every one of the sixteen lookups succeeded.
      return new ActivityBonusBinding((LinearLayout) rootView, back, divider2, etKey, layoutNull,
          layoutSearch, myOrder, recyclerView, refreshLayout, textView20, titleLayout, tvAdd,
          tvBuy, tvCancel, tvKeySearch, tvNull, tvSold);
    }
    // Turns the id left over from the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
