/*
 * Wraps the bonus_item_list layout: a Button, a divider view and three TextViews below a
 * LinearLayout root. inflate builds the view tree and forwards its root to bind, which finds each
 * child by ID and passes them all to the private constructor. If any child is absent, bind throws
 * instead of returning, so every field of a returned instance is set.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class BonusItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOp;

  /**
   * Typed as plain View, so any view class placed under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider5;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView typeName;

  private BonusItemListBinding(@NonNull LinearLayout rootView, @NonNull Button btnOp,
      @NonNull View divider5, @NonNull TextView number, @NonNull TextView price,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.btnOp = btnOp;
    this.divider5 = divider5;
    this.number = number;
    this.price = price;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_op;
      Button btnOp = ViewBindings.findChildViewById(rootView, id);
      if (btnOp == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // Five views found; the cast requires the bound root to be a LinearLayout.
      return new BonusItemListBinding((LinearLayout) rootView, btnOp, divider5, number, price,
          typeName);
    }
    // Example: if price is absent, id was last set to R.id.price, so the exception names price and
    // typeName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
