/*
 * Holds typed references to the views of the fragment_special_task layout, whose root is a
 * FrameLayout rather than a LinearLayout. inflate creates the tree and delegates to bind. bind
 * looks up seventeen children, including a TaskStepDoView, an EditText, a ScrollView and several
 * LinearLayout containers, and stops at the first one that is absent. Once a binding exists every
 * public field is non-null, so callers can read and update these views directly without further
 * null checks.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;
import com.lanbevan.bj.view.TaskStepDoView;

public final class FragmentSpecialTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView desc;

  /**
   * Typed as the app's own TaskStepDoView. The generic lookup result is cast on assignment, so a
   * different view type under doStepView would throw ClassCastException in bind.
   */
  @NonNull
  public final TaskStepDoView doStepView;

  @NonNull
  public final EditText hitPingzheng;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutNull;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final TextView price;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView videoImagepaly;

  /**
   * Only bind calls this, after confirming that each argument is present.
   */
  private FragmentSpecialTaskBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit, @NonNull TextView desc, @NonNull TaskStepDoView doStepView, @NonNull EditText hitPingzheng, @NonNull LinearLayout layoutNext, @NonNull LinearLayout layoutNull, @NonNull LinearLayout layoutValue, @NonNull TextView price, @NonNull ScrollView scrollView, @NonNull TextView sum, @NonNull TextView title, @NonNull TextView tvLast, @NonNull TextView tvNext, @NonNull TextView tvUsername, @NonNull TextView tvValue, @NonNull ImageView videoImage, @NonNull ImageView videoImagepaly) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.desc = desc;
    this.doStepView = doStepView;
    this.hitPingzheng = hitPingzheng;
    this.layoutNext = layoutNext;
    this.layoutNull = layoutNull;
    this.layoutValue = layoutValue;
    this.price = price;
    this.scrollView = scrollView;
    this.sum = sum;
    this.title = title;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.tvUsername = tvUsername;
    this.tvValue = tvValue;
    this.videoImage = videoImage;
    this.videoImagepaly = videoImagepaly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentSpecialTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_special_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialTaskBinding bind(@NonNull View rootView) {
    // Lookups follow a fixed order and id is updated before each one, so the first missing view
    // decides the message. If btn_submit through price exist but scrollView does not, control
    // breaks with id = R.id.scrollView, and later IDs such as title are never checked.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.doStepView;
      TaskStepDoView doStepView = ViewBindings.findChildViewById(rootView, id);
      if (doStepView == null) {
        break missingId;
      }

      id = R.id.hitPingzheng;
      EditText hitPingzheng = ViewBindings.findChildViewById(rootView, id);
      if (hitPingzheng == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layout_null;
      LinearLayout layoutNull = ViewBindings.findChildViewById(rootView, id);
      if (layoutNull == null) {
        break missingId;
      }

      id = R.id.layout_value;
      LinearLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoImagepaly;
      ImageView videoImagepaly = ViewBindings.findChildViewById(rootView, id);
      if (videoImagepaly == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new FragmentSpecialTaskBinding((FrameLayout) rootView, btnSubmit, desc, doStepView, hitPingzheng, layoutNext, layoutNull, layoutValue, price, scrollView, sum, title, tvLast, tvNext, tvUsername, tvValue, videoImage, videoImagepaly);
    }
    // getResourceName converts the recorded int ID into its full resource name so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
