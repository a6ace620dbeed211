/*
 * Collects the twenty views of the activity_my_shop layout into one object of typed fields.
 * inflate turns the layout into a view tree and passes its root to bind; bind can also be called
 * on a tree inflated elsewhere. bind searches for each id in a fixed order, stops at the first one
 * absent and throws with its name. Otherwise it builds the binding through the private
 * constructor, so every field of an instance refers to a view that was found.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields are final and set once, so they keep pointing at the views found at bind time even if the
 * tree changes later. Picking up a replaced view needs a new bind call.
 */
public final class ActivityMyShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnIncome;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnShop;

  @NonNull
  public final View divider2;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView imageOpen;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final LinearLayout layoutManager;

  @NonNull
  public final LinearLayout layoutOpen;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMessageNumber;

  /**
   * tvName is typed as EditText, so the element with id tv_name must be an EditText or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Three parameters are Buttons and most others are TextViews, so arguments swapped within one
   * type still compile. The order must match the call at the end of bind.
   */
  private ActivityMyShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btnIncome, @NonNull Button btnOk, @NonNull Button btnShop,
      @NonNull View divider2, @NonNull CircleImageView headImage, @NonNull ImageView imageOpen,
      @NonNull LinearLayout layoutHelp, @NonNull LinearLayout layoutManager,
      @NonNull LinearLayout layoutOpen, @NonNull TextView message, @NonNull TextView textView20,
      @NonNull TextView tvCopy, @NonNull TextView tvLink, @NonNull TextView tvLogout,
      @NonNull TextView tvMessageNumber, @NonNull EditText tvName, @NonNull TextView tvOpen,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.back = back;
    this.btnIncome = btnIncome;
    this.btnOk = btnOk;
    this.btnShop = btnShop;
    this.divider2 = divider2;
    this.headImage = headImage;
    this.imageOpen = imageOpen;
    this.layoutHelp = layoutHelp;
    this.layoutManager = layoutManager;
    this.layoutOpen = layoutOpen;
    this.message = message;
    this.textView20 = textView20;
    this.tvCopy = tvCopy;
    this.tvLink = tvLink;
    this.tvLogout = tvLogout;
    this.tvMessageNumber = tvMessageNumber;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root rather than the parent, which bind
    // needs. The parent still supplies layout parameters when present.
    View root = inflater.inflate(R.layout.activity_my_shop, parent, false);
    // A true flag with a null parent makes addView fail with a NullPointerException before any
    // view lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view is searched for the ids, but it must itself be a LinearLayout, because it
   * becomes the binding's root through a cast.
   */
  @NonNull
  public static ActivityMyShopBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order decides which id is reported. With tv_copy and tv_status both absent, the search stops
    // at tv_copy, and tv_status is never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_income;
      Button btnIncome = ViewBindings.findChildViewById(rootView, id);
      if (btnIncome == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      Button btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.headImage;
      // A view with id headImage that is not a CircleImageView or a subclass fails here with
      // ClassCastException, not as a missing view.
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.image_open;
      ImageView imageOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageOpen == null) {
        break missingId;
      }

      id = R.id.layout_help;
      LinearLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layout_manager;
      LinearLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
        break missingId;
      }

      id = R.id.layout_open;
      LinearLayout layoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_message_number;
      TextView tvMessageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast of rootView happens here, so a
      // root of the wrong class fails only once every id was found.
      return new ActivityMyShopBinding((LinearLayout) rootView, back, btnIncome, btnOk, btnShop,
          divider2, headImage, imageOpen, layoutHelp, layoutManager, layoutOpen, message,
          textView20, tvCopy, tvLink, tvLogout, tvMessageNumber, tvName, tvOpen, tvPrice, tvStatus);
    }
    // Resolves the failing int id to a name such as com.lanbevan.bj:id/tv_status, so the message
    // identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind either return a full binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
