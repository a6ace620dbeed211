/*
 * Binds the activity_rookie_task layout to typed view references, so callers reach each widget
 * through a field instead of repeated id lookups. Callers either inflate the layout through one of
 * the inflate overloads, which funnel into bind, or pass an already inflated root straight to
 * bind. Bind looks up every required child in a fixed order. It constructs the holder only when
 * all of them exist, and otherwise throws naming the first absent id. The resulting object keeps
 * the root and its children and exposes them without further lookups.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.TaskStepDoView;

/**
 * Instances come only from bind, because the constructor is private, so every non-null field was
 * found under the root passed to bind.
 */
public final class ActivityRookieTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, and typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View divider2;

  /**
   * Project-specific view type that the lookup in bind assigns through a generic cast, so a view
   * with this id but of another class fails with ClassCastException.
   */
  @NonNull
  public final TaskStepDoView doStepView;

  @NonNull
  public final TextView hideText;

  @NonNull
  public final EditText hitPingzheng;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final ProgressBar loadingSubmit;

  @NonNull
  public final TextView price;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submit;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTencent;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView videoImagepaly;

  /**
   * Stores references only and performs no lookups or checks, so the non-null guarantee rests on
   * bind having rejected missing views first.
   */
  private ActivityRookieTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView desc, @NonNull View divider2, @NonNull TaskStepDoView doStepView,
      @NonNull TextView hideText, @NonNull EditText hitPingzheng, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout layoutUser, @NonNull LinearLayout layoutValue,
      @NonNull ProgressBar loadingSubmit, @NonNull TextView price, @NonNull ScrollView scrollView,
      @NonNull Button submit, @NonNull RelativeLayout submitLayout, @NonNull TextView sum,
      @NonNull TextView textView5, @NonNull TextView title, @NonNull TextView tvLast,
      @NonNull TextView tvNext, @NonNull TextView tvPrice, @NonNull TextView tvTencent,
      @NonNull TextView tvTitleBar, @NonNull TextView tvUsername, @NonNull TextView tvValue,
      @NonNull ImageView videoImage, @NonNull ImageView videoImagepaly) {
    this.rootView = rootView;
    this.back = back;
    this.desc = desc;
    this.divider2 = divider2;
    this.doStepView = doStepView;
    this.hideText = hideText;
    this.hitPingzheng = hitPingzheng;
    this.layoutNext = layoutNext;
    this.layoutUser = layoutUser;
    this.layoutValue = layoutValue;
    this.loadingSubmit = loadingSubmit;
    this.price = price;
    this.scrollView = scrollView;
    this.submit = submit;
    this.submitLayout = submitLayout;
    this.sum = sum;
    this.textView5 = textView5;
    this.title = title;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.tvPrice = tvPrice;
    this.tvTencent = tvTencent;
    this.tvTitleBar = tvTitleBar;
    this.tvUsername = tvUsername;
    this.tvValue = tvValue;
    this.videoImage = videoImage;
    this.videoImagepaly = videoImagepaly;
  }

  /**
   * Returns the root passed to bind, narrowed to LinearLayout so callers get the more specific
   * type the ViewBinding contract allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityRookieTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRookieTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the inflater build layout params from the
    // parent without adding the view, so attachment happens only in the explicit step below.
    View root = inflater.inflate(R.layout.activity_rookie_task, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; the single-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a missing child surfaces as the exception thrown by bind even
    // after inflation succeeded.
    return bind(root);
  }

  /**
   * Throws NullPointerException when any of the 26 required children is absent, and
   * ClassCastException when the root is not a LinearLayout or a child has another type.
   */
  @NonNull
  public static ActivityRookieTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Code after this labelled block is reachable only by break, because a full pass returns from
    // inside the block, so id there always holds the id that failed. For example, if back and desc
    // are found but divider2 is not, id equals R.id.divider2 when control leaves the block.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView and returns null rather than
      // throwing when the id is absent.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.doStepView;
      TaskStepDoView doStepView = ViewBindings.findChildViewById(rootView, id);
      if (doStepView == null) {
        break missingId;
      }

      id = R.id.hideText;
      TextView hideText = ViewBindings.findChildViewById(rootView, id);
      if (hideText == null) {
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

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.layout_value;
      LinearLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.loadingSubmit;
      ProgressBar loadingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loadingSubmit == null) {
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

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      RelativeLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tencent;
      TextView tvTencent = ViewBindings.findChildViewById(rootView, id);
      if (tvTencent == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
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

      // The cast runs only after all lookups succeed, so an ill-typed root is reported as
      // ClassCastException, not as a missing id.
      return new ActivityRookieTaskBinding((LinearLayout) rootView, back, desc, divider2,
          doStepView, hideText, hitPingzheng, layoutNext, layoutUser, layoutValue, loadingSubmit,
          price, scrollView, submit, submitLayout, sum, textView5, title, tvLast, tvNext, tvPrice,
          tvTencent, tvTitleBar, tvUsername, tvValue, videoImage, videoImagepaly);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view; it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
