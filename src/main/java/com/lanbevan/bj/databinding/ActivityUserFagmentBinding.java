/*
 * Binds the views of the activity_user_fagment layout to typed, final fields, so callers reach
 * them without their own id lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind; a caller that already has an inflated root can call bind directly.
 * bind looks up fourteen ids in a fixed order and constructs the object only once every one is
 * found. As a result, each public field is non-null for the life of the instance. getRoot returns
 * the top-level LinearLayout, for use as a content view or for adding to a container.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.MyGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserFagmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private so it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridShop;

  /**
   * Typed as MyGridView rather than GridView, so the view with id grid_shop1 in the layout must be
   * of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final MyGridView gridShop1;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageShareBbj;

  @NonNull
  public final LinearLayout layoutPage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvNull1;

  @NonNull
  public final TextView tvNull2;

  @NonNull
  public final TextView tvShow;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter only after
   * all lookups have succeeded.
   */
  private ActivityUserFagmentBinding(@NonNull LinearLayout rootView, @NonNull GridView gridShop,
      @NonNull MyGridView gridShop1, @NonNull CircleImageView headImage,
      @NonNull ImageView imageShare, @NonNull ImageView imageShareBbj,
      @NonNull LinearLayout layoutPage, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ScrollView scrollView, @NonNull TextView tvDel, @NonNull TextView tvName,
      @NonNull TextView tvNull, @NonNull TextView tvNull1, @NonNull TextView tvNull2,
      @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.gridShop = gridShop;
    this.gridShop1 = gridShop1;
    this.headImage = headImage;
    this.imageShare = imageShare;
    this.imageShareBbj = imageShareBbj;
    this.layoutPage = layoutPage;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvNull = tvNull;
    this.tvNull1 = tvNull1;
    this.tvNull2 = tvNull2;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static ActivityUserFagmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view is the
    // layout's own root rather than the parent, which bind needs for its lookups and its
    // LinearLayout cast. A non-null parent still supplies layout params, and the view is attached
    // by addView afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_user_fagment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is checked in declaration order. For example, if grid_shop and grid_shop1 are found
   * but headImage is not, the block is left at the third check, id still holds R.id.headImage, and
   * the exception names that resource.
   */
  @NonNull
  public static ActivityUserFagmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.grid_shop;
      GridView gridShop = ViewBindings.findChildViewById(rootView, id);
      if (gridShop == null) {
        break missingId;
      }

      id = R.id.grid_shop1;
      MyGridView gridShop1 = ViewBindings.findChildViewById(rootView, id);
      if (gridShop1 == null) {
        break missingId;
      }

      id = R.id.headImage;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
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

      id = R.id.layout_page;
      LinearLayout layoutPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_null1;
      TextView tvNull1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNull1 == null) {
        break missingId;
      }

      id = R.id.tv_null2;
      TextView tvNull2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNull2 == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout. The found views are passed in the
      // same order as the constructor parameters.
      return new ActivityUserFagmentBinding((LinearLayout) rootView, gridShop, gridShop1, headImage,
          imageShare, imageShareBbj, layoutPage, refreshLayout, scrollView, tvDel, tvName, tvNull,
          tvNull1, tvNull2, tvShow);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // tells which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
