/*
 * Binds the activity_my_entity_setting layout to a holder of eight required views, mostly EditText
 * fields plus a back image, a confirm button and a CircleImageView. inflate expands the layout and
 * passes its root to bind. bind looks up each ID under that root and either constructs the holder
 * or throws NullPointerException naming the first ID it could not find.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMyEntitySettingBinding implements ViewBinding {
  /**
   * The view bind was given, stored so getRoot can return it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressShop;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etShopName;

  /**
   * Typed as CircleImageView from the hdodenhof library; bind casts the lookup result to this type
   * at assignment.
   */
  @NonNull
  public final CircleImageView headImage;

  /**
   * Private, so this class creates instances only through bind, after each view is confirmed
   * non-null.
   */
  private ActivityMyEntitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnOk, @NonNull EditText etAddress, @NonNull EditText etAddressShop, @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etShopName, @NonNull CircleImageView headImage) {
    this.rootView = rootView;
    this.back = back;
    this.btnOk = btnOk;
    this.etAddress = etAddress;
    this.etAddressShop = etAddressShop;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etShopName = etShopName;
    this.headImage = headImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEntitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and false, so the root is neither given parent layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEntitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent;
    // the result must be the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_my_entity_setting, parent, false);
    if (attachToParent) {
      // Attachment is done here only on request, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEntitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor call and reaching
    // the throw with id naming that view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_address_shop;
      EditText etAddressShop = ViewBindings.findChildViewById(rootView, id);
      if (etAddressShop == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_shop_name;
      EditText etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      // If the view under headImage is not a CircleImageView, the cast at this assignment throws
      // ClassCastException rather than producing null.
      id = R.id.headImage;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // The cast here requires the layout root to be a LinearLayout.
      return new ActivityMyEntitySettingBinding((LinearLayout) rootView, back, btnOk, etAddress, etAddressShop, etName, etPhone, etShopName, headImage);
    }
    // Example: if et_phone is missing, id is R.id.et_phone after the break, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
