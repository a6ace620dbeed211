/*
 * Gives typed access to the nine child views of the activity_task_detail_ layout. Either inflate
 * overload inflates the layout and passes its root to bind, and bind can also be called on an
 * existing tree. bind checks every id before the private constructor runs, so an instance only
 * exists when all views were found.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

public final class ActivityTaskDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and held as a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so only bind constructs instances, and every argument has already passed a null
   * check.
   */
  private ActivityTaskDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView desc, @NonNull ImageView image1, @NonNull TextView price, @NonNull TextView sum, @NonNull TextView textView20, @NonNull TextView time, @NonNull TextView title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.back = back;
    this.desc = desc;
    this.image1 = image1;
    this.price = price;
    this.sum = sum;
    this.textView20 = textView20;
    this.time = time;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but attachToParent false, so the inflater can derive layout params from parent
    // while attaching is done by hand below. With attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.activity_task_detail_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out of this labeled block
    // with id naming the first missing view in this order.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTaskDetailBinding((LinearLayout) rootView, back, desc, image1, price, sum, textView20, time, title, tvContent);
    }
    // getResourceName gives the package:type/entry form, so a missing desc view yields a message
    // ending in com.lanbevan.bj:id/desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
