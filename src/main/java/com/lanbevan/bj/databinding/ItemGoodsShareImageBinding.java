/*
 * Holds typed references to the two image views of the item_goods_share_image layout, whose root
 * is a FrameLayout. The inflate overloads build the layout and pass its root to bind, which finds
 * del_image and then image1 by id and throws a NullPointerException naming the first one absent.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class ItemGoodsShareImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delImage;

  @NonNull
  public final ImageView image1;

  private ItemGoodsShareImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView delImage,
      @NonNull ImageView image1) {
    this.rootView = rootView;
    this.delImage = delImage;
    this.image1 = image1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsShareImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // If both ids are missing, del_image is reported because it is looked up first.
    missingId: {
      id = R.id.del_image;
      ImageView delImage = ViewBindings.findChildViewById(rootView, id);
      if (delImage == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups
      // succeed.
      return new ItemGoodsShareImageBinding((FrameLayout) rootView, delImage, image1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
