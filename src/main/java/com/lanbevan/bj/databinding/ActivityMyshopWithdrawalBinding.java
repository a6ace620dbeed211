/*
 * Binds the activity_myshop_withdrawal layout to a holder of eight required views: a back image
 * and seven TextViews. The inflate methods expand the layout and hand its root to bind. bind finds
 * each view by ID in a fixed order and builds the holder only when every view is present;
 * otherwise it throws, naming the first missing ID.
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

public final class ActivityMyshopWithdrawalBinding implements ViewBinding {
  /**
   * The same view object bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tixianBtn;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCardId;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView yuan100;

  @NonNull
  public final TextView yuan1000;

  @NonNull
  public final TextView yuan500;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ActivityMyshopWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView tixianBtn, @NonNull TextView tvAccount, @NonNull TextView tvCardId, @NonNull TextView tvUsername, @NonNull TextView yuan100, @NonNull TextView yuan1000, @NonNull TextView yuan500) {
    this.rootView = rootView;
    this.back = back;
    this.tixianBtn = tixianBtn;
    this.tvAccount = tvAccount;
    this.tvCardId = tvCardId;
    this.tvUsername = tvUsername;
    this.yuan100 = yuan100;
    this.yuan1000 = yuan1000;
    this.yuan500 = yuan500;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyshopWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyshopWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which keeps root equal to the inflated view rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_myshop_withdrawal, parent, false);
    if (attachToParent) {
      // This path expects a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyshopWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block and leaves id on the ID that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tixianBtn;
      TextView tixianBtn = ViewBindings.findChildViewById(rootView, id);
      if (tixianBtn == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cardId;
      TextView tvCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The three yuan views are looked up in the order yuan100, yuan1000, yuan500, so if both
      // yuan1000 and yuan500 are absent the message names yuan1000.
      id = R.id.yuan100;
      TextView yuan100 = ViewBindings.findChildViewById(rootView, id);
      if (yuan100 == null) {
        break missingId;
      }

      id = R.id.yuan1000;
      TextView yuan1000 = ViewBindings.findChildViewById(rootView, id);
      if (yuan1000 == null) {
        break missingId;
      }

      id = R.id.yuan500;
      TextView yuan500 = ViewBindings.findChildViewById(rootView, id);
      if (yuan500 == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout for this cast to succeed.
      return new ActivityMyshopWithdrawalBinding((LinearLayout) rootView, back, tixianBtn, tvAccount, tvCardId, tvUsername, yuan100, yuan1000, yuan500);
    }
    // Example: a layout without tv_cardId passes the first three lookups, fails on the fourth, and
    // reports tv_cardId's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
