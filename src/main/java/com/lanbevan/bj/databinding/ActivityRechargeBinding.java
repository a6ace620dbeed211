/*
 * Binds the activity_recharge layout: an account TextView, a back ImageView, a Button btnOk, an
 * EditText editPrice, and nine TextViews named yuan10 through yuan5000. The inflate overloads
 * create the tree from R.layout.activity_recharge and delegate to bind. bind resolves the thirteen
 * child IDs one after another. It either returns a fully populated instance or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editPrice;

  /**
   * The nine yuan fields are independent views; nothing in this class links them to editPrice or
   * to each other.
   */
  @NonNull
  public final TextView yuan10;

  @NonNull
  public final TextView yuan100;

  @NonNull
  public final TextView yuan1000;

  @NonNull
  public final TextView yuan20;

  @NonNull
  public final TextView yuan200;

  @NonNull
  public final TextView yuan2000;

  @NonNull
  public final TextView yuan50;

  @NonNull
  public final TextView yuan500;

  @NonNull
  public final TextView yuan5000;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView account, @NonNull ImageView back, @NonNull Button btnOk, @NonNull EditText editPrice, @NonNull TextView yuan10, @NonNull TextView yuan100, @NonNull TextView yuan1000, @NonNull TextView yuan20, @NonNull TextView yuan200, @NonNull TextView yuan2000, @NonNull TextView yuan50, @NonNull TextView yuan500, @NonNull TextView yuan5000) {
    this.rootView = rootView;
    this.account = account;
    this.back = back;
    this.btnOk = btnOk;
    this.editPrice = editPrice;
    this.yuan10 = yuan10;
    this.yuan100 = yuan100;
    this.yuan1000 = yuan1000;
    this.yuan20 = yuan20;
    this.yuan200 = yuan200;
    this.yuan2000 = yuan2000;
    this.yuan50 = yuan50;
    this.yuan500 = yuan500;
    this.yuan5000 = yuan5000;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate's own attach flag stays false and addView runs afterwards, so bind always receives the
   * inflated root rather than the parent. The LinearLayout cast in bind relies on that.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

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

      id = R.id.edit_price;
      EditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      // The yuan lookups follow name order, not numeric order: yuan10, yuan100, yuan1000, yuan20
      // and so on. If yuan20 and yuan1000 are both missing, the break happens at yuan1000, and
      // that is the only ID named in the exception.
      id = R.id.yuan10;
      TextView yuan10 = ViewBindings.findChildViewById(rootView, id);
      if (yuan10 == null) {
        break missingId;
      }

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

      id = R.id.yuan20;
      TextView yuan20 = ViewBindings.findChildViewById(rootView, id);
      if (yuan20 == null) {
        break missingId;
      }

      id = R.id.yuan200;
      TextView yuan200 = ViewBindings.findChildViewById(rootView, id);
      if (yuan200 == null) {
        break missingId;
      }

      id = R.id.yuan2000;
      TextView yuan2000 = ViewBindings.findChildViewById(rootView, id);
      if (yuan2000 == null) {
        break missingId;
      }

      id = R.id.yuan50;
      TextView yuan50 = ViewBindings.findChildViewById(rootView, id);
      if (yuan50 == null) {
        break missingId;
      }

      id = R.id.yuan500;
      TextView yuan500 = ViewBindings.findChildViewById(rootView, id);
      if (yuan500 == null) {
        break missingId;
      }

      id = R.id.yuan5000;
      TextView yuan5000 = ViewBindings.findChildViewById(rootView, id);
      if (yuan5000 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the root of
      // activity_recharge to be a LinearLayout; otherwise a ClassCastException is thrown instead
      // of the missing-ID error.
      return new ActivityRechargeBinding((LinearLayout) rootView, account, back, btnOk, editPrice, yuan10, yuan100, yuan1000, yuan20, yuan200, yuan2000, yuan50, yuan500, yuan5000);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
