/*
 * Binds the activity_login layout: three EditTexts, several TextViews, an ImageView, a CheckBox, a
 * Button and two nested LinearLayouts under a LinearLayout root. Both inflate overloads end in
 * bind, which checks all fourteen required ids in a fixed order. bind returns an instance only
 * when every view was found, and otherwise throws a NullPointerException naming the first missing
 * one. Because all fields are final and set once, the binding always refers to the views from a
 * single inflation of the layout.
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
 * Every public field is non-null after construction. The constructor is private, so bind is the
 * only way to get an instance, and bind checks each view first.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final ImageView canSee;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView forget;

  @NonNull
  public final CheckBox isAuth;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView register;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView version;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgreement, @NonNull TextView btnCode, @NonNull ImageView canSee, @NonNull EditText code, @NonNull TextView forget, @NonNull CheckBox isAuth, @NonNull LinearLayout layoutCode, @NonNull LinearLayout layoutPassword, @NonNull EditText password, @NonNull TextView register, @NonNull Button submit, @NonNull TextView tvType, @NonNull EditText username, @NonNull TextView version) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.btnCode = btnCode;
    this.canSee = canSee;
    this.code = code;
    this.forget = forget;
    this.isAuth = isAuth;
    this.layoutCode = layoutCode;
    this.layoutPassword = layoutPassword;
    this.password = password;
    this.register = register;
    this.submit = submit;
    this.tvType = tvType;
    this.username = username;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false resolves layout parameters without adding the root.
    // Attachment then happens only through the addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The order of these fourteen checks decides which id gets reported when several are missing:
    // btn_agreement is tested first and version last.
    missingId: {
      id = R.id.btn_agreement;
      TextView btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_code;
      TextView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.canSee;
      ImageView canSee = ViewBindings.findChildViewById(rootView, id);
      if (canSee == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = ViewBindings.findChildViewById(rootView, id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.isAuth;
      // The generic lookup casts to CheckBox. A view with this id of a class that is not a
      // CheckBox throws ClassCastException rather than being treated as missing.
      CheckBox isAuth = ViewBindings.findChildViewById(rootView, id);
      if (isAuth == null) {
        break missingId;
      }

      id = R.id.layout_code;
      LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_password;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only after all fourteen null checks have passed. The cast needs the layout root to
      // be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnAgreement, btnCode, canSee, code, forget, isAuth, layoutCode, layoutPassword, password, register, submit, tvType, username, version);
    }
    // Example: if code is absent, btn_agreement, btn_code and canSee resolve, id becomes
    // R.id.code, the check breaks out, and the exception text ends with the resource name for
    // id/code. Lookups for forget through version are never run. getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
