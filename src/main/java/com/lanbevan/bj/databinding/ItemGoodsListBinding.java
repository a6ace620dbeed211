/*
 * Holds typed references to the fourteen child views of the item_goods_list layout. The inflate
 * overloads create the layout and pass its root to bind, which can also be applied to a view
 * inflated elsewhere. bind looks up every child by id in declaration order and, once all are
 * found, passes them and the root cast to LinearLayout to the private constructor. The fields are
 * final and public, so callers read views straight from the instance. A missing child stops bind
 * at the first absent id with a NullPointerException naming it.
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

public final class ItemGoodsListBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed LinearLayout, which the cast in bind enforces after all children
   * are found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields make two parallel sets ending in 1 and 2, each holding an ImageView, a
   * LinearLayout container and tvDianShow, tvPrice, tvShow, tvTitle and tvYanShow text views.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout layoutGoods1;

  @NonNull
  public final LinearLayout layoutGoods2;

  @NonNull
  public final TextView tvDianShow1;

  @NonNull
  public final TextView tvDianShow2;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvShow1;

  @NonNull
  public final TextView tvShow2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvYanShow1;

  @NonNull
  public final TextView tvYanShow2;

  /**
   * Private, so instances only come from bind with all fifteen references already non-null.
   */
  private ItemGoodsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull LinearLayout layoutGoods1,
      @NonNull LinearLayout layoutGoods2, @NonNull TextView tvDianShow1,
      @NonNull TextView tvDianShow2, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvShow1, @NonNull TextView tvShow2, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvYanShow1, @NonNull TextView tvYanShow2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.layoutGoods1 = layoutGoods1;
    this.layoutGoods2 = layoutGoods2;
    this.tvDianShow1 = tvDianShow1;
    this.tvDianShow2 = tvDianShow2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvShow1 = tvShow1;
    this.tvShow2 = tvShow2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvYanShow1 = tvYanShow1;
    this.tvYanShow2 = tvYanShow2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither a parent nor attachment, so no LayoutParams are made from the root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams creation; attaching is done by addView below, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The first null ends the block, so with tv_dian_show2 and tv_yan_show1 both absent, only
    // tv_dian_show2 is reported, because it is looked up earlier.
    missingId: {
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

      id = R.id.layout_goods1;
      LinearLayout layoutGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods1 == null) {
        break missingId;
      }

      id = R.id.layout_goods2;
      LinearLayout layoutGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods2 == null) {
        break missingId;
      }

      id = R.id.tv_dian_show1;
      TextView tvDianShow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDianShow1 == null) {
        break missingId;
      }

      id = R.id.tv_dian_show2;
      TextView tvDianShow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDianShow2 == null) {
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

      id = R.id.tv_show1;
      TextView tvShow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow1 == null) {
        break missingId;
      }

      id = R.id.tv_show2;
      TextView tvShow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow2 == null) {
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

      id = R.id.tv_yan_show1;
      TextView tvYanShow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYanShow1 == null) {
        break missingId;
      }

      id = R.id.tv_yan_show2;
      TextView tvYanShow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYanShow2 == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException here rather than the
      // missing-view exception.
      return new ItemGoodsListBinding((LinearLayout) rootView, image1, image2, layoutGoods1,
          layoutGoods2, tvDianShow1, tvDianShow2, tvPrice1, tvPrice2, tvShow1, tvShow2, tvTitle1,
          tvTitle2, tvYanShow1, tvYanShow2);
    }
    // Turns the int id into a qualified name like <package>:id/tv_yan_show2; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
