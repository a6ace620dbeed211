/*
 * Wraps the view_shop_rule layout and keeps typed references to its FlowLayout and two text views.
 * Both inflate overloads lead into bind. bind looks up the three children by id in a fixed order
 * and builds the binding only when all are present. Otherwise it throws, naming the first id it
 * could not find. Callers attach the layout through getRoot and fill the flow layout and labels
 * through the public final fields.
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
public final class ViewShopRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRules;

  private ViewShopRuleBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull TextView tvName, @NonNull TextView tvRules) {
    // The constructor is private, and bind calls it only after every child lookup has returned a
    // view.
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvName = tvName;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, so bind receives the layout root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_shop_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopRuleBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewShopRuleBinding((LinearLayout) rootView, flowLayout, tvName, tvRules);
    }
    // For example, if tv_name is missing, flow_layout was already found, tv_rules is never
    // searched, and the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
