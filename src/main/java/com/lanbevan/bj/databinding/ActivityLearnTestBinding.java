/*
 * Binds the activity_learn_test layout: a back ImageView and a nested LinearLayout called
 * listLayout under a LinearLayout root. inflate creates the tree and bind resolves both views. A
 * missing view stops construction with a NullPointerException that names it.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

public final class ActivityLearnTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout listLayout;

  private ActivityLearnTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.back = back;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached only on request. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_learn_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnTestBinding bind(@NonNull View rootView) {
    int id;
    // If back is missing, the block exits before list_layout is checked, so the error names back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // listLayout and the root are separate LinearLayout objects. The root is the bound view
      // itself, while listLayout is a descendant found by id.
      return new ActivityLearnTestBinding((LinearLayout) rootView, back, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
