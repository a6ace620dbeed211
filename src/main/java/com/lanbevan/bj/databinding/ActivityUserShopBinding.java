/*
 * Binds the views of the activity_user_shop layout to typed, final fields: a back image, four
 * numbered images, three nested linear layouts, a grid, a refresh layout and a name label. The
 * inflate overloads create the tree from that layout and delegate to bind, which finds all
 * fourteen ids and builds the object only when none is missing. Because construction is private
 * and happens only after every lookup succeeds, each public field is guaranteed non-null. getRoot
 * exposes the top-level LinearLayout that holds the rest.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserShopBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final GridView gridShop;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageShareBbj;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutImage1;

  @NonNull
  public final LinearLayout layoutImage2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Private constructor that only stores references. All checks happen in bind before it is
   * called.
   */
  private ActivityUserShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull GridView gridShop, @NonNull CircleImageView headImage, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView imageShare, @NonNull ImageView imageShareBbj,
      @NonNull LinearLayout layoutFour, @NonNull LinearLayout layoutImage1,
      @NonNull LinearLayout layoutImage2, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.back = back;
    this.gridShop = gridShop;
    this.headImage = headImage;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imageShare = imageShare;
    this.imageShareBbj = imageShareBbj;
    this.layoutFour = layoutFour;
    this.layoutImage1 = layoutImage1;
    this.layoutImage2 = layoutImage2;
    this.refreshLayout = refreshLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, leaving the caller to place the
   * returned root.
   */
  @NonNull
  public static ActivityUserShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself, not the parent.
    // bind relies on that when it searches for children and casts the root. The parent, if given,
    // still supplies layout params, and it adds the view itself only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from activity_user_shop. Lookups follow the field order
   * from back to tvName, so when several views are absent, only the first one in that order is
   * reported.
   */
  @NonNull
  public static ActivityUserShopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.grid_shop;
      GridView gridShop = ViewBindings.findChildViewById(rootView, id);
      if (gridShop == null) {
        break missingId;
      }

      id = R.id.headImage;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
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

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_share_bbj;
      ImageView imageShareBbj = ViewBindings.findChildViewById(rootView, id);
      if (imageShareBbj == null) {
        break missingId;
      }

      id = R.id.layout_four;
      LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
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

      // The id here is refreshLayout, not refresh_layout, matching how the layout names it.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. rootView must be a LinearLayout
      // for this cast to succeed.
      return new ActivityUserShopBinding((LinearLayout) rootView, back, gridShop, headImage, image1,
          image2, image3, image4, imageShare, imageShareBbj, layoutFour, layoutImage1, layoutImage2,
          refreshLayout, tvName);
    }
    // Resolves the id held at the failed check into its resource name, so the exception message
    // shows which required view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
