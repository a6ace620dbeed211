/*
 * Binds the activity_my_entity layout, a screen with twenty-four required child views, to one
 * immutable holder object. inflate expands the layout resource and passes the root to bind, which
 * searches for each view by ID in alphabetical order of the ID names. It constructs the holder
 * only when all twenty-four are found. Otherwise it stops at the first missing ID and throws
 * NullPointerException with that resource's name. Callers reach every widget through the public
 * final fields and the root through getRoot, with no further lookups after binding.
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

public final class ActivityMyEntityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnManager;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final EditText etName;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView imageOpen;

  @NonNull
  public final ImageView imageOpen1;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutAddress1;

  @NonNull
  public final LinearLayout layoutMa;

  @NonNull
  public final LinearLayout layoutManager;

  @NonNull
  public final LinearLayout layoutOpen;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, with bind as its only caller in this class, so the argument order here must match the
   * order bind passes them in.
   */
  private ActivityMyEntityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnBuy, @NonNull Button btnManager, @NonNull Button btnOk, @NonNull Button btnPurchase, @NonNull EditText etName, @NonNull CircleImageView headImage, @NonNull ImageView imageOpen, @NonNull ImageView imageOpen1, @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutAddress1, @NonNull LinearLayout layoutMa, @NonNull LinearLayout layoutManager, @NonNull LinearLayout layoutOpen, @NonNull TextView tvAddress, @NonNull TextView tvAddress1, @NonNull TextView tvExpand, @NonNull TextView tvInfo, @NonNull TextView tvLogout, @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPrice, @NonNull TextView tvSetting, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.back = back;
    this.btnBuy = btnBuy;
    this.btnManager = btnManager;
    this.btnOk = btnOk;
    this.btnPurchase = btnPurchase;
    this.etName = etName;
    this.headImage = headImage;
    this.imageOpen = imageOpen;
    this.imageOpen1 = imageOpen1;
    this.layoutAddress = layoutAddress;
    this.layoutAddress1 = layoutAddress1;
    this.layoutMa = layoutMa;
    this.layoutManager = layoutManager;
    this.layoutOpen = layoutOpen;
    this.tvAddress = tvAddress;
    this.tvAddress1 = tvAddress1;
    this.tvExpand = tvExpand;
    this.tvInfo = tvInfo;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvSetting = tvSetting;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root with no lookup or copy, so repeated calls yield the identical view.
    return rootView;
  }

  @NonNull
  public static ActivityMyEntityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path with no parent: the root is inflated without parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call so that the returned root is the inflated layout
    // itself; asking the inflater to attach would make it return the parent instead, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_my_entity, parent, false);
    if (attachToParent) {
      // Manual attachment happens only when requested, and it assumes a non-null parent in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEntityBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives the break and identifies which
    // lookup failed.
    int id;
    // Exiting this block by break is the only way to reach the throw below; the normal path
    // returns from inside the block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_manager;
      Button btnManager = ViewBindings.findChildViewById(rootView, id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.headImage;
      // findChildViewById is generic, so the result is cast to CircleImageView at this assignment.
      // A view under headImage of some other class fails here with ClassCastException rather than
      // returning null.
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.image_open;
      ImageView imageOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageOpen == null) {
        break missingId;
      }

      // image_open and image_open1 are separate IDs and both are required; finding one does not
      // satisfy the other.
      id = R.id.image_open1;
      ImageView imageOpen1 = ViewBindings.findChildViewById(rootView, id);
      if (imageOpen1 == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      // Likewise layout_address1 is checked independently of layout_address, and tv_address1 later
      // independently of tv_address.
      id = R.id.layout_address1;
      LinearLayout layoutAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress1 == null) {
        break missingId;
      }

      id = R.id.layout_ma;
      LinearLayout layoutMa = ViewBindings.findChildViewById(rootView, id);
      if (layoutMa == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All twenty-four lookups succeeded; the root is narrowed to LinearLayout, which fails with
      // ClassCastException if the layout's root element is another type.
      return new ActivityMyEntityBinding((LinearLayout) rootView, back, btnBuy, btnManager, btnOk, btnPurchase, etName, headImage, imageOpen, imageOpen1, layoutAddress, layoutAddress1, layoutMa, layoutManager, layoutOpen, tvAddress, tvAddress1, tvExpand, tvInfo, tvLogout, tvName, tvNumber, tvPrice, tvSetting, tvStatus);
    }
    // Example: if the layout lacks tv_price but has everything before it, id equals R.id.tv_price
    // here, and getResourceName turns it into a readable package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
