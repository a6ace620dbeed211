/*
 * Binds the appraise_zy_item layout, whose root must be a LinearLayout, to 24 typed final fields,
 * one for each required child view. Both inflate methods produce the view tree and then pass it to
 * bind, which is also the entry point for a tree inflated elsewhere. bind resolves the ids one
 * after another and either builds the binding from all of them or throws with the name of the
 * first id it could not find. After construction the fields never change, and no other state is
 * kept.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.SeekbarShowTextView;

/**
 * Implements ViewBinding, so getRoot gives generic callers the row's root view while the public
 * fields give typed access to each child.
 */
public final class AppraiseZyItemBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot; it is the very view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appraiseImage1;

  @NonNull
  public final ImageView appraiseImage2;

  @NonNull
  public final ImageView appraiseImage3;

  /**
   * The six appraiseImage fields are resolved from appraise_image1 through appraise_image6 in
   * numeric order, so with several of them missing the error names the lowest-numbered one.
   */
  @NonNull
  public final ImageView appraiseImage4;

  @NonNull
  public final ImageView appraiseImage5;

  @NonNull
  public final ImageView appraiseImage6;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final FrameLayout layoutFrame;

  /**
   * Typed as plain View, so the layout may declare any view class under layout_frame_line without
   * breaking the lookup.
   */
  @NonNull
  public final View layoutFrameLine;

  /**
   * layoutImage1 and layoutImage2 come from the ids layout_image1 and layout_image2; both are
   * required, like every other field here.
   */
  @NonNull
  public final LinearLayout layoutImage1;

  @NonNull
  public final LinearLayout layoutImage2;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final SeekbarShowTextView seekbar;

  @NonNull
  public final SeekbarShowTextView seekbar2;

  @NonNull
  public final SeekbarShowTextView seekbar3;

  @NonNull
  public final SeekbarShowTextView seekbar4;

  @NonNull
  public final TextView tvAppraise;

  @NonNull
  public final TextView tvAppraiseContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYanTag;

  @NonNull
  public final ImageView videoImage1;

  @NonNull
  public final TextView videoTag;

  /**
   * Reachable only from bind, which guarantees that each argument was found and is non-null.
   */
  private AppraiseZyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appraiseImage1, @NonNull ImageView appraiseImage2,
      @NonNull ImageView appraiseImage3, @NonNull ImageView appraiseImage4,
      @NonNull ImageView appraiseImage5, @NonNull ImageView appraiseImage6,
      @NonNull LinearLayout btnShare, @NonNull ImageView imageUp, @NonNull FrameLayout layoutFrame,
      @NonNull View layoutFrameLine, @NonNull LinearLayout layoutImage1,
      @NonNull LinearLayout layoutImage2, @NonNull LinearLayout layoutMore,
      @NonNull LinearLayout layoutScore, @NonNull SeekbarShowTextView seekbar,
      @NonNull SeekbarShowTextView seekbar2, @NonNull SeekbarShowTextView seekbar3,
      @NonNull SeekbarShowTextView seekbar4, @NonNull TextView tvAppraise,
      @NonNull TextView tvAppraiseContent, @NonNull TextView tvTime, @NonNull TextView tvYanTag,
      @NonNull ImageView videoImage1, @NonNull TextView videoTag) {
    this.rootView = rootView;
    this.appraiseImage1 = appraiseImage1;
    this.appraiseImage2 = appraiseImage2;
    this.appraiseImage3 = appraiseImage3;
    this.appraiseImage4 = appraiseImage4;
    this.appraiseImage5 = appraiseImage5;
    this.appraiseImage6 = appraiseImage6;
    this.btnShare = btnShare;
    this.imageUp = imageUp;
    this.layoutFrame = layoutFrame;
    this.layoutFrameLine = layoutFrameLine;
    this.layoutImage1 = layoutImage1;
    this.layoutImage2 = layoutImage2;
    this.layoutMore = layoutMore;
    this.layoutScore = layoutScore;
    this.seekbar = seekbar;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.tvAppraise = tvAppraise;
    this.tvAppraiseContent = tvAppraiseContent;
    this.tvTime = tvTime;
    this.tvYanTag = tvYanTag;
    this.videoImage1 = videoImage1;
    this.videoTag = videoTag;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which bind has already enforced with
   * its cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the returned root is unattached, and its layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static AppraiseZyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Delegates all view lookup to bind, so both inflate paths and direct bind calls share one set
   * of checks and one failure message.
   */
  @NonNull
  public static AppraiseZyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent to build layout
    // parameters while still returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.appraise_zy_item, parent, false);
    // Attaching after inflation keeps root pointing at the row itself; a null parent together with
    // attachToParent true ends in a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 24 required ids in declaration order and only builds a binding when all of them
   * are present below rootView.
   */
  @NonNull
  public static AppraiseZyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call, and
    // control falls to the error path with id still set to the missing view's id.
    missingId: {
      id = R.id.appraise_image1;
      ImageView appraiseImage1 = ViewBindings.findChildViewById(rootView, id);
      if (appraiseImage1 == null) {
        break missingId;
      }

      id = R.id.appraise_image2;
      ImageView appraiseImage2 = ViewBindings.findChildViewById(rootView, id);
      if (appraiseImage2 == null) {
        break missingId;
      }

      id = R.id.appraise_image3;
      ImageView appraiseImage3 = ViewBindings.findChildViewById(rootView, id);
      if (appraiseImage3 == null) {
        break missingId;
      }

      id = R.id.appraise_image4;
      ImageView appraiseImage4 = ViewBindings.findChildViewById(rootView, id);
      if (appraiseImage4 == null) {
        break missingId;
      }

      id = R.id.appraise_image5;
      ImageView appraiseImage5 = ViewBindings.findChildViewById(rootView, id);
      if (appraiseImage5 == null) {
        break missingId;
      }

      id = R.id.appraise_image6;
      ImageView appraiseImage6 = ViewBindings.findChildViewById(rootView, id);
      if (appraiseImage6 == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.image_up;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.layout_frame_line;
      View layoutFrameLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrameLine == null) {
        break missingId;
      }

      id = R.id.layout_image1;
      LinearLayout layoutImage1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage1 == null) {
        break missingId;
      }

      id = R.id.layout_image2;
      LinearLayout layoutImage2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage2 == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekbarShowTextView seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      SeekbarShowTextView seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar3;
      SeekbarShowTextView seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }

      id = R.id.seekbar4;
      SeekbarShowTextView seekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.tv_appraise;
      TextView tvAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraise == null) {
        break missingId;
      }

      id = R.id.tv_appraise_content;
      TextView tvAppraiseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_yan_tag;
      TextView tvYanTag = ViewBindings.findChildViewById(rootView, id);
      if (tvYanTag == null) {
        break missingId;
      }

      // The lookup casts the found view to ImageView without checking, so a different view class
      // under videoImage1 fails at this assignment with a ClassCastException rather than with the
      // missing-view error.
      id = R.id.videoImage1;
      ImageView videoImage1 = ViewBindings.findChildViewById(rootView, id);
      if (videoImage1 == null) {
        break missingId;
      }

      id = R.id.video_tag;
      TextView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null; the LinearLayout cast still fails with
      // a ClassCastException if the layout root is another type.
      return new AppraiseZyItemBinding((LinearLayout) rootView, appraiseImage1, appraiseImage2,
          appraiseImage3, appraiseImage4, appraiseImage5, appraiseImage6, btnShare, imageUp,
          layoutFrame, layoutFrameLine, layoutImage1, layoutImage2, layoutMore, layoutScore,
          seekbar, seekbar2, seekbar3, seekbar4, tvAppraise, tvAppraiseContent, tvTime, tvYanTag,
          videoImage1, videoTag);
    }
    // Converts the last id tried into its resource name; if only tv_yan_tag were absent, every
    // earlier lookup would succeed, id would hold R.id.tv_yan_tag and its name would go into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying the readable resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
