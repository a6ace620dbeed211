/*
 * Gives typed access to the six child views of one gift list row: a circular head image, a phone
 * container and four text views. The inflate overloads build R.layout.item_gift_list and pass its
 * root to bind, which can also wrap a tree that is already inflated. bind looks up the children in
 * field order and throws on the first one missing. Otherwise it returns a holder whose getRoot is
 * the row's LinearLayout.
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

public final class ItemGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircleImageView from the de.hdodenhof library; the view with R.id.headImage must be that
   * class or a subclass of it.
   */
  @NonNull
  public final CircleImageView headImage;

  /**
   * A LinearLayout that groups the phone views; it is bound on its own, so callers can act on the
   * whole group.
   */
  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCall;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUsername;

  private ItemGiftListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headImage,
      @NonNull LinearLayout layoutPhone, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneCall, @NonNull TextView tvStatus, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.layoutPhone = layoutPhone;
    this.tvPhone = tvPhone;
    this.tvPhoneCall = tvPhoneCall;
    this.tvStatus = tvStatus;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only provides layout parameters for the root, and the inflater is
    // told not to attach.
    View root = inflater.inflate(R.layout.item_gift_list, parent, false);
    if (attachToParent) {
      // Attaching happens only on request, and a null parent at this point throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so the exception below always names the first
    // missing child; for example, a missing tv_status leaves id equal to R.id.tv_status.
    missingId: {
      id = R.id.headImage;
      // The generic lookup casts on assignment, so a view of another class under this ID throws
      // ClassCastException here instead of breaking out of the block.
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_call;
      TextView tvPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCall == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the four TextViews must follow
      // constructor order, since swapping two would still compile.
      return new ItemGiftListBinding((LinearLayout) rootView, headImage, layoutPhone, tvPhone,
          tvPhoneCall, tvStatus, tvUsername);
    }
    // The numeric ID is turned into its resource name so the message shows which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
