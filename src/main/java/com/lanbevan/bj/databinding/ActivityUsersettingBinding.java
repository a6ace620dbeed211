/*
 * Binds the views of the activity_usersetting layout to typed fields so callers need no per-view
 * lookups. Either inflate overload inflates the layout and hands its root to bind. bind looks up
 * thirty-five child ids in a fixed order and stops at the first one that is absent; when all are
 * found, it passes every view to the private constructor. The result holds final references, and
 * getRoot returns the LinearLayout the whole tree hangs from. A missing id becomes a
 * NullPointerException naming that id's resource, so a layout edit that drops or renames a view
 * fails when binding rather than later.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so bind is the only way an instance comes to exist, and every
 * public field is set exactly once.
 */
public final class ActivityUsersettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is non-null after construction because bind refuses to build the
   * object when any lookup returns null.
   */
  @NonNull
  public final LinearLayout afterSalesService;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnFont;

  /**
   * Typed as plain View, so any widget class may carry this id without a cast failure in bind.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout employeeOption;

  @NonNull
  public final LinearLayout employeeOptionLine;

  @NonNull
  public final LinearLayout huancun;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutOutAccount;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutTask;

  @NonNull
  public final LinearLayout layoutTeamService;

  @NonNull
  public final LinearLayout layoutWait;

  @NonNull
  public final LinearLayout layoutWaitLine;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout mobileOrder;

  @NonNull
  public final LinearLayout mycard;

  @NonNull
  public final Button outloginbtn;

  @NonNull
  public final LinearLayout phoneOrder;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout resetpassword;

  @NonNull
  public final LinearLayout taskReview;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvServiceNumber;

  @NonNull
  public final TextView tvTeamService;

  @NonNull
  public final TextView tvWaitNumber;

  @NonNull
  public final LinearLayout userAgreement;

  @NonNull
  public final LinearLayout wechatCircleUpload;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The parameter order must
   * match bind's argument order exactly: many parameters share the LinearLayout type, so swapping
   * two would still compile but bind views to the wrong fields.
   */
  private ActivityUsersettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout afterSalesService, @NonNull ImageView back, @NonNull TextView btnFont,
      @NonNull View divider2, @NonNull LinearLayout employeeOption,
      @NonNull LinearLayout employeeOptionLine, @NonNull LinearLayout huancun,
      @NonNull LinearLayout info, @NonNull LinearLayout layoutAbout,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutCheck,
      @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutOutAccount,
      @NonNull LinearLayout layoutService, @NonNull LinearLayout layoutTask,
      @NonNull LinearLayout layoutTeamService, @NonNull LinearLayout layoutWait,
      @NonNull LinearLayout layoutWaitLine, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout mobileOrder, @NonNull LinearLayout mycard, @NonNull Button outloginbtn,
      @NonNull LinearLayout phoneOrder, @NonNull LinearLayout privacyPolicy,
      @NonNull LinearLayout resetpassword, @NonNull LinearLayout taskReview,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView20,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvServiceNumber,
      @NonNull TextView tvTeamService, @NonNull TextView tvWaitNumber,
      @NonNull LinearLayout userAgreement, @NonNull LinearLayout wechatCircleUpload) {
    // Plain assignments only; no view is touched, so building the binding has no side effects on
    // the hierarchy.
    this.rootView = rootView;
    this.afterSalesService = afterSalesService;
    this.back = back;
    this.btnFont = btnFont;
    this.divider2 = divider2;
    this.employeeOption = employeeOption;
    this.employeeOptionLine = employeeOptionLine;
    this.huancun = huancun;
    this.info = info;
    this.layoutAbout = layoutAbout;
    this.layoutAddress = layoutAddress;
    this.layoutCheck = layoutCheck;
    this.layoutFeedback = layoutFeedback;
    this.layoutOutAccount = layoutOutAccount;
    this.layoutService = layoutService;
    this.layoutTask = layoutTask;
    this.layoutTeamService = layoutTeamService;
    this.layoutWait = layoutWait;
    this.layoutWaitLine = layoutWaitLine;
    this.linearLayout4 = linearLayout4;
    this.mobileOrder = mobileOrder;
    this.mycard = mycard;
    this.outloginbtn = outloginbtn;
    this.phoneOrder = phoneOrder;
    this.privacyPolicy = privacyPolicy;
    this.resetpassword = resetpassword;
    this.taskReview = taskReview;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.tvServiceNumber = tvServiceNumber;
    this.tvTeamService = tvTeamService;
    this.tvWaitNumber = tvWaitNumber;
    this.userAgreement = userAgreement;
    this.wechatCircleUpload = wechatCircleUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view bind received, so adding or removing it moves the whole bound tree
    // with it.
    return rootView;
  }

  /**
   * Leaves the root unattached and without layout params from a parent; the caller must place
   * getRoot into a hierarchy itself.
   */
  @NonNull
  public static ActivityUsersettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout attributes are resolved for that parent, yet
   * always passes false to the inflater and adds the view by hand afterwards.
   */
  @NonNull
  public static ActivityUsersettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs because it casts the returned view to LinearLayout.
    View root = inflater.inflate(R.layout.activity_usersetting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it is a LinearLayout whose descendants
   * carry all thirty-five ids with compatible view classes.
   */
  @NonNull
  public static ActivityUsersettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still holding the id that failed; reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      // Ids are checked in this fixed order, so when several views are missing only the first in
      // the sequence is reported; for example, if both back and info were absent the message would
      // name back.
      id = R.id.after_sales_service;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared local type. A view with this id whose class does not match therefore fails with
      // ClassCastException instead of the missing-id error.
      LinearLayout afterSalesService = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesService == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_font;
      TextView btnFont = ViewBindings.findChildViewById(rootView, id);
      if (btnFont == null) {
        break missingId;
      }

      id = R.id.divider2;
      // Declared as View, this lookup accepts any widget class, so only absence can fail it.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.employee_option;
      LinearLayout employeeOption = ViewBindings.findChildViewById(rootView, id);
      if (employeeOption == null) {
        break missingId;
      }

      id = R.id.employee_option_line;
      LinearLayout employeeOptionLine = ViewBindings.findChildViewById(rootView, id);
      if (employeeOptionLine == null) {
        break missingId;
      }

      id = R.id.huancun;
      LinearLayout huancun = ViewBindings.findChildViewById(rootView, id);
      if (huancun == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layout_about;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_out_account;
      LinearLayout layoutOutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutAccount == null) {
        break missingId;
      }

      id = R.id.layout_service;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layout_task;
      LinearLayout layoutTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask == null) {
        break missingId;
      }

      id = R.id.layout_team_service;
      LinearLayout layoutTeamService = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamService == null) {
        break missingId;
      }

      id = R.id.layout_wait;
      LinearLayout layoutWait = ViewBindings.findChildViewById(rootView, id);
      if (layoutWait == null) {
        break missingId;
      }

      id = R.id.layout_wait_line;
      LinearLayout layoutWaitLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitLine == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.mobile_order;
      LinearLayout mobileOrder = ViewBindings.findChildViewById(rootView, id);
      if (mobileOrder == null) {
        break missingId;
      }

      id = R.id.mycard;
      LinearLayout mycard = ViewBindings.findChildViewById(rootView, id);
      if (mycard == null) {
        break missingId;
      }

      id = R.id.outloginbtn;
      // Needs the found view to be a Button or a subclass; a plain TextView carrying this id would
      // fail the cast here.
      Button outloginbtn = ViewBindings.findChildViewById(rootView, id);
      if (outloginbtn == null) {
        break missingId;
      }

      id = R.id.phone_order;
      LinearLayout phoneOrder = ViewBindings.findChildViewById(rootView, id);
      if (phoneOrder == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.resetpassword;
      LinearLayout resetpassword = ViewBindings.findChildViewById(rootView, id);
      if (resetpassword == null) {
        break missingId;
      }

      id = R.id.task_review;
      LinearLayout taskReview = ViewBindings.findChildViewById(rootView, id);
      if (taskReview == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_service_number;
      // TextView lookups also accept subclasses such as Button, since the cast only requires
      // assignability.
      TextView tvServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_team_service;
      TextView tvTeamService = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamService == null) {
        break missingId;
      }

      id = R.id.tv_wait_number;
      TextView tvWaitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitNumber == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      LinearLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.wechat_circle_upload;
      // Last lookup; passing it means all thirty-five views exist, so the constructor call below
      // receives no null.
      LinearLayout wechatCircleUpload = ViewBindings.findChildViewById(rootView, id);
      if (wechatCircleUpload == null) {
        break missingId;
      }

      // The cast to LinearLayout is not checked until here, so a root of any other class passes
      // every lookup and only then fails with ClassCastException.
      return new ActivityUsersettingBinding((LinearLayout) rootView, afterSalesService, back,
          btnFont, divider2, employeeOption, employeeOptionLine, huancun, info, layoutAbout,
          layoutAddress, layoutCheck, layoutFeedback, layoutOutAccount, layoutService, layoutTask,
          layoutTeamService, layoutWait, layoutWaitLine, linearLayout4, mobileOrder, mycard,
          outloginbtn, phoneOrder, privacyPolicy, resetpassword, taskReview, textView15, textView16,
          textView20, titleLayout, tvServiceNumber, tvTeamService, tvWaitNumber, userAgreement,
          wechatCircleUpload);
    }
    // Only reached through a break, so id is the first missing id; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so callers see the failure when binding instead of a null field later; nothing is
    // returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
