/*
 * Binds the activity_base_gift_list layout: a back ImageView, a RecyclerView inside a
 * SmartRefreshLayout, and three TextViews. The inflate overloads create the tree, and bind
 * resolves the six IDs in a fixed order. bind returns an instance only when none is missing;
 * otherwise it throws with the first absent ID's name.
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

public final class ActivityBaseGiftListBinding implements ViewBinding {
  /**
   * The tree's top LinearLayout, returned by getRoot. The six public fields are all found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvDataNumber;

  @NonNull
  public final TextView tvDataReceive;

  /**
   * Only bind calls this, so every field is guaranteed non-null once construction completes.
   */
  private ActivityBaseGiftListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView20, @NonNull TextView tvDataNumber, @NonNull TextView tvDataReceive) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView20 = textView20;
    this.tvDataNumber = tvDataNumber;
    this.tvDataReceive = tvDataReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when asked to attach, so that bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_base_gift_list, parent, false);
    // A true flag with a null parent fails here, because addView is called without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseGiftListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block early with id still set to the ID that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The SmartRefreshLayout type comes from the scwang smart refresh library. A view with this
      // ID of a different class throws ClassCastException on assignment.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tv_data_number;
      TextView tvDataNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNumber == null) {
        break missingId;
      }

      id = R.id.tv_data_receive;
      TextView tvDataReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvDataReceive == null) {
        break missingId;
      }

      // All six views were found. The root must be a LinearLayout, or the cast throws.
      return new ActivityBaseGiftListBinding((LinearLayout) rootView, back, recyclerView, refreshLayout, textView20, tvDataNumber, tvDataReceive);
    }
    // For example, if tv_data_receive alone is absent, the message ends with
    // com.lanbevan.bj:id/tv_data_receive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
