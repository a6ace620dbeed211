/*
 * Holds typed references to the child views of the item_goods_group layout, so callers can reach
 * them without their own id lookups. Both inflate overloads create the layout and hand its root to
 * bind, and bind can also be called directly on a view that is already inflated. bind finds twelve
 * children by id in a fixed order and passes them, with the root cast to LinearLayout, to the
 * private constructor. Every field is final and set once. If a child is missing, bind stops at the
 * first absent id and throws a NullPointerException naming that resource.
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

public final class ItemGoodsGroupBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the incoming view to LinearLayout only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields form two parallel sets ending in 1 and 2, each with an OvalImageView, a
   * LinearLayout container and number, price, show and title text views.
   */
  @NonNull
  public final OvalImageView image1;

  @NonNull
  public final OvalImageView image2;

  @NonNull
  public final LinearLayout layoutGoods1;

  @NonNull
  public final LinearLayout layoutGoods2;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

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

  /**
   * Private, so instances come only from bind, after every view passed here has been found
   * non-null.
   */
  private ItemGoodsGroupBinding(@NonNull LinearLayout rootView, @NonNull OvalImageView image1,
      @NonNull OvalImageView image2, @NonNull LinearLayout layoutGoods1,
      @NonNull LinearLayout layoutGoods2, @NonNull TextView tvNumber1, @NonNull TextView tvNumber2,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvShow1,
      @NonNull TextView tvShow2, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.layoutGoods1 = layoutGoods1;
    this.layoutGoods2 = layoutGoods2;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvShow1 = tvShow1;
    this.tvShow2 = tvShow2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the root are not turned into LayoutParams
    // until a caller adds the root to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching LayoutParams; attaching happens separately
    // below, so attachToParent true needs a non-null parent or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in this order and the first null breaks out, so if both tv_price2 and tv_title1
    // were absent, only tv_price2 would be reported.
    missingId: {
      id = R.id.image1;
      OvalImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      OvalImageView image2 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_number1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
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

      return new ItemGoodsGroupBinding((LinearLayout) rootView, image1, image2, layoutGoods1,
          layoutGoods2, tvNumber1, tvNumber2, tvPrice1, tvPrice2, tvShow1, tvShow2, tvTitle1,
          tvTitle2);
    }
    // getResourceName yields a qualified name such as <package>:id/tv_title2 and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
