/*
 * Holds direct references to the views of the activity_order layout so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree and hand its root to bind.
 * bind resolves each required child by id, stops at the first one that is absent, and only then
 * builds the final holder, whose getRoot returns the LinearLayout at the top of the tree.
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
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanbevan.bj.R;

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final SlidingTabLayout tl4;

  @NonNull
  public final ViewPager vp;

  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView textView20, @NonNull SlidingTabLayout tl4, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.back = back;
    this.textView20 = textView20;
    this.tl4 = tl4;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than the
   * parent, while the parent still supplies layout params. Attaching is then done by hand, which
   * means passing true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labeled block to one error path. id always holds the
    // id being checked, so the message names the first absent view; for example, it names tl_4
    // when back and textView20 were found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tl_4;
      SlidingTabLayout tl4 = ViewBindings.findChildViewById(rootView, id);
      if (tl4 == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityOrderBinding((LinearLayout) rootView, back, textView20, tl4, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
