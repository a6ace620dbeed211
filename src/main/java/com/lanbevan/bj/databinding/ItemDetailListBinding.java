/*
 * Gives typed access to the four text cells of one detail list row, held as item1 to item4. The
 * inflate overloads create R.layout.item_detail_list and pass its root to bind, which finds each
 * cell in order. If any cell is missing, bind throws instead of returning a partly filled holder.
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

public final class ItemDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  private ItemDetailListBinding(@NonNull LinearLayout rootView, @NonNull TextView item1,
      @NonNull TextView item2, @NonNull TextView item3, @NonNull TextView item4) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false, so the root is
    // neither attached nor given a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailListBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run item1 to item4; the first cell that is not found ends the block and is
    // the one reported.
    missingId: {
      id = R.id.item1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      // Every cell is a TextView, so a mix-up in argument order would still compile; the order
      // here must match the constructor's parameters.
      return new ItemDetailListBinding((LinearLayout) rootView, item1, item2, item3, item4);
    }
    // Example: if item3 is missing, the lookup breaks with id equal to R.id.item3, and the message
    // ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
