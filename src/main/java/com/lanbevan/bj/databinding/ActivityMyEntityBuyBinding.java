/*
 * Binds the activity_my_entity_buy layout to a holder with twelve required views, among them a
 * search field, a shop grid and a SmartRefreshLayout. inflate expands the layout and delegates to
 * bind, which looks up each ID in turn beneath the root. bind returns a filled holder only if
 * every lookup succeeds, and otherwise throws naming the first missing ID. Once built, the
 * holder's fields and root never change, so one instance can be kept for the life of the screen.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyEntityBuyBinding implements ViewBinding {
  /**
   * The view passed into bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared and looked up as TextView, so any view class under btn_import that extends TextView
   * satisfies bind.
   */
  @NonNull
  public final TextView btnImport;

  @NonNull
  public final EditText etKey;

  /**
   * Only the GridView widget is held here; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final GridView gridShop;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * A SmartRefreshLayout from the scwang smart refresh library, looked up and cast like every
   * other field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Only bind calls this private constructor, and only once every argument has been found
   * non-null.
   */
  private ActivityMyEntityBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView btnImport, @NonNull EditText etKey, @NonNull GridView gridShop, @NonNull ImageView imageSearch, @NonNull LinearLayout layoutSearch, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView20, @NonNull TextView tvCancel, @NonNull TextView tvSearch, @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.back = back;
    this.btnImport = btnImport;
    this.etKey = etKey;
    this.gridShop = gridShop;
    this.imageSearch = imageSearch;
    this.layoutSearch = layoutSearch;
    this.refreshLayout = refreshLayout;
    this.textView20 = textView20;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEntityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEntityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false so that the result is the layout's
    // own root; the parent is still used for layout params when one is given.
    View root = inflater.inflate(R.layout.activity_my_entity_buy, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated view; this branch needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEntityBuyBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block with id still set to that lookup's ID, which the
    // code after the block reports.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_import;
      TextView btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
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

      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // textView20 is required just like the other views; if it is removed from the layout, bind
      // throws here.
      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMyEntityBuyBinding((LinearLayout) rootView, back, btnImport, etKey, gridShop, imageSearch, layoutSearch, refreshLayout, textView20, tvCancel, tvSearch, tvType1, tvType2);
    }
    // Example: with et_key absent, the lookups for back and btn_import pass, the et_key lookup
    // returns null, and the message names et_key, not any later ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
