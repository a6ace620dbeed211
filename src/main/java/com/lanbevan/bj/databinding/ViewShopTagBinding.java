/*
 * Wraps the view_shop_tag layout and keeps typed references to its FlowLayout and its name label.
 * Both inflate overloads lead into bind. bind looks up the two children by id in order and builds
 * the binding only when both exist. Otherwise it throws, naming the first missing id. Callers
 * attach the layout through getRoot and fill it through the two public final fields.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.FlowLayout;

@SuppressWarnings("all")
public final class ViewShopTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView tvName;

  private ViewShopTagBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull TextView tvName) {
    // The constructor is private, so the fields are set only from views that bind has already
    // found.
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so bind gets the layout root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_shop_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewShopTagBinding((LinearLayout) rootView, flowLayout, tvName);
    }
    // If flow_layout is missing, the break leaves id at R.id.flow_layout, so tv_name is never
    // searched and the message names flow_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
