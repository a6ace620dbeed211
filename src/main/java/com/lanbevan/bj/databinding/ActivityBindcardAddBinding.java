/*
 * Holds typed references to the fifteen views of the activity_bindcard_add layout: three
 * EditTexts, two nested LinearLayouts, a submit Button and several TextViews. The inflate
 * overloads create the tree and pass its root to bind. bind looks up each ID in declaration order
 * and creates the object only when every view exists. Otherwise it throws a NullPointerException
 * naming the first absent ID.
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

public final class ActivityBindcardAddBinding implements ViewBinding {
  /**
   * The top LinearLayout, returned by getRoot. layoutApply and layoutCard are separate
   * LinearLayouts nested beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as TextView, not Button, so only TextView members are reachable through this field.
   */
  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView cardId;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTip;

  /**
   * Argument order must match both the field list and the call in bind. Swapping two arguments of
   * the same type would still compile but bind the wrong views.
   */
  private ActivityBindcardAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView btnCode, @NonNull TextView cardId, @NonNull EditText editCode, @NonNull EditText etCard, @NonNull EditText etPhone, @NonNull LinearLayout layoutApply, @NonNull LinearLayout layoutCard, @NonNull Button submit, @NonNull TextView tvCancel, @NonNull TextView tvIdentity, @NonNull TextView tvName, @NonNull TextView tvSelect, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.back = back;
    this.btnCode = btnCode;
    this.cardId = cardId;
    this.editCode = editCode;
    this.etCard = etCard;
    this.etPhone = etPhone;
    this.layoutApply = layoutApply;
    this.layoutCard = layoutCard;
    this.submit = submit;
    this.tvCancel = tvCancel;
    this.tvIdentity = tvIdentity;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityBindcardAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindcardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The true form would return the parent, and bind would then search from
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_bindcard_add, parent, false);
    // Requires a non-null parent when true. The inflated root becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindcardAddBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child exits this block early. The code after it uses id, which still holds the
    // ID just tried.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported. If btn_code and tv_tip were both absent, only
      // btn_code would appear in the message.
      id = R.id.btn_code;
      TextView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.card_id;
      TextView cardId = ViewBindings.findChildViewById(rootView, id);
      if (cardId == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.et_card;
      EditText etCard = ViewBindings.findChildViewById(rootView, id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The result must be a LinearLayout. A view with this ID of another class throws
      // ClassCastException on assignment.
      id = R.id.layout_apply;
      LinearLayout layoutApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutApply == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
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

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all fifteen views are found. The cast throws if the root is not a
      // LinearLayout.
      return new ActivityBindcardAddBinding((LinearLayout) rootView, back, btnCode, cardId, editCode, etCard, etPhone, layoutApply, layoutCard, submit, tvCancel, tvIdentity, tvName, tvSelect, tvTip);
    }
    // getResourceName yields a qualified name such as com.lanbevan.bj:id/tv_select for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
