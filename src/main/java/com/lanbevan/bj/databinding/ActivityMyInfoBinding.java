/*
 * Wraps the views of the activity_my_info layout in one object, so callers reach them through
 * typed fields instead of repeated lookups. Either inflate overload inflates the layout and hands
 * the root to bind; bind can also be called directly when the view tree already exists. bind looks
 * up every listed id under the root in a fixed order. If all are found, it builds the binding
 * through the private constructor; otherwise it throws, naming the first id it could not find.
 * Each instance therefore holds a complete set of references, all fixed at construction.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.HotLevelView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per required view. bind is the only caller of the private constructor
 * and rejects any missing view, so no field of a built instance is null.
 */
public final class ActivityMyInfoBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which is how the ViewBinding contract
   * exposes the whole inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView donateHot;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editWx;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView hotDesc;

  @NonNull
  public final HotLevelView hotLevelView;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final View idCardLine;

  @NonNull
  public final LinearLayout nameWx;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RadioButton radioButton0;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView realName;

  @NonNull
  public final TextView realNameInfo;

  @NonNull
  public final LinearLayout realNameLayout;

  @NonNull
  public final View realNameLine;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView unRealName;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameter order must match the argument order at the return in bind: many parameters share a
   * type, such as the TextViews, so a swap would still compile yet wire the wrong view to a field.
   */
  private ActivityMyInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btnOk, @NonNull View divider2, @NonNull TextView donateHot,
      @NonNull EditText editName, @NonNull EditText editWx, @NonNull CircleImageView headImage,
      @NonNull TextView hotDesc, @NonNull HotLevelView hotLevelView, @NonNull TextView idCard,
      @NonNull View idCardLine, @NonNull LinearLayout nameWx, @NonNull TextView phone,
      @NonNull RadioButton radioButton0, @NonNull RadioButton radioButton1,
      @NonNull RadioGroup radioGroup, @NonNull TextView realName, @NonNull TextView realNameInfo,
      @NonNull LinearLayout realNameLayout, @NonNull View realNameLine, @NonNull TextView textView20,
      @NonNull TextView tvHot, @NonNull TextView tvNickname, @NonNull TextView tvPhone,
      @NonNull TextView tvWx, @NonNull TextView unRealName) {
    this.rootView = rootView;
    this.back = back;
    this.btnOk = btnOk;
    this.divider2 = divider2;
    this.donateHot = donateHot;
    this.editName = editName;
    this.editWx = editWx;
    this.headImage = headImage;
    this.hotDesc = hotDesc;
    this.hotLevelView = hotLevelView;
    this.idCard = idCard;
    this.idCardLine = idCardLine;
    this.nameWx = nameWx;
    this.phone = phone;
    this.radioButton0 = radioButton0;
    this.radioButton1 = radioButton1;
    this.radioGroup = radioGroup;
    this.realName = realName;
    this.realNameInfo = realNameInfo;
    this.realNameLayout = realNameLayout;
    this.realNameLine = realNameLine;
    this.textView20 = textView20;
    this.tvHot = tvHot;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvWx = tvWx;
    this.unRealName = unRealName;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument, so this is the inflated root
   * itself, not a wrapper around it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The root gets no layout
   * parameters from a parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_my_info and binds it. When attachToParent is true, parent must be non-null,
   * because it is used for addView below.
   */
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent, if any, only lets the
    // root's layout parameters be generated from it. Attaching through the inflater would make
    // inflate return the parent instead of the new root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    // Attaching happens before bind, so if a required view is missing, the tree has already been
    // added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one built by inflate. However,
   * rootView itself must be a LinearLayout, because it is cast to that type when the binding is
   * built.
   */
  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so when several views are absent only
    // the first in this order is reported. For example, if both back and btn_ok are missing, only
    // back is named.
    missingId: {
      id = R.id.back;
      // The result type comes from the variable, so a view with this id but of another class fails
      // with a ClassCastException here rather than yielding null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.donateHot;
      TextView donateHot = ViewBindings.findChildViewById(rootView, id);
      if (donateHot == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_wx;
      EditText editWx = ViewBindings.findChildViewById(rootView, id);
      if (editWx == null) {
        break missingId;
      }

      id = R.id.headImage;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.hotDesc;
      TextView hotDesc = ViewBindings.findChildViewById(rootView, id);
      if (hotDesc == null) {
        break missingId;
      }

      id = R.id.hotLevelView;
      HotLevelView hotLevelView = ViewBindings.findChildViewById(rootView, id);
      if (hotLevelView == null) {
        break missingId;
      }

      id = R.id.id_card;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.id_card_line;
      View idCardLine = ViewBindings.findChildViewById(rootView, id);
      if (idCardLine == null) {
        break missingId;
      }

      id = R.id.nameWx;
      LinearLayout nameWx = ViewBindings.findChildViewById(rootView, id);
      if (nameWx == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.radioButton0;
      RadioButton radioButton0 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton0 == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.real_name;
      TextView realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.real_name_info;
      TextView realNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (realNameInfo == null) {
        break missingId;
      }

      id = R.id.real_name_layout;
      LinearLayout realNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (realNameLayout == null) {
        break missingId;
      }

      id = R.id.real_name_line;
      View realNameLine = ViewBindings.findChildViewById(rootView, id);
      if (realNameLine == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.un_real_name;
      TextView unRealName = ViewBindings.findChildViewById(rootView, id);
      if (unRealName == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view. A root that is not a LinearLayout fails at
      // this cast, after every id was found.
      return new ActivityMyInfoBinding((LinearLayout) rootView, back, btnOk, divider2, donateHot,
          editName, editWx, headImage, hotDesc, hotLevelView, idCard, idCardLine, nameWx, phone,
          radioButton0, radioButton1, radioGroup, realName, realNameInfo, realNameLayout,
          realNameLine, textView20, tvHot, tvNickname, tvPhone, tvWx, unRealName);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, a
    // missing btn_ok shows as com.lanbevan.bj:id/btn_ok, which is readable in a crash log where
    // the raw number is not.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate overloads either return a
    // full binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
