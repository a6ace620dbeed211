/*
 * Binds the thirteen views of the activity_withdraw layout to final public fields, among them the
 * tixianprice EditText, the tixianBtn Button and the six yuan TextViews. Both inflate overloads
 * inflate the layout and call bind, which resolves each id in turn and throws on the first one not
 * found. The constructor is private and reached only from bind, so a binding never holds a null
 * view.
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

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button tixianBtn;

  @NonNull
  public final EditText tixianprice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView yuan10;

  @NonNull
  public final TextView yuan100;

  @NonNull
  public final TextView yuan20;

  @NonNull
  public final TextView yuan200;

  @NonNull
  public final TextView yuan50;

  @NonNull
  public final TextView yuan500;

  /**
   * All thirteen references are stored as given; the null checks were done in bind.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView account, @NonNull ImageView back, @NonNull Button tixianBtn, @NonNull EditText tixianprice, @NonNull TextView tvCancel, @NonNull TextView tvCard, @NonNull TextView tvHelp, @NonNull TextView yuan10, @NonNull TextView yuan100, @NonNull TextView yuan20, @NonNull TextView yuan200, @NonNull TextView yuan50, @NonNull TextView yuan500) {
    this.rootView = rootView;
    this.account = account;
    this.back = back;
    this.tixianBtn = tixianBtn;
    this.tixianprice = tixianprice;
    this.tvCancel = tvCancel;
    this.tvCard = tvCard;
    this.tvHelp = tvHelp;
    this.yuan10 = yuan10;
    this.yuan100 = yuan100;
    this.yuan20 = yuan20;
    this.yuan200 = yuan200;
    this.yuan50 = yuan50;
    this.yuan500 = yuan500;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The explicit addView does, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path, and id
    // carries the failing resource id out.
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

      id = R.id.tixianBtn;
      Button tixianBtn = ViewBindings.findChildViewById(rootView, id);
      if (tixianBtn == null) {
        break missingId;
      }

      id = R.id.tixianprice;
      // Declared as EditText, so a view with this id of another type fails with ClassCastException
      // rather than the missing-view error.
      EditText tixianprice = ViewBindings.findChildViewById(rootView, id);
      if (tixianprice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // The yuan lookups run in the order 10, 100, 20, 200, 50, 500, not by value. So if yuan20
      // and yuan100 are both missing, yuan100 is the one reported.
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

      // Reached only after all thirteen lookups; the root cast to LinearLayout is the final check.
      return new ActivityWithdrawBinding((LinearLayout) rootView, account, back, tixianBtn, tixianprice, tvCancel, tvCard, tvHelp, yuan10, yuan100, yuan20, yuan200, yuan50, yuan500);
    }
    // The name comes from the app's resources, so the message reads like Missing required view
    // with ID: com.lanbevan.bj:id/tixianBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
