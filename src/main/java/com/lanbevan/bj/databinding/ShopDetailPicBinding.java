/*
 * Binds the shop_detail_pic layout, a LinearLayout root with one ImageView under the id pic_image.
 * Both inflate overloads end in bind, which returns a binding only when that ImageView is found
 * and otherwise throws a NullPointerException naming pic_image.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class ShopDetailPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView picImage;

  /**
   * Private, so bind is the only way to obtain an instance, and every instance holds a found
   * ImageView.
   */
  private ShopDetailPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView picImage) {
    this.rootView = rootView;
    this.picImage = picImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root. attachToParent true adds the root to
    // parent by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.shop_detail_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDetailPicBinding bind(@NonNull View rootView) {
    // The id is recorded first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.pic_image;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ShopDetailPicBinding((LinearLayout) rootView, picImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
