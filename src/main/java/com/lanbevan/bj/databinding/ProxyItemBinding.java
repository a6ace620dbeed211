/*
 * Binds the proxy_item layout, whose LinearLayout root must hold TextViews with the ids price,
 * renwuzhi and title. Inflation and binding are split, so bind also works on a view tree inflated
 * elsewhere. It returns a binding only when all three are found and throws otherwise, so every
 * field is non-null.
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

public final class ProxyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView renwuzhi;

  @NonNull
  public final TextView title;

  private ProxyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
      @NonNull TextView renwuzhi, @NonNull TextView title) {
    this.rootView = rootView;
    this.price = price;
    this.renwuzhi = renwuzhi;
    this.title = title;
  }

  /**
   * Returns the narrower LinearLayout type instead of the View the interface declares, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProxyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProxyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the layout root. When attachToParent is true, the
    // addView call does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.proxy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProxyItemBinding bind(@NonNull View rootView) {
    // Every lookup records its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.renwuzhi;
      TextView renwuzhi = ViewBindings.findChildViewById(rootView, id);
      if (renwuzhi == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast fails with ClassCastException if the
      // root given to bind is not a LinearLayout.
      return new ProxyItemBinding((LinearLayout) rootView, price, renwuzhi, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
