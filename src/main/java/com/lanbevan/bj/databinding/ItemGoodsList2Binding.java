/*
 * Holds typed references to the six child views of the item_goods_list2 layout: one OvalImageView,
 * a LinearLayout content container and four text views. The inflate overloads build the layout and
 * pass its root to bind, which also works on a view inflated elsewhere. bind resolves each child
 * by id in declaration order and builds the instance through the private constructor. A missing
 * child ends bind with a NullPointerException naming the first absent id.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.OvalImageView;

public final class ItemGoodsList2Binding implements ViewBinding {
  /**
   * Returned by getRoot; the view given to bind must be a LinearLayout, or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvalImageView image1;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvDianShow1;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvYanShow1;

  private ItemGoodsList2Binding(@NonNull LinearLayout rootView, @NonNull OvalImageView image1,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvDianShow1,
      @NonNull TextView tvPrice1, @NonNull TextView tvTitle1, @NonNull TextView tvYanShow1) {
    this.rootView = rootView;
    this.image1 = image1;
    this.layoutContent = layoutContent;
    this.tvDianShow1 = tvDianShow1;
    this.tvPrice1 = tvPrice1;
    this.tvTitle1 = tvTitle1;
    this.tvYanShow1 = tvYanShow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root with no LayoutParams until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsList2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Only the first missing id is reported: with layout_content and tv_price1 both absent, the
    // break at layout_content ends the block.
    missingId: {
      id = R.id.image1;
      OvalImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_dian_show1;
      TextView tvDianShow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDianShow1 == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_yan_show1;
      TextView tvYanShow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYanShow1 == null) {
        break missingId;
      }

      return new ItemGoodsList2Binding((LinearLayout) rootView, image1, layoutContent, tvDianShow1,
          tvPrice1, tvTitle1, tvYanShow1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
