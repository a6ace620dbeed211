/*
 * Binds the activity_out_pass layout: a back image, a btn_code text view, an OK button, a canSee
 * image and three EditText fields named password, phone and vcode. inflate builds the tree and
 * passes its root to bind. bind resolves all seven ids in declaration order, then either returns a
 * fully populated holder or throws an exception naming the first missing id.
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

public final class ActivityOutPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView canSee;

  /**
   * The binding holds the EditText itself, so reading it always gives the user's current input; no
   * copy of the text is stored here.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText vcode;

  /**
   * Private: only bind constructs instances, and only after confirming every argument is non-null.
   */
  private ActivityOutPassBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView btnCode, @NonNull Button btnOk, @NonNull ImageView canSee, @NonNull EditText password, @NonNull EditText phone, @NonNull EditText vcode) {
    this.rootView = rootView;
    this.back = back;
    this.btnCode = btnCode;
    this.btnOk = btnOk;
    this.canSee = canSee;
    this.password = password;
    this.phone = phone;
    this.vcode = vcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. attachToParent then adds
    // it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_out_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutPassBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past the return to the error path with id still set
    // to that view's id. For example, id is R.id.canSee when back, btn_code and btn_ok were all
    // found.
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

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.vcode;
      EditText vcode = ViewBindings.findChildViewById(rootView, id);
      if (vcode == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityOutPassBinding((LinearLayout) rootView, back, btnCode, btnOk, canSee, password, phone, vcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
