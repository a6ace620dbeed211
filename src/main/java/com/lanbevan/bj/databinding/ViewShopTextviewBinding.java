/*
 * Wraps the view_shop_textview layout and keeps a typed reference to its root LinearLayout and to
 * its single text view. Both inflate overloads lead into bind. bind needs only one lookup, because
 * the root doubles as layoutView. It throws, naming tv_flow_name, when that child is absent.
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

@SuppressWarnings("all")
public final class ViewShopTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final TextView tvFlowName;

  private ViewShopTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutView, @NonNull TextView tvFlowName) {
    // layoutView and rootView are the same object, so getRoot and layoutView return one view.
    this.rootView = rootView;
    this.layoutView = layoutView;
    this.tvFlowName = tvFlowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so bind receives the layout root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_shop_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopTextviewBinding bind(@NonNull View rootView) {
    // The root view itself is the layoutView.
    LinearLayout layoutView = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before tv_flow_name is searched.
    int id;
    missingId: {
      id = R.id.tv_flow_name;
      TextView tvFlowName = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowName == null) {
        break missingId;
      }

      return new ViewShopTextviewBinding((LinearLayout) rootView, layoutView, tvFlowName);
    }
    // tv_flow_name is the only lookup, so a failure always names R.id.tv_flow_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
