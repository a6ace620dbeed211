/*
 * Holds typed references to the thirteen child views of the item_goods_list3 layout, all typed as
 * plain ImageView, LinearLayout and TextView. Both inflate overloads produce the layout and route
 * its root through bind, which can equally take a view inflated elsewhere. bind resolves every
 * child by id in declaration order and passes them, with the root cast to LinearLayout, to the
 * private constructor. The fields are final, so the binding never changes after bind returns. If a
 * child is missing, bind throws a NullPointerException naming the first absent resource.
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

public final class ItemGoodsList3Binding implements ViewBinding {
  /**
   * Root returned by getRoot; its LinearLayout type is checked by the cast in bind, after the
   * child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two parallel sets of views follow, ending in 1 and 2, each with an image, a container and
   * number, price, show and title text views; imageNotice belongs to neither set.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imageNotice;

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
   * Private, so every instance comes from bind with each reference already checked non-null.
   */
  private ItemGoodsList3Binding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView imageNotice,
      @NonNull LinearLayout layoutGoods1, @NonNull LinearLayout layoutGoods2,
      @NonNull TextView tvNumber1, @NonNull TextView tvNumber2, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvShow1, @NonNull TextView tvShow2,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.imageNotice = imageNotice;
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
  public static ItemGoodsList3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not converted to LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting LayoutParams, while attaching is left to
    // addView below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsList3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Order matters for the error: with image_notice and tv_show1 both absent, image_notice is
    // checked first, so it is the id that gets reported.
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

      id = R.id.image_notice;
      ImageView imageNotice = ViewBindings.findChildViewById(rootView, id);
      if (imageNotice == null) {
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

      // Reached only after all thirteen lookups succeed; a root of any type other than
      // LinearLayout throws ClassCastException here.
      return new ItemGoodsList3Binding((LinearLayout) rootView, image1, image2, imageNotice,
          layoutGoods1, layoutGoods2, tvNumber1, tvNumber2, tvPrice1, tvPrice2, tvShow1, tvShow2,
          tvTitle1, tvTitle2);
    }
    // getResourceName gives a qualified name like <package>:id/image_notice, or throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
