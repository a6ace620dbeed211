/*
 * Binds the views of the shop-entity manager layout to typed, final public fields so an activity
 * can reach them without repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.activity_shop_entity_manager and pass it to bind. bind looks up 28 child ids in a fixed
 * order and only then calls the private constructor, so a caller either gets an object with every
 * field filled or an exception. getRoot hands back the top LinearLayout for the caller to display
 * or attach.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each field is final and holds the view found for its id when the binding was made.
 */
public final class ActivityShopEntityManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etKey;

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
  public final LinearLayout layoutManager;

  @NonNull
  public final LinearLayout layoutNull;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutShop;

  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A second SmartRefreshLayout with its own id, looked up separately from refreshLayout, so each
   * can be configured independently.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  private ActivityShopEntityManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull View divider2, @NonNull EditText etKey, @NonNull GridView gridShop,
      @NonNull CircleImageView headImage, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView imageShare,
      @NonNull ImageView imageShareBbj, @NonNull LinearLayout layoutFour,
      @NonNull LinearLayout layoutImage1, @NonNull LinearLayout layoutImage2,
      @NonNull LinearLayout layoutManager, @NonNull LinearLayout layoutNull,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutShop,
      @NonNull SlideRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SmartRefreshLayout refreshLayout1, @NonNull TextView tvCancel,
      @NonNull TextView tvName, @NonNull TextView tvNull, @NonNull TextView tvSearch,
      @NonNull TextView tvType1, @NonNull TextView tvType2, @NonNull TextView tvType3) {
    this.rootView = rootView;
    this.back = back;
    this.divider2 = divider2;
    this.etKey = etKey;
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
    this.layoutManager = layoutManager;
    this.layoutNull = layoutNull;
    this.layoutSearch = layoutSearch;
    this.layoutShop = layoutShop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshLayout1 = refreshLayout1;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvNull = tvNull;
    this.tvSearch = tvSearch;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopEntityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopEntityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attach
    // set, LayoutInflater returns the parent instead of the new root, and bind must receive the
    // layout's own root. Passing parent here still lets the root take layout params that parent
    // understands.
    View root = inflater.inflate(R.layout.activity_shop_entity_manager, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so callers
    // asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so a layout edit that drops one of
    // these views fails at inflation rather than later when the field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityShopEntityManagerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if back and
      // divider2 are found but et_key is not, id still holds R.id.et_key when the block is left,
      // the message names et_key, and grid_shop and later ids are never looked up.
      id = R.id.back;
      // findChildViewById searches the descendants of rootView and returns null on a miss; the
      // result is assigned straight to the expected widget type.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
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

      id = R.id.layout_manager;
      LinearLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
        break missingId;
      }

      id = R.id.layout_null;
      LinearLayout layoutNull = ViewBindings.findChildViewById(rootView, id);
      if (layoutNull == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_shop;
      LinearLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout1;
      SmartRefreshLayout refreshLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The cast of rootView happens here,
      // after the lookups, so a root that is not a LinearLayout fails with a ClassCastException
      // rather than the missing-view message.
      return new ActivityShopEntityManagerBinding((LinearLayout) rootView, back, divider2, etKey,
          gridShop, headImage, image1, image2, image3, image4, imageShare, imageShareBbj,
          layoutFour, layoutImage1, layoutImage2, layoutManager, layoutNull, layoutSearch,
          layoutShop, recyclerView, refreshLayout, refreshLayout1, tvCancel, tvName, tvNull,
          tvSearch, tvType1, tvType2, tvType3);
    }
    // Runs only after a break, so id is always the first id that was not found. getResourceName
    // gives the full package:type/entry form, such as com.lanbevan.bj:id/et_key, which makes the
    // message point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so the @NonNull return contract
    // of bind and both inflate overloads holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
