/*
 * Gives typed access to the seven child views of one task row: a CheckBox and six text views. The
 * inflate overloads build R.layout.item_daishenhe_task and pass its root to bind. bind finds each
 * child in field order and creates the holder only when all of them exist. Otherwise it throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class ItemDaishenheTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CheckBox, so callers can read or set its checked state directly; the view with R.id.isAuth
   * must be a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox isAuth;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView sumre;

  @NonNull
  public final TextView sumred;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvShenhe;

  @NonNull
  public final TextView tvType;

  private ItemDaishenheTaskBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isAuth,
      @NonNull TextView sum, @NonNull TextView sumre, @NonNull TextView sumred,
      @NonNull TextView title, @NonNull TextView tvShenhe, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.isAuth = isAuth;
    this.sum = sum;
    this.sumre = sumre;
    this.sumred = sumred;
    this.title = title;
    this.tvShenhe = tvShenhe;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaishenheTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaishenheTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false; attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.item_daishenhe_task, parent, false);
    if (attachToParent) {
      // Example: passing a RecyclerView as parent with attachToParent false, as list adapters
      // usually do, gives the root that parent's layout parameters but leaves it detached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaishenheTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the ID that failed; for
    // instance, a missing sumre leaves id equal to R.id.sumre, and sumred is never searched.
    missingId: {
      id = R.id.isAuth;
      CheckBox isAuth = ViewBindings.findChildViewById(rootView, id);
      if (isAuth == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.sumre;
      TextView sumre = ViewBindings.findChildViewById(rootView, id);
      if (sumre == null) {
        break missingId;
      }

      id = R.id.sumred;
      TextView sumred = ViewBindings.findChildViewById(rootView, id);
      if (sumred == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_shenhe;
      TextView tvShenhe = ViewBindings.findChildViewById(rootView, id);
      if (tvShenhe == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // sum, sumre and sumred are all TextViews, so the compiler cannot catch them passed in the
      // wrong order; the order must match the constructor.
      return new ItemDaishenheTaskBinding((LinearLayout) rootView, isAuth, sum, sumre, sumred,
          title, tvShenhe, tvType);
    }
    // The message uses the resource name of id rather than its number, so a failed lookup is easy
    // to trace to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
