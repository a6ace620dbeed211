/*
 * Connects the activity_mobile_order layout to typed view references. Both inflate overloads end
 * in bind, which looks up seven required views under the given root in a fixed order. It then
 * either builds an instance holding all of them or throws, naming the first ID it could not find.
 * An instance never changes after construction, so getRoot and every public field return the same
 * view objects for as long as the binding is kept.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMobileOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout layoutNull;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllocated;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvUnallocated;

  /**
   * Private, so within this class only bind creates instances, and by then every argument has
   * passed its null check.
   */
  private ActivityMobileOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull LinearLayout layoutNull, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAllocated, @NonNull TextView tvNull, @NonNull TextView tvUnallocated) {
    this.rootView = rootView;
    this.back = back;
    this.layoutNull = layoutNull;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAllocated = tvAllocated;
    this.tvNull = tvNull;
    this.tvUnallocated = tvUnallocated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachment is
    // always false here. That way root stays the inflated layout itself rather than the parent,
    // which bind needs. When attachToParent is true, the method adds root itself, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_mobile_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID being
    // searched for, so the exception after the block names the first missing view in this order.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.tv_allocated;
      TextView tvAllocated = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocated == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_unallocated;
      TextView tvUnallocated = ViewBindings.findChildViewById(rootView, id);
      if (tvUnallocated == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or it fails here with
      // ClassCastException.
      return new ActivityMobileOrderBinding((LinearLayout) rootView, back, layoutNull, recyclerView, refreshLayout, tvAllocated, tvNull, tvUnallocated);
    }
    // Example: if every view up to tv_allocated is found but tv_null is absent, id is R.id.tv_null
    // when the block exits, and the message ends with that ID's full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
