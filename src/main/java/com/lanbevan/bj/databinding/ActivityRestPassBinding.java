/*
 * Binds the activity_rest_pass layout: EditTexts username, vcode, password and password2, a
 * TextView btnCode, an ImageView canSee, a Button submit, and a back ImageView. inflate creates
 * the tree and bind resolves the eight IDs in order. bind constructs the object only when every ID
 * is present; otherwise it throws a NullPointerException naming the first absent ID.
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

public final class ActivityRestPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final ImageView canSee;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText password2;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText username;

  @NonNull
  public final EditText vcode;

  private ActivityRestPassBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView btnCode, @NonNull ImageView canSee, @NonNull EditText password, @NonNull EditText password2, @NonNull Button submit, @NonNull EditText username, @NonNull EditText vcode) {
    this.rootView = rootView;
    this.back = back;
    this.btnCode = btnCode;
    this.canSee = canSee;
    this.password = password;
    this.password2 = password2;
    this.submit = submit;
    this.username = username;
    this.vcode = vcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent false, the result matches the one-argument overload.
   * With a non-null parent, the parent's type decides the LayoutParams given to the root even when
   * it is not attached.
   */
  @NonNull
  public static ActivityRestPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rest_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // password and password2 are separate IDs, so both must exist in the layout. A layout with
      // only one of them fails at this lookup or the one before it.
      id = R.id.password2;
      EditText password2 = ViewBindings.findChildViewById(rootView, id);
      if (password2 == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vcode;
      EditText vcode = ViewBindings.findChildViewById(rootView, id);
      if (vcode == null) {
        break missingId;
      }

      return new ActivityRestPassBinding((LinearLayout) rootView, back, btnCode, canSee, password, password2, submit, username, vcode);
    }
    // Runs only after a break, so id always holds the ID whose lookup returned null, never one
    // that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
