/*
 * Holds typed references to the twenty-three views of the activity_apply_shop layout: text fields,
 * image and progress slots, a CheckBox, a nested LinearLayout and several labels. An inflate
 * overload creates the tree, and bind then checks each required ID in declaration order. Only when
 * all are found does bind call the private constructor. The first missing ID stops the search and
 * is reported by its resource name in a NullPointerException.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

public final class ActivityApplyShopBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout, returned by getRoot. All public fields are descendants of it,
   * not the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final CheckBox isAuth;

  /**
   * A LinearLayout nested inside the root, separate from rootView even though both have the same
   * type.
   */
  @NonNull
  public final LinearLayout layoutLicense;

  @NonNull
  public final ProgressBar loading0;

  @NonNull
  public final ProgressBar loading1;

  @NonNull
  public final ProgressBar loading2;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvImage1;

  @NonNull
  public final TextView tvImage2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerson;

  /**
   * Private. Instances come only from bind, after each argument has been found non-null. Argument
   * order must match the order of the lookups in bind.
   */
  private ActivityApplyShopBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement, @NonNull ImageView back, @NonNull EditText etAddress, @NonNull EditText etContact, @NonNull EditText etContactPhone, @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView image0, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull CheckBox isAuth, @NonNull LinearLayout layoutLicense, @NonNull ProgressBar loading0, @NonNull ProgressBar loading1, @NonNull ProgressBar loading2, @NonNull Button submit, @NonNull TextView tvAddress, @NonNull TextView tvCompany, @NonNull TextView tvContact, @NonNull TextView tvImage1, @NonNull TextView tvImage2, @NonNull TextView tvName, @NonNull TextView tvPerson) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.back = back;
    this.etAddress = etAddress;
    this.etContact = etContact;
    this.etContactPhone = etContactPhone;
    this.etName = etName;
    this.etPhone = etPhone;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.isAuth = isAuth;
    this.layoutLicense = layoutLicense;
    this.loading0 = loading0;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.submit = submit;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvContact = tvContact;
    this.tvImage1 = tvImage1;
    this.tvImage2 = tvImage2;
    this.tvName = tvName;
    this.tvPerson = tvPerson;
  }

  /**
   * Returns the same LinearLayout on every call. It is the view to pass to setContentView or to
   * add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so layout_* attributes on the root
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The true form returns the parent, which would hand
    // bind the wrong view. The parent argument is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_apply_shop, parent, false);
    // Needs a non-null parent whenever attachToParent is true. The root is added as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyShopBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup below jumps past the return to the code after this block. The id
    // variable keeps the last ID tried, which is the missing one.
    missingId: {
      // Each local's declared type is checked when the lookup result is assigned. A view with this
      // ID but of an unrelated class therefore throws ClassCastException instead of taking the
      // missing-ID path.
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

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

      id = R.id.et_contact_phone;
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.image0;
      ImageView image0 = ViewBindings.findChildViewById(rootView, id);
      if (image0 == null) {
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

      id = R.id.isAuth;
      CheckBox isAuth = ViewBindings.findChildViewById(rootView, id);
      if (isAuth == null) {
        break missingId;
      }

      // layout_license is looked up like any other child. If it were missing, the later IDs from
      // loading0 onward would not be tried at all.
      id = R.id.layout_license;
      LinearLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicense == null) {
        break missingId;
      }

      id = R.id.loading0;
      ProgressBar loading0 = ViewBindings.findChildViewById(rootView, id);
      if (loading0 == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_image1;
      TextView tvImage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvImage1 == null) {
        break missingId;
      }

      id = R.id.tv_image2;
      TextView tvImage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImage2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      // All twenty-three views were found. The cast fails with ClassCastException only if the root
      // passed in is not a LinearLayout.
      return new ActivityApplyShopBinding((LinearLayout) rootView, agreement, back, etAddress, etContact, etContactPhone, etName, etPhone, image0, image1, image2, isAuth, layoutLicense, loading0, loading1, loading2, submit, tvAddress, tvCompany, tvContact, tvImage1, tvImage2, tvName, tvPerson);
    }
    // Turns the failed ID into its full resource name, for example com.lanbevan.bj:id/tv_person if
    // only that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
