/*
 * Gives typed access to the views of the activity_team_special_task layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child by id, stops at the first one absent and throws using
 * that id's resource name; otherwise it passes every view to the private constructor. The
 * resulting object only holds fixed references and keeps no other state.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class ActivityTeamSpecialTaskBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout before storing it here, so a layout whose root is
   * another type fails in bind with ClassCastException; getRoot is the only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final RelativeLayout rlPublishTask;

  @NonNull
  public final RelativeLayout rlReviewTask;

  @NonNull
  public final TextView tvPublishRing;

  @NonNull
  public final TextView tvPublishTask;

  @NonNull
  public final TextView tvReviewRing;

  @NonNull
  public final TextView tvReviewTask;

  @NonNull
  public final TextView tvTitleBar;

  private ActivityTeamSpecialTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout fragmentContent, @NonNull RelativeLayout rlPublishTask,
      @NonNull RelativeLayout rlReviewTask, @NonNull TextView tvPublishRing,
      @NonNull TextView tvPublishTask, @NonNull TextView tvReviewRing, @NonNull TextView tvReviewTask,
      @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentContent = fragmentContent;
    this.rlPublishTask = rlPublishTask;
    this.rlReviewTask = rlReviewTask;
    this.tvPublishRing = tvPublishRing;
    this.tvPublishTask = tvPublishTask;
    this.tvReviewRing = tvReviewRing;
    this.tvReviewTask = tvReviewTask;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamSpecialTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamSpecialTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params and
    // returns the layout's own root rather than parent; attaching is done separately below. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_team_special_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamSpecialTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id;
    // reaching the return means all nine views were found.
    missingId: {
      id = R.id.back;
      // The generic result is cast by this assignment, so a view under this id that is not an
      // ImageView fails with ClassCastException instead of the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.rl_publish_task;
      RelativeLayout rlPublishTask = ViewBindings.findChildViewById(rootView, id);
      if (rlPublishTask == null) {
        break missingId;
      }

      id = R.id.rl_review_task;
      RelativeLayout rlReviewTask = ViewBindings.findChildViewById(rootView, id);
      if (rlReviewTask == null) {
        break missingId;
      }

      id = R.id.tv_publish_ring;
      TextView tvPublishRing = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishRing == null) {
        break missingId;
      }

      id = R.id.tv_publish_task;
      TextView tvPublishTask = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTask == null) {
        break missingId;
      }

      id = R.id.tv_review_ring;
      TextView tvReviewRing = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewRing == null) {
        break missingId;
      }

      id = R.id.tv_review_task;
      TextView tvReviewTask = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTask == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      return new ActivityTeamSpecialTaskBinding((LinearLayout) rootView, back, fragmentContent,
          rlPublishTask, rlReviewTask, tvPublishRing, tvPublishTask, tvReviewRing, tvReviewTask,
          tvTitleBar);
    }
    // Lookups run in the order above, so if both tv_publish_ring and tv_title_bar were absent,
    // only tv_publish_ring would be named. getResourceName gives the id's readable resource name
    // instead of its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
