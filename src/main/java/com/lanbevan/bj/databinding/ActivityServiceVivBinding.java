/*
 * Binds the activity_service_viv layout: a back ImageView, a FrameLayout fragmentContent, a
 * LinearLayout layoutList, and TextViews tvAdd, tvList and tvServiceNumber under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind checks the six IDs in order and
 * returns an instance only if all are present.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

public final class ActivityServiceVivBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * fragmentContent is exposed only as a FrameLayout. This class places nothing in it, so filling
   * it is left to whatever code holds the binding.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvServiceNumber;

  private ActivityServiceVivBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull FrameLayout fragmentContent, @NonNull LinearLayout layoutList, @NonNull TextView tvAdd, @NonNull TextView tvList, @NonNull TextView tvServiceNumber) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentContent = fragmentContent;
    this.layoutList = layoutList;
    this.tvAdd = tvAdd;
    this.tvList = tvList;
    this.tvServiceNumber = tvServiceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceVivBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * bind is handed the inflated root, not parent, because inflation here never attaches. That
   * keeps the LinearLayout cast valid whether or not the root is later added to parent.
   */
  @NonNull
  public static ActivityServiceVivBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_viv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceVivBinding bind(@NonNull View rootView) {
    int id;
    // If back and fragmentContent are found but layoutList is not, id equals R.id.layout_list when
    // the block exits, and the three later lookups are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_service_number;
      TextView tvServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNumber == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // LinearLayout, otherwise ClassCastException.
      return new ActivityServiceVivBinding((LinearLayout) rootView, back, fragmentContent, layoutList, tvAdd, tvList, tvServiceNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
