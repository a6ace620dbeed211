/*
 * Binds the activity_feedback layout: two EditTexts, a ProgressBar, a submit Button and two
 * ImageViews under a LinearLayout root. inflate creates the tree and always defers to bind. bind
 * finds each required view by id in a fixed order and builds the instance only when all six exist.
 * Otherwise it throws a NullPointerException that names the first id it could not find.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText content;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText title;

  @NonNull
  public final ImageView videoImage;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull EditText content, @NonNull ProgressBar loading, @NonNull Button submit, @NonNull EditText title, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.loading = loading;
    this.submit = submit;
    this.title = title;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent afterwards only if attachToParent is true.
    // A true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so when the block is left early, id
    // identifies the view that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading;
      // Like every lookup here, this searches the descendants of rootView. A view with this id
      // that has a different type causes a ClassCastException instead of the missing-view path.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, back, content, loading, submit, title, videoImage);
    }
    // Example: with content missing, back resolves, id becomes R.id.content, the check breaks out,
    // and the message ends with the resource name for id/content. Later ids such as submit are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
