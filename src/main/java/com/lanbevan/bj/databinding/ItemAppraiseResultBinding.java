/*
 * Gives typed access to the sixteen child views of one appraisal result item, including three
 * images, a circular head image, four SeekbarShowTextView score bars and several texts and
 * containers. The inflate overloads create the tree from R.layout.item_appraise_result and pass it
 * to bind. bind is also the entry point for a view that was inflated elsewhere, such as a recycled
 * list row. bind looks up every child in a fixed order and fails on the first miss, so the holder
 * is only built when all sixteen are present.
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
import com.lanbevan.bj.view.SeekbarShowTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAppraiseResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appraiseImage1;

  @NonNull
  public final ImageView appraiseImage2;

  @NonNull
  public final ImageView appraiseImage3;

  /**
   * A CircleImageView from the de.hdodenhof library; bind casts the view with R.id.headImage to
   * this type.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutScore;

  /**
   * The four score bars use the app's own SeekbarShowTextView, so each view with these IDs must be
   * that class or a subclass of it.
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

  /**
   * Typed as LinearLayout, not TextView, so only container methods are available on it without a
   * cast.
   */
  @NonNull
  public final LinearLayout tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private so that instances come only from bind, which passes in views it has already checked
   * for null.
   */
  private ItemAppraiseResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appraiseImage1, @NonNull ImageView appraiseImage2,
      @NonNull ImageView appraiseImage3, @NonNull CircleImageView headImage,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout layoutMore,
      @NonNull LinearLayout layoutScore, @NonNull SeekbarShowTextView seekbar,
      @NonNull SeekbarShowTextView seekbar2, @NonNull SeekbarShowTextView seekbar3,
      @NonNull SeekbarShowTextView seekbar4, @NonNull TextView tvAppraise,
      @NonNull TextView tvAppraiseContent, @NonNull LinearLayout tvShare,
      @NonNull TextView tvTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.appraiseImage1 = appraiseImage1;
    this.appraiseImage2 = appraiseImage2;
    this.appraiseImage3 = appraiseImage3;
    this.headImage = headImage;
    this.layoutImage = layoutImage;
    this.layoutMore = layoutMore;
    this.layoutScore = layoutScore;
    this.seekbar = seekbar;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.tvAppraise = tvAppraise;
    this.tvAppraiseContent = tvAppraiseContent;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppraiseResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppraiseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only helps the inflater create layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.item_appraise_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppraiseResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup; falling out of it always
    // leads to the exception below.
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

      id = R.id.headImage;
      // findChildViewById is generic, so the result is cast to CircleImageView on assignment; a
      // view of another class under this ID throws ClassCastException here rather than returning
      // null.
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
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
      // The four seekbar lookups run in numeric order, so if seekbar2 and seekbar4 are both
      // absent, only seekbar2 is reported.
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

      id = R.id.tv_share;
      // The view is cast to LinearLayout here; a TextView placed under R.id.tv_share would fail
      // this cast.
      LinearLayout tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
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

      // The argument order must match the constructor parameters exactly; several are the same
      // type, so swapping two would compile but bind the wrong views.
      return new ItemAppraiseResultBinding((LinearLayout) rootView, appraiseImage1, appraiseImage2,
          appraiseImage3, headImage, layoutImage, layoutMore, layoutScore, seekbar, seekbar2,
          seekbar3, seekbar4, tvAppraise, tvAppraiseContent, tvShare, tvTime, tvUsername);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message readable; for example, a missing tv_time reports that ID's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
