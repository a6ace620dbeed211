/*
 * Binds the thirteen child views of the activity_wodeqianbao layout to final public fields,
 * including two Buttons, a RecyclerView, a SmartRefreshLayout and several TextViews. The inflate
 * overloads inflate the layout and pass its root to bind, which searches below the root for each
 * id in a fixed order. The first id that finds nothing ends the search with a
 * NullPointerException. Otherwise the private constructor stores all the views, with the root cast
 * to LinearLayout.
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

public final class ActivityWodeqianbaoBinding implements ViewBinding {
  /**
   * Returned from getRoot; it is the view the inflate overloads produced or the one passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView assetValue;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button chongzhiBtn;

  @NonNull
  public final TextView monthComsumption;

  @NonNull
  public final TextView monthIncome;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button tixianBtn;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFenhong;

  @NonNull
  public final TextView tvHongbao;

  @NonNull
  public final TextView tvOut;

  /**
   * bind is the only caller, so each field is set once to a view already checked for null.
   */
  private ActivityWodeqianbaoBinding(@NonNull LinearLayout rootView, @NonNull TextView account, @NonNull TextView assetValue, @NonNull ImageView back, @NonNull Button chongzhiBtn, @NonNull TextView monthComsumption, @NonNull TextView monthIncome, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull Button tixianBtn, @NonNull TextView tvAll, @NonNull TextView tvFenhong, @NonNull TextView tvHongbao, @NonNull TextView tvOut) {
    this.rootView = rootView;
    this.account = account;
    this.assetValue = assetValue;
    this.back = back;
    this.chongzhiBtn = chongzhiBtn;
    this.monthComsumption = monthComsumption;
    this.monthIncome = monthIncome;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tixianBtn = tixianBtn;
    this.tvAll = tvAll;
    this.tvFenhong = tvFenhong;
    this.tvHongbao = tvHongbao;
    this.tvOut = tvOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWodeqianbaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWodeqianbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below handles the attach flag, not the inflater, and that call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wodeqianbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWodeqianbaoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks all lead to the error path after it, with id holding the lookup
    // that just returned null.
    missingId: {
      id = R.id.account;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root does not satisfy this lookup.
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.asset_value;
      TextView assetValue = ViewBindings.findChildViewById(rootView, id);
      if (assetValue == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chongzhiBtn;
      Button chongzhiBtn = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiBtn == null) {
        break missingId;
      }

      id = R.id.month_comsumption;
      TextView monthComsumption = ViewBindings.findChildViewById(rootView, id);
      if (monthComsumption == null) {
        break missingId;
      }

      id = R.id.month_income;
      TextView monthIncome = ViewBindings.findChildViewById(rootView, id);
      if (monthIncome == null) {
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

      id = R.id.tixianBtn;
      // Both tixianBtn and chongzhiBtn are declared as Button; a view of another type under either
      // id throws ClassCastException at assignment.
      Button tixianBtn = ViewBindings.findChildViewById(rootView, id);
      if (tixianBtn == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_fenhong;
      TextView tvFenhong = ViewBindings.findChildViewById(rootView, id);
      if (tvFenhong == null) {
        break missingId;
      }

      id = R.id.tv_hongbao;
      TextView tvHongbao = ViewBindings.findChildViewById(rootView, id);
      if (tvHongbao == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; a non-LinearLayout root fails this cast.
      return new ActivityWodeqianbaoBinding((LinearLayout) rootView, account, assetValue, back, chongzhiBtn, monthComsumption, monthIncome, recyclerView, refreshLayout, tixianBtn, tvAll, tvFenhong, tvHongbao, tvOut);
    }
    // If tv_hongbao and tv_out are both missing, the message names only tv_hongbao, since the
    // lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
