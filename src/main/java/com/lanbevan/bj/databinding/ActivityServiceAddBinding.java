/*
 * Gives typed access to the widgets of the activity_service_add layout, combining inflation with a
 * strict lookup of 24 child views. The two inflate overloads create the view tree and hand its
 * root to bind, and bind can also be called directly on a tree inflated elsewhere. Bind resolves
 * each child id in a fixed order and builds the holder only after every one is found; otherwise it
 * reports the first id it could not resolve. Once built, the object holds fixed references and
 * does no further lookups.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

/**
 * Because the constructor is private, every instance passed through bind, so each public field
 * refers to a view present under that root.
 */
public final class ActivityServiceAddBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout by the cast in bind and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etRefuse;

  @NonNull
  public final EditText etTitle;

  /**
   * Declared as TextView rather than EditText, so the lookup in bind accepts any TextView subclass
   * under this id.
   */
  @NonNull
  public final TextView etUnit;

  @NonNull
  public final EditText etWx;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final LinearLayout layoutPass;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutReject;

  @NonNull
  public final LinearLayout layoutWx;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPayType1;

  @NonNull
  public final TextView tvPayType2;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCall;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWx;

  /**
   * Plain assignment of already resolved views; the argument order must match the call at the end
   * of bind, since many parameters share a type and a swap would still compile.
   */
  private ActivityServiceAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgree,
      @NonNull Button btnCancel, @NonNull TextView btnRefuse, @NonNull Button btnSubmit,
      @NonNull EditText etContent, @NonNull EditText etPhone, @NonNull EditText etPrice,
      @NonNull EditText etRefuse, @NonNull EditText etTitle, @NonNull TextView etUnit,
      @NonNull EditText etWx, @NonNull LinearLayout layoutNotice, @NonNull LinearLayout layoutPass,
      @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutReject,
      @NonNull LinearLayout layoutWx, @NonNull TextView tvContent, @NonNull TextView tvCopy,
      @NonNull TextView tvPayType1, @NonNull TextView tvPayType2, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneCall, @NonNull TextView tvStatus, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.btnRefuse = btnRefuse;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.etPrice = etPrice;
    this.etRefuse = etRefuse;
    this.etTitle = etTitle;
    this.etUnit = etUnit;
    this.etWx = etWx;
    this.layoutNotice = layoutNotice;
    this.layoutPass = layoutPass;
    this.layoutPhone = layoutPhone;
    this.layoutReject = layoutReject;
    this.layoutWx = layoutWx;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvPayType1 = tvPayType1;
    this.tvPayType2 = tvPayType2;
    this.tvPhone = tvPhone;
    this.tvPhoneCall = tvPhoneCall;
    this.tvStatus = tvStatus;
    this.tvWx = tvWx;
  }

  /**
   * Required by ViewBinding; the LinearLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, leaving the root detached and without parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityServiceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent is used only to derive layout params,
    // and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_service_add, parent, false);
    // attachToParent true with a null parent makes the next call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first of the 24 required ids that is absent, or
   * with ClassCastException when a found view or the root has an unexpected type.
   */
  @NonNull
  public static ActivityServiceAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break is the only way to reach the exception below. For example, if
    // btn_agree through btn_submit are found but et_content is absent, id is R.id.et_content at
    // the break and the message names that entry.
    missingId: {
      id = R.id.btn_agree;
      // Null here means no descendant of rootView carries this id; the lookup does not throw for
      // absent ids.
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      TextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_refuse;
      EditText etRefuse = ViewBindings.findChildViewById(rootView, id);
      if (etRefuse == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_unit;
      TextView etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.et_wx;
      EditText etWx = ViewBindings.findChildViewById(rootView, id);
      if (etWx == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_pass;
      LinearLayout layoutPass = ViewBindings.findChildViewById(rootView, id);
      if (layoutPass == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_reject;
      LinearLayout layoutReject = ViewBindings.findChildViewById(rootView, id);
      if (layoutReject == null) {
        break missingId;
      }

      id = R.id.layout_wx;
      LinearLayout layoutWx = ViewBindings.findChildViewById(rootView, id);
      if (layoutWx == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_pay_type1;
      TextView tvPayType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType1 == null) {
        break missingId;
      }

      id = R.id.tv_pay_type2;
      TextView tvPayType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType2 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_call;
      TextView tvPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCall == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      // This is the final check, so reaching the constructor call means all 24 references are
      // non-null.
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type is only noticed after every child
      // lookup has passed.
      return new ActivityServiceAddBinding((LinearLayout) rootView, btnAgree, btnCancel, btnRefuse,
          btnSubmit, etContent, etPhone, etPrice, etRefuse, etTitle, etUnit, etWx, layoutNotice,
          layoutPass, layoutPhone, layoutReject, layoutWx, tvContent, tvCopy, tvPayType1,
          tvPayType2, tvPhone, tvPhoneCall, tvStatus, tvWx);
    }
    // Converts the failed id into its full resource name for the message; an id unknown to these
    // resources would instead raise Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
