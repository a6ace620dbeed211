/*
 * Gives typed access to the activity_purchase_manager layout: a back ImageView, an EditText etKey,
 * a SmartRefreshLayout refreshLayout holding nothing that this class sets, a RecyclerView, a
 * LinearLayout layoutNull, and TextViews tvSearch, tvCancel and tvNull. inflate produces the tree
 * and bind resolves all eight IDs in order. Construction happens only when none is absent, so
 * every public field is non-null for the life of the instance.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * The constructor is private, so bind is the only way to get an instance, and the non-null
 * guarantee on the fields rests entirely on bind's checks.
 */
public final class ActivityPurchaseManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final LinearLayout layoutNull;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvSearch;

  private ActivityPurchaseManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull EditText etKey, @NonNull LinearLayout layoutNull, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCancel, @NonNull TextView tvNull, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.back = back;
    this.etKey = etKey;
    this.layoutNull = layoutNull;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
    this.tvNull = tvNull;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and stays unattached
   * until the caller places getRoot().
   */
  @NonNull
  public static ActivityPurchaseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseManagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If both recyclerView and tvNull are
    // absent, id is R.id.recyclerView at the break, and only that ID is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityPurchaseManagerBinding((LinearLayout) rootView, back, etKey, layoutNull, recyclerView, refreshLayout, tvCancel, tvNull, tvSearch);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
