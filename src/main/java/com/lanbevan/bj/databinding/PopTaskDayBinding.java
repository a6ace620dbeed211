/*
 * Binds the pop_task_day layout to typed references for six TextViews. Both inflate overloads
 * build the view tree and hand its root to bind, which can also be called on a tree inflated
 * elsewhere. bind is the only caller of the private constructor, and it either returns an instance
 * or throws naming the first id it could not find. The instance holds nothing but final view
 * references set once.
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

public final class PopTaskDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay10;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvDay7;

  /**
   * All six arguments are TextViews, so a swapped argument here or in bind still compiles and
   * binds the wrong view; keep both orders in step with the fields.
   */
  private PopTaskDayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay1,
      @NonNull TextView tvDay10, @NonNull TextView tvDay2, @NonNull TextView tvDay3,
      @NonNull TextView tvDay5, @NonNull TextView tvDay7) {
    this.rootView = rootView;
    this.tvDay1 = tvDay1;
    this.tvDay10 = tvDay10;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay5 = tvDay5;
    this.tvDay7 = tvDay7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTaskDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTaskDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs, whereas attach
    // true would return the parent. Attaching is then done by hand, and attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_task_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTaskDayBinding bind(@NonNull View rootView) {
    // Every lookup records its id first, so a missing view can be named in the error.
    int id;
    // Ids are checked in string order, so tv_day10 comes before tv_day2. If tv_day2 is absent, the
    // block breaks with id holding R.id.tv_day2.
    missingId: {
      id = R.id.tv_day1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_day10;
      TextView tvDay10 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay10 == null) {
        break missingId;
      }

      id = R.id.tv_day2;
      TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tv_day3;
      TextView tvDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = R.id.tv_day5;
      TextView tvDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay5 == null) {
        break missingId;
      }

      id = R.id.tv_day7;
      TextView tvDay7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay7 == null) {
        break missingId;
      }

      return new PopTaskDayBinding((LinearLayout) rootView, tvDay1, tvDay10, tvDay2, tvDay3, tvDay5,
          tvDay7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
