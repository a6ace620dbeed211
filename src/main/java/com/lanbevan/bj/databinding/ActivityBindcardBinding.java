/*
 * Gives typed access to the ten views of the activity_bindcard layout: a back ImageView, an
 * EditText, a LinearLayout, a submit Button and several TextViews. Either inflate overload
 * inflates the layout detached, attaches it if asked, and passes the root to bind. bind resolves
 * each ID in order and constructs the object only when none is missing.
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

public final class ActivityBindcardBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout, which getRoot returns. The public fields are all found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A TextView field, so Button-specific members are not available through it.
   */
  @NonNull
  public final TextView btnCode;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private. Instances exist only after bind has found all ten views non-null.
   */
  private ActivityBindcardBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView btnCode, @NonNull EditText editCode, @NonNull LinearLayout layoutApply, @NonNull Button submit, @NonNull TextView tvCancel, @NonNull TextView tvCard, @NonNull TextView tvHelp, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.back = back;
    this.btnCode = btnCode;
    this.editCode = editCode;
    this.layoutApply = layoutApply;
    this.submit = submit;
    this.tvCancel = tvCancel;
    this.tvCard = tvCard;
    this.tvHelp = tvHelp;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is needed so that inflate returns this layout's root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_bindcard, parent, false);
    // A null parent with attachToParent true throws here, because addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindcardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block. id keeps the ID that was not found.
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

      // edit_code is assigned to an EditText. A view with this ID but of another class throws
      // ClassCastException rather than being reported as missing.
      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.layout_apply;
      LinearLayout layoutApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutApply == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All ten views exist. The root must be a LinearLayout, or the cast throws.
      return new ActivityBindcardBinding((LinearLayout) rootView, back, btnCode, editCode, layoutApply, submit, tvCancel, tvCard, tvHelp, tvPhone);
    }
    // For example, if tv_help is the first absent view, the message ends with
    // com.lanbevan.bj:id/tv_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
