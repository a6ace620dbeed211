/*
 * Gives typed, final references to the views of the activity_apply_group layout, so callers do not
 * have to look up each child by ID. Both inflate overloads build the view tree and pass its top
 * view to bind. bind finds twelve child IDs in a fixed order and creates the object only when
 * every one is present. Calling bind directly works on a tree the caller already holds.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

public final class ActivityApplyGroupBinding implements ViewBinding {
  /**
   * The top LinearLayout of the tree, kept private and exposed through getRoot. Every public field
   * below is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etWx;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final ProgressBar loading1;

  @NonNull
  public final ProgressBar loading2;

  @NonNull
  public final Button submit;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityApplyGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull EditText etAddress, @NonNull EditText etContact, @NonNull EditText etPhone, @NonNull EditText etWx, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2, @NonNull ProgressBar loading1, @NonNull ProgressBar loading2, @NonNull Button submit) {
    this.rootView = rootView;
    this.back = back;
    this.etAddress = etAddress;
    this.etContact = etContact;
    this.etPhone = etPhone;
    this.etWx = etWx;
    this.image1 = image1;
    this.image2 = image2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore takes no layout params from a container and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, inflate would return the parent rather than the
    // layout's own top view, and bind would then search the wrong tree. The parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_apply_group, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyGroupBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labeled block. At that point id still holds the ID that
    // failed, and the code after the block reports it.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both et_contact and submit were
      // absent, only et_contact would be named.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_wx;
      EditText etWx = ViewBindings.findChildViewById(rootView, id);
      if (etWx == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.loading1;
      ProgressBar loading1 = ViewBindings.findChildViewById(rootView, id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.loading2;
      ProgressBar loading2 = ViewBindings.findChildViewById(rootView, id);
      if (loading2 == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityApplyGroupBinding((LinearLayout) rootView, back, etAddress, etContact, etPhone, etWx, image1, image2, layout1, layout2, loading1, loading2, submit);
    }
    // getResourceName returns the package-qualified form, for example com.lanbevan.bj:id/et_phone
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
