/*
 * Gives typed access to the tuandui_item_list layout: a LinearLayout root holding a CheckBox,
 * three ImageViews and two TextViews. Instances come only from bind, which callers reach directly
 * for an existing view tree or through inflate, which first creates the tree from the layout. bind
 * resolves all six children in field order and returns a binding only when every one is found;
 * otherwise it throws.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class TuanduiItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkView;

  @NonNull
  public final ImageView huoyue;

  @NonNull
  public final ImageView imggu;

  @NonNull
  public final ImageView imghe;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private TuanduiItemListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkView,
      @NonNull ImageView huoyue, @NonNull ImageView imggu, @NonNull ImageView imghe,
      @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.huoyue = huoyue;
    this.imggu = imggu;
    this.imghe = imghe;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuanduiItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuanduiItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tuandui_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuanduiItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so when a check breaks out of this block, id still
    // names the view that was not found, and the code below turns it into a resource name. Lookups
    // run in field order, so only the first missing view is reported, even if later ones are
    // absent too.
    missingId: {
      id = R.id.check_view;
      CheckBox checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.huoyue;
      ImageView huoyue = ViewBindings.findChildViewById(rootView, id);
      if (huoyue == null) {
        break missingId;
      }

      id = R.id.imggu;
      ImageView imggu = ViewBindings.findChildViewById(rootView, id);
      if (imggu == null) {
        break missingId;
      }

      id = R.id.imghe;
      ImageView imghe = ViewBindings.findChildViewById(rootView, id);
      if (imghe == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the view handed to bind is the layout's LinearLayout root. Any other view
      // type fails here with a ClassCastException, even when all six children were found.
      return new TuanduiItemListBinding((LinearLayout) rootView, checkView, huoyue, imggu, imghe,
          name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
