/*
 * Binds the actitvity_add_task layout to typed fields. Either inflate overload builds the view
 * tree and hands its root to bind, which looks each child up by id, throws at the first one not
 * found, and otherwise builds one instance holding every view. The instance holds only view
 * references and owns no other state.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

/**
 * Every view field is final and set once by the private constructor, so instances come only from
 * bind, which has already checked that none is null.
 */
public final class ActitvityAddTaskBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same View that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnOk2;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final EditText editValue;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivAddVideoMask;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final LinearLayout llTaskEg;

  @NonNull
  public final LinearLayout llTaskEg2;

  @NonNull
  public final TextView tvDoubleTask;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvSingleTask;

  @NonNull
  public final TextView tvTextTitle;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Only stores references; it does no lookups or checks and leaves the non-null guarantee to
   * bind.
   */
  private ActitvityAddTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnOk, @NonNull Button btnOk2, @NonNull EditText editContent, @NonNull EditText editTitle, @NonNull EditText editValue, @NonNull TextView endTime, @NonNull ImageView image, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView ivAddImage, @NonNull ImageView ivAddVideo, @NonNull ImageView ivAddVideoMask, @NonNull TextView labelValue, @NonNull LinearLayout llTaskEg, @NonNull LinearLayout llTaskEg2, @NonNull TextView tvDoubleTask, @NonNull TextView tvImageTitle, @NonNull TextView tvSingleTask, @NonNull TextView tvTextTitle, @NonNull TextView tvVideoTitle, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.back = back;
    this.btnOk = btnOk;
    this.btnOk2 = btnOk2;
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.editValue = editValue;
    this.endTime = endTime;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.ivAddImage = ivAddImage;
    this.ivAddVideo = ivAddVideo;
    this.ivAddVideoMask = ivAddVideoMask;
    this.labelValue = labelValue;
    this.llTaskEg = llTaskEg;
    this.llTaskEg2 = llTaskEg2;
    this.tvDoubleTask = tvDoubleTask;
    this.tvImageTitle = tvImageTitle;
    this.tvSingleTask = tvSingleTask;
    this.tvTextTitle = tvTextTitle;
    this.tvVideoTitle = tvVideoTitle;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActitvityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActitvityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attaching is
    // done by hand below; passing true here would make inflate return the parent instead of the
    // layout root.
    View root = inflater.inflate(R.layout.actitvity_add_task, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActitvityAddTaskBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each lookup sets id first and breaks out of this block on a null result; only when all 22
    // views are found does control reach the return inside it. Lookups run in field order, so the
    // first missing id in that order is the one reported.
    missingId: {
      id = R.id.back;
      // findChildViewById searches below rootView, and the result is cast to the declared type, so
      // a view with this id but another class fails with ClassCastException instead of a break.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_ok2;
      Button btnOk2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOk2 == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      // Example: if back through editTitle exist but edit_value is absent, the break happens here
      // with id equal to R.id.edit_value, and the message below names edit_value.
      id = R.id.edit_value;
      EditText editValue = ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_add_video;
      ImageView ivAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.iv_add_video_mask;
      ImageView ivAddVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideoMask == null) {
        break missingId;
      }

      id = R.id.label_value;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      id = R.id.ll_task_eg;
      LinearLayout llTaskEg = ViewBindings.findChildViewById(rootView, id);
      if (llTaskEg == null) {
        break missingId;
      }

      id = R.id.ll_task_eg2;
      LinearLayout llTaskEg2 = ViewBindings.findChildViewById(rootView, id);
      if (llTaskEg2 == null) {
        break missingId;
      }

      id = R.id.tv_double_task;
      TextView tvDoubleTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleTask == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_single_task;
      TextView tvSingleTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTask == null) {
        break missingId;
      }

      id = R.id.tv_text_title;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The last check; passing it means every constructor argument is non-null.
      id = R.id.videoPlay;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActitvityAddTaskBinding((LinearLayout) rootView, back, btnOk, btnOk2, editContent, editTitle, editValue, endTime, image, image1, image2, ivAddImage, ivAddVideo, ivAddVideoMask, labelValue, llTaskEg, llTaskEg2, tvDoubleTask, tvImageTitle, tvSingleTask, tvTextTitle, tvVideoTitle, videoPlay);
    }
    // Reached only by a break; getResourceName turns the int id into a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never see a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
