/*
 * Gives typed, non-null access to the views of the apprise_verification_activity layout. Inflating
 * produces a root that is passed straight to bind. bind resolves 26 ids beneath the root, one
 * after another, and reports the first missing one by its resource name. After all of them
 * resolve, the constructor fixes the root and every child in final fields, so one binding always
 * refers to one hierarchy.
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
import com.lanbevan.bj.view.StretchyGridView;

/**
 * The constructor is private and the class final, so inflate and bind are the only ways to get an
 * instance.
 */
public final class AppriseVerificationActivityBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is declared LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This field is typed as a bare View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View divider2;

  /**
   * The field uses the project's own StretchyGridView type, so the layout must declare that exact
   * class, or a subclass of it, under grid_shop.
   */
  @NonNull
  public final StretchyGridView gridShop;

  @NonNull
  public final ImageView imageMini;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final FrameLayout layoutImageView;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutShareImage;

  @NonNull
  public final LinearLayout layoutShareMini;

  @NonNull
  public final LinearLayout layoutShareVideo;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvShareImage;

  @NonNull
  public final TextView tvShareMini;

  @NonNull
  public final TextView tvSharePrice;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvShareVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView videoImagepaly;

  private AppriseVerificationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull View divider2, @NonNull StretchyGridView gridShop,
      @NonNull ImageView imageMini, @NonNull ImageView imageOne, @NonNull ImageView imageView,
      @NonNull FrameLayout layoutFrame, @NonNull FrameLayout layoutImageView,
      @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutShareImage,
      @NonNull LinearLayout layoutShareMini, @NonNull LinearLayout layoutShareVideo,
      @NonNull ImageView shareImage, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvShareImage, @NonNull TextView tvShareMini, @NonNull TextView tvSharePrice,
      @NonNull TextView tvShareText, @NonNull TextView tvShareVideo, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitleBar,
      @NonNull ImageView videoImage, @NonNull ImageView videoImagepaly) {
    this.rootView = rootView;
    this.back = back;
    this.divider2 = divider2;
    this.gridShop = gridShop;
    this.imageMini = imageMini;
    this.imageOne = imageOne;
    this.imageView = imageView;
    this.layoutFrame = layoutFrame;
    this.layoutImageView = layoutImageView;
    this.layoutOne = layoutOne;
    this.layoutShareImage = layoutShareImage;
    this.layoutShareMini = layoutShareMini;
    this.layoutShareVideo = layoutShareVideo;
    this.shareImage = shareImage;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvShareImage = tvShareImage;
    this.tvShareMini = tvShareMini;
    this.tvSharePrice = tvSharePrice;
    this.tvShareText = tvShareText;
    this.tvShareVideo = tvShareVideo;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitleBar = tvTitleBar;
    this.videoImage = videoImage;
    this.videoImagepaly = videoImagepaly;
  }

  /**
   * Always returns the instance stored at construction, never a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppriseVerificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container supplies layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppriseVerificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value equal to the inflated root. Attaching,
    // when requested, happens in the next step, and parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.apprise_verification_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before binding, so if an id is missing the exception is thrown after the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static AppriseVerificationActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit for every failed lookup. Each break leaves id set to
    // the id that could not be found, and a full pass ends in the return instead.
    missingId: {
      id = R.id.back;
      // The first null stops the search. Any later ids that are also missing go unreported until
      // this one is present.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.grid_shop;
      // The generic lookup is cast at assignment. A grid_shop view of another class throws
      // ClassCastException here, not the missing-view exception.
      StretchyGridView gridShop = ViewBindings.findChildViewById(rootView, id);
      if (gridShop == null) {
        break missingId;
      }

      id = R.id.image_mini;
      ImageView imageMini = ViewBindings.findChildViewById(rootView, id);
      if (imageMini == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.layout_image_view;
      FrameLayout layoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageView == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_share_image;
      LinearLayout layoutShareImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareImage == null) {
        break missingId;
      }

      id = R.id.layout_share_mini;
      LinearLayout layoutShareMini = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareMini == null) {
        break missingId;
      }

      id = R.id.layout_share_video;
      LinearLayout layoutShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareVideo == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_share_image;
      TextView tvShareImage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImage == null) {
        break missingId;
      }

      id = R.id.tv_share_mini;
      TextView tvShareMini = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMini == null) {
        break missingId;
      }

      id = R.id.tv_share_price;
      TextView tvSharePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePrice == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      id = R.id.tv_share_video;
      TextView tvShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // This is the final lookup; if it succeeds, all 26 views are present.
      id = R.id.videoImagepaly;
      ImageView videoImagepaly = ViewBindings.findChildViewById(rootView, id);
      if (videoImagepaly == null) {
        break missingId;
      }

      // The root is cast to LinearLayout with no type check, so any other root type fails with
      // ClassCastException. The argument order must match the constructor's parameter list,
      // because that order decides which view lands in which field.
      return new AppriseVerificationActivityBinding((LinearLayout) rootView, back, divider2,
          gridShop, imageMini, imageOne, imageView, layoutFrame, layoutImageView, layoutOne,
          layoutShareImage, layoutShareMini, layoutShareVideo, shareImage, tvPrice1, tvPrice2,
          tvShareImage, tvShareMini, tvSharePrice, tvShareText, tvShareVideo, tvTitle, tvTitle1,
          tvTitle2, tvTitleBar, videoImage, videoImagepaly);
    }
    // Only a break reaches this line. getResourceName converts the raw id into its resource name,
    // so the message shows something ending in id/videoImagepaly instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, which callers catching only other exception
    // types will not handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
