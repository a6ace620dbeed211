/*
 * Binds activity_address_add to typed fields: the inflate overloads build the layout and pass its
 * root to bind, which resolves eight child views by id and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

/**
 * isCheck is the only CheckBox; the rest are image, text, edit and button views, each guaranteed
 * non-null once an instance exists.
 */
public final class ActivityAddressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CheckBox isCheck;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvDel;

  private ActivityAddressAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull EditText etAddress, @NonNull EditText etName, @NonNull EditText etPhone, @NonNull CheckBox isCheck, @NonNull Button submit, @NonNull TextView textView20, @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.back = back;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.isCheck = isCheck;
    this.submit = submit;
    this.textView20 = textView20;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the return value stays the layout root;
    // a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    // parent must be non-null on this path, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before looking it up, so a break leaves id pointing at the missing
    // view and skips the return below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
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

      // Example: with isCheck missing, the four earlier lookups pass, the break happens here, and
      // the exception names isCheck even if later views are also absent.
      id = R.id.isCheck;
      CheckBox isCheck = ViewBindings.findChildViewById(rootView, id);
      if (isCheck == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout, or ClassCastException
      // follows.
      return new ActivityAddressAddBinding((LinearLayout) rootView, back, etAddress, etName, etPhone, isCheck, submit, textView20, tvDel);
    }
    // Reached only through a break, never after a successful return; the message carries the name
    // of the id saved before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
