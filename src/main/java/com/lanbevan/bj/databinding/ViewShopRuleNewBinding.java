/*
 * Wraps the view_shop_rule_new layout and keeps typed references to two FlowLayouts, two inner
 * LinearLayouts and two text views. The layout is arranged as a main attribute group and a sub
 * attribute group. Both inflate overloads lead into bind. bind resolves the six children by id in
 * a fixed order and builds the binding only when every one is found. Otherwise it throws, naming
 * the first id it could not find. Callers place the layout through getRoot and fill each group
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
public final class ViewShopRuleNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout layoutAttribute;

  @NonNull
  public final LinearLayout layoutSubAttribute;

  @NonNull
  public final FlowLayout subFlowLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  private ViewShopRuleNewBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull LinearLayout layoutAttribute, @NonNull LinearLayout layoutSubAttribute,
      @NonNull FlowLayout subFlowLayout, @NonNull TextView tvName, @NonNull TextView tvSubName) {
    // The constructor is private, so every field is set once, from a view that bind has already
    // checked against null.
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.layoutAttribute = layoutAttribute;
    this.layoutSubAttribute = layoutSubAttribute;
    this.subFlowLayout = subFlowLayout;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopRuleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopRuleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // returning the root itself for bind. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_shop_rule_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopRuleNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.layout_attribute;
      LinearLayout layoutAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttribute == null) {
        break missingId;
      }

      id = R.id.layout_sub_attribute;
      LinearLayout layoutSubAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubAttribute == null) {
        break missingId;
      }

      // sub_flow_layout and flow_layout are separate ids, so the two FlowLayout fields always hold
      // different views found by separate lookups.
      id = R.id.sub_flow_layout;
      FlowLayout subFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (subFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ViewShopRuleNewBinding((LinearLayout) rootView, flowLayout, layoutAttribute,
          layoutSubAttribute, subFlowLayout, tvName, tvSubName);
    }
    // For example, if layout_sub_attribute is absent, flow_layout and layout_attribute were
    // already found, the last three ids are never searched, and the message names
    // layout_sub_attribute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
