/*
 * Wraps the inflated appraise_result_item layout, whose root must be a LinearLayout, in an object
 * that exposes 22 of its child views as typed final fields. Callers either inflate the layout
 * through one of the two inflate methods or hand an already inflated view to bind, and both paths
 * end in bind. bind looks up every required id in a fixed order and throws on the first one it
 * cannot find, so it never returns a partly filled binding. Every public field is therefore
 * non-null once an instance exists, and the object holds no other state.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code written against that interface can reach the layout root through
 * getRoot without knowing which layout it holds.
 */
public final class AppraiseResultItemBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and reached only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appraiseImage1;

  @NonNull
  public final ImageView appraiseImage2;

  @NonNull
  public final ImageView appraiseImage3;

  @NonNull
  public final LinearLayout btnShare;

  /**
   * Declared as the library's CircleImageView, so the layout must use that class for headImage;
   * the generic lookup in bind casts without checking, and any other view class fails at this
   * assignment with a ClassCastException.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final View imageLine;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutScore;

  /**
   * The four SeekbarShowTextView fields map to the ids seekbar, seekbar2, seekbar3 and seekbar4 in
   * that order; keep names and ids matched when the layout changes.
   */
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
  public final TextView tvUsername;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView videoImagePaly;

  @NonNull
  public final View videoLine;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * against null.
   */
  private AppraiseResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appraiseImage1, @NonNull ImageView appraiseImage2,
      @NonNull ImageView appraiseImage3, @NonNull LinearLayout btnShare,
      @NonNull CircleImageView headImage, @NonNull View imageLine, @NonNull ImageView imageUp,
      @NonNull FrameLayout layoutFrame, @NonNull LinearLayout layoutImage,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutScore,
      @NonNull SeekbarShowTextView seekbar, @NonNull SeekbarShowTextView seekbar2,
      @NonNull SeekbarShowTextView seekbar3, @NonNull SeekbarShowTextView seekbar4,
      @NonNull TextView tvAppraise, @NonNull TextView tvAppraiseContent, @NonNull TextView tvTime,
      @NonNull TextView tvUsername, @NonNull ImageView videoImage, @NonNull ImageView videoImagePaly,
      @NonNull View videoLine) {
    this.rootView = rootView;
    this.appraiseImage1 = appraiseImage1;
    this.appraiseImage2 = appraiseImage2;
    this.appraiseImage3 = appraiseImage3;
    this.btnShare = btnShare;
    this.headImage = headImage;
    this.imageLine = imageLine;
    this.imageUp = imageUp;
    this.layoutFrame = layoutFrame;
    this.layoutImage = layoutImage;
    this.layoutMore = layoutMore;
    this.layoutScore = layoutScore;
    this.seekbar = seekbar;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.tvAppraise = tvAppraise;
    this.tvAppraiseContent = tvAppraiseContent;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
    this.videoImage = videoImage;
    this.videoImagePaly = videoImagePaly;
    this.videoLine = videoLine;
  }

  /**
   * Returns the same view object that bind received, so changes made through it act on the
   * displayed hierarchy directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static AppraiseResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, because
   * LayoutInflater returns the parent instead of the layout root when it attaches itself, and bind
   * needs the layout root.
   */
  @NonNull
  public static AppraiseResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appraise_result_item, parent, false);
    // With attachToParent true a null parent makes the next line throw a NullPointerException, so
    // parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks for each required id below rootView, in the order of the field declarations, and stops
   * at the first one that is absent.
   */
  @NonNull
  public static AppraiseResultItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // The labeled block takes the place of nested ifs: any failed lookup breaks past the return to
    // the error path, and the return is reached only when every lookup has succeeded.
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

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.headImage;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.image_line;
      View imageLine = ViewBindings.findChildViewById(rootView, id);
      if (imageLine == null) {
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

      id = R.id.layout_image;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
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

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoImagePaly;
      ImageView videoImagePaly = ViewBindings.findChildViewById(rootView, id);
      if (videoImagePaly == null) {
        break missingId;
      }

      id = R.id.video_line;
      View videoLine = ViewBindings.findChildViewById(rootView, id);
      if (videoLine == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type fails here
      // with a ClassCastException even after all children were found.
      return new AppraiseResultItemBinding((LinearLayout) rootView, appraiseImage1, appraiseImage2,
          appraiseImage3, btnShare, headImage, imageLine, imageUp, layoutFrame, layoutImage,
          layoutMore, layoutScore, seekbar, seekbar2, seekbar3, seekbar4, tvAppraise,
          tvAppraiseContent, tvTime, tvUsername, videoImage, videoImagePaly, videoLine);
    }
    // Turns the numeric id into its resource name for the message; if layout_more were absent, id
    // would still hold R.id.layout_more and the message would end with that name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
