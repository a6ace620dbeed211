/*
 * Binds the activity_service_detail layout, which holds fifteen child views. These are a back
 * ImageView, a Button submit, LinearLayouts layoutPhone and layoutWx, and the TextViews tvContent,
 * tvCopy, tvPhone, tvPhoneCall, tvPrice, tvStatus, tvTitle, tvType, tvUnit, tvUsername and tvWx.
 * Both inflate overloads end in bind, which resolves the IDs in a fixed order. bind builds the
 * instance only when all fifteen are found, so every field can be used without null checks.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

/**
 * Only the root is private. The child views are public final fields that holders can read and
 * update directly, while getRoot exposes the root through the ViewBinding interface.
 */
public final class ActivityServiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutWx;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCall;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWx;

  private ActivityServiceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutWx, @NonNull Button submit, @NonNull TextView tvContent, @NonNull TextView tvCopy, @NonNull TextView tvPhone, @NonNull TextView tvPhoneCall, @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TextView tvUnit, @NonNull TextView tvUsername, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.back = back;
    this.layoutPhone = layoutPhone;
    this.layoutWx = layoutWx;
    this.submit = submit;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvPhone = tvPhone;
    this.tvPhoneCall = tvPhoneCall;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.tvUsername = tvUsername;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent with the layout params built from
   * parent during inflation. parent must be non-null in that case, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View that is a LinearLayout and holds these fifteen IDs somewhere below its
   * children, not only one produced by the inflate overloads above.
   */
  @NonNull
  public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen sequential checks share one exit: any null jumps past the constructor call to the
    // error path. If tvPrice, tvTitle and tvWx were all missing, only tv_price would be reported
    // because it is checked first. Adding it reveals tv_title on the next run.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_wx;
      LinearLayout layoutWx = ViewBindings.findChildViewById(rootView, id);
      if (layoutWx == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many adjacent
      // parameters are TextView, so a swap would still compile but attach the wrong views to
      // fields.
      return new ActivityServiceDetailBinding((LinearLayout) rootView, back, layoutPhone, layoutWx, submit, tvContent, tvCopy, tvPhone, tvPhoneCall, tvPrice, tvStatus, tvTitle, tvType, tvUnit, tvUsername, tvWx);
    }
    // The message carries the full resource name, in the form package:id/name, which identifies
    // the exact layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
