/*
 * Holds typed references to the six child views of the item_group_list layout: a CircleImageView
 * and five text views under a LinearLayout root. The inflate overloads create the layout and route
 * the root through bind, which finds each child by id in declaration order and builds the instance
 * via the private constructor. If any child is absent, bind throws a NullPointerException naming
 * the first missing resource.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's headImage element must be a CircleImageView, because the result of
   * findChildViewById is assigned to that type and another class would throw ClassCastException in
   * bind.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView tvFinishStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTui;

  @NonNull
  public final TextView tvUsername;

  private ItemGroupListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headImage,
      @NonNull TextView tvFinishStatus, @NonNull TextView tvPhone, @NonNull TextView tvPrice,
      @NonNull TextView tvTui, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.tvFinishStatus = tvFinishStatus;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvTui = tvTui;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from its layout_ attributes here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // With both tv_phone and tv_tui absent, the break at tv_phone comes first and only it is
    // reported.
    missingId: {
      id = R.id.headImage;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_finish_status;
      TextView tvFinishStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishStatus == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tui;
      TextView tvTui = ViewBindings.findChildViewById(rootView, id);
      if (tvTui == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemGroupListBinding((LinearLayout) rootView, headImage, tvFinishStatus, tvPhone,
          tvPrice, tvTui, tvUsername);
    }
    // getResourceName gives a name like <package>:id/tv_tui, and throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
