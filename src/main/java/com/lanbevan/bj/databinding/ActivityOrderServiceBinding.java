/*
 * Gives typed, final references to the views of the order-service screen's layout, so callers
 * don't look them up by id themselves. The usual path is inflate, which builds the view tree from
 * R.layout.activity_order_service and hands its root to bind; bind can also be called directly on
 * a tree built elsewhere. bind looks up 54 ids in a fixed order below the root. Only when every
 * lookup succeeds does it pass the results to the private constructor, which stores them once. If
 * any view is absent, no binding is made and a NullPointerException names the first missing id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.ExpressView;
import com.lanbevan.bj.view.ImageUploadView;
import com.lanbevan.bj.view.OvalImageCartView;

/**
 * Instances come only from bind, so every public field is non-null and fixed for the binding's
 * lifetime. The class keeps no other state and does nothing to the views beyond holding them.
 * Implementing ViewBinding is what requires getRoot.
 */
public final class ActivityOrderServiceBinding implements ViewBinding {
  /**
   * Stored privately and reached through getRoot. bind casts the view it is given to LinearLayout
   * before storing it here, so the layout's top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own ImageUploadView, so the lookup in bind succeeds only if the element
   * with id apply_image is that class or a subclass. A view of another class under that id fails
   * with ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final ImageUploadView applyImage;

  @NonNull
  public final Button applySubmit;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  /**
   * Declared as plain View, so any element with id divider2 satisfies its lookup, whatever its
   * widget class.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etContent1;

  @NonNull
  public final EditText etNumber;

  /**
   * Same type rule as applyImage: the element with id goods_pic must be an OvalImageCartView or a
   * subclass.
   */
  @NonNull
  public final OvalImageCartView goodsPic;

  @NonNull
  public final LinearLayout layoutAddress;

  /**
   * Unlike the neighbouring layout fields, which are LinearLayouts, this one is typed ExpressView,
   * so the element with id layout_express must be of that class.
   */
  @NonNull
  public final ExpressView layoutExpress;

  @NonNull
  public final LinearLayout layoutGoods;

  @NonNull
  public final LinearLayout layoutPostman;

  @NonNull
  public final LinearLayout layoutQujian;

  @NonNull
  public final LinearLayout layoutReturn;

  @NonNull
  public final LinearLayout layoutReturnContent;

  @NonNull
  public final LinearLayout layoutReturnInfo;

  @NonNull
  public final LinearLayout layoutReturnKd;

  @NonNull
  public final LinearLayout layoutServiceDeliver;

  /**
   * The three radio buttons and radioGroup are each looked up from the root on their own. bind
   * checks only that each id exists somewhere under the root, not that the buttons sit inside the
   * group.
   */
  @NonNull
  public final RadioButton radioButton0;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeCancel;

  @NonNull
  public final TextView tvCodeRefresh;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyNumber;

  @NonNull
  public final TextView tvDeliverCompany;

  @NonNull
  public final TextView tvDeliverNumber;

  @NonNull
  public final TextView tvEtContent1;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvKdNumber;

  @NonNull
  public final TextView tvKdSpanner;

  @NonNull
  public final TextView tvKdSpanner1;

  @NonNull
  public final TextView tvKdView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOtherContent;

  @NonNull
  public final TextView tvPhoneCall;

  @NonNull
  public final TextView tvPostman;

  @NonNull
  public final TextView tvPostmanCall;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReturnNotice;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvSpanner;

  @NonNull
  public final TextView tvSpanner1;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewNumber;

  /**
   * Private, so bind is the only way to build an instance; it does no checking of its own and
   * relies on bind having found every view. Parameters arrive positionally in the same order as
   * the fields. Since most are TextView, swapping two in bind's call would still compile but
   * attach each field to the other's view. Adding a view means changing the field, this list, the
   * assignments, a lookup in bind and the call at its end, all in step.
   */
  private ActivityOrderServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageUploadView applyImage, @NonNull Button applySubmit, @NonNull ImageView back,
      @NonNull TextView cancel, @NonNull View divider2, @NonNull EditText etContent,
      @NonNull EditText etContent1, @NonNull EditText etNumber,
      @NonNull OvalImageCartView goodsPic, @NonNull LinearLayout layoutAddress,
      @NonNull ExpressView layoutExpress, @NonNull LinearLayout layoutGoods,
      @NonNull LinearLayout layoutPostman, @NonNull LinearLayout layoutQujian,
      @NonNull LinearLayout layoutReturn, @NonNull LinearLayout layoutReturnContent,
      @NonNull LinearLayout layoutReturnInfo, @NonNull LinearLayout layoutReturnKd,
      @NonNull LinearLayout layoutServiceDeliver, @NonNull RadioButton radioButton0,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioGroup radioGroup, @NonNull Button submit, @NonNull TextView textView20,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAddress, @NonNull TextView tvCode,
      @NonNull TextView tvCodeCancel, @NonNull TextView tvCodeRefresh, @NonNull TextView tvCopy,
      @NonNull TextView tvCopyNumber, @NonNull TextView tvDeliverCompany,
      @NonNull TextView tvDeliverNumber, @NonNull TextView tvEtContent1, @NonNull TextView tvInfo,
      @NonNull TextView tvKdNumber, @NonNull TextView tvKdSpanner, @NonNull TextView tvKdSpanner1,
      @NonNull TextView tvKdView, @NonNull TextView tvMessage, @NonNull TextView tvOtherContent,
      @NonNull TextView tvPhoneCall, @NonNull TextView tvPostman, @NonNull TextView tvPostmanCall,
      @NonNull TextView tvPrice, @NonNull TextView tvReturnNotice, @NonNull TextView tvServicePhone,
      @NonNull TextView tvSpanner, @NonNull TextView tvSpanner1, @NonNull TextView tvStatus,
      @NonNull TextView tvStyle, @NonNull TextView tvTitle, @NonNull TextView viewNumber) {
    // Each argument is stored as given, so the fields refer to the live views in the inflated
    // tree; setting text through a field changes that view in the tree.
    this.rootView = rootView;
    this.applyImage = applyImage;
    this.applySubmit = applySubmit;
    this.back = back;
    this.cancel = cancel;
    this.divider2 = divider2;
    this.etContent = etContent;
    this.etContent1 = etContent1;
    this.etNumber = etNumber;
    this.goodsPic = goodsPic;
    this.layoutAddress = layoutAddress;
    this.layoutExpress = layoutExpress;
    this.layoutGoods = layoutGoods;
    this.layoutPostman = layoutPostman;
    this.layoutQujian = layoutQujian;
    this.layoutReturn = layoutReturn;
    this.layoutReturnContent = layoutReturnContent;
    this.layoutReturnInfo = layoutReturnInfo;
    this.layoutReturnKd = layoutReturnKd;
    this.layoutServiceDeliver = layoutServiceDeliver;
    this.radioButton0 = radioButton0;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.submit = submit;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.tvAddress = tvAddress;
    this.tvCode = tvCode;
    this.tvCodeCancel = tvCodeCancel;
    this.tvCodeRefresh = tvCodeRefresh;
    this.tvCopy = tvCopy;
    this.tvCopyNumber = tvCopyNumber;
    this.tvDeliverCompany = tvDeliverCompany;
    this.tvDeliverNumber = tvDeliverNumber;
    this.tvEtContent1 = tvEtContent1;
    this.tvInfo = tvInfo;
    this.tvKdNumber = tvKdNumber;
    this.tvKdSpanner = tvKdSpanner;
    this.tvKdSpanner1 = tvKdSpanner1;
    this.tvKdView = tvKdView;
    this.tvMessage = tvMessage;
    this.tvOtherContent = tvOtherContent;
    this.tvPhoneCall = tvPhoneCall;
    this.tvPostman = tvPostman;
    this.tvPostmanCall = tvPostmanCall;
    this.tvPrice = tvPrice;
    this.tvReturnNotice = tvReturnNotice;
    this.tvServicePhone = tvServicePhone;
    this.tvSpanner = tvSpanner;
    this.tvSpanner1 = tvSpanner1;
    this.tvStatus = tvStatus;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
    this.viewNumber = viewNumber;
  }

  /**
   * Returns the exact view bind was given, narrowed to LinearLayout; repeated calls yield the same
   * instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * turn the root's layout_ attributes into layout parameters, so whoever later adds the root to a
   * container supplies them.
   */
  @NonNull
  public static ActivityOrderServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters for the root that suit that
   * parent. attachToParent true with a null parent fails at addView with a NullPointerException,
   * so attaching requires a parent.
   */
  @NonNull
  public static ActivityOrderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching is wanted. With true, inflate would return
    // the parent instead of the layout's own root, and bind would then search from the wrong view
    // and cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.activity_order_service, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so root stays the layout's own top view; addView
      // places it after the parent's existing children.
      parent.addView(root);
    }
    // bind searches from root, so lookups cover the inflated tree only and never the parent's
    // other children.
    return bind(root);
  }

  /**
   * Works on any view tree whose root holds these ids and only reads that tree. The result is all
   * or nothing: either every field is found and a binding is returned, or an exception is thrown
   * and nothing is returned.
   */
  @NonNull
  public static ActivityOrderServiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed lookup jumps past the return to the error path, so the return is reached only if
    // all 54 lookups find a view. id is reassigned before each lookup, so it always holds the id
    // of the latest one, which is the failing one when control leaves the block.
    missingId: {
      id = R.id.apply_image;
      // findChildViewById searches the views under rootView for this id and yields null when none
      // matches. The variable's declared type sets the cast, which is why a view of the wrong
      // class fails here with ClassCastException.
      ImageUploadView applyImage = ViewBindings.findChildViewById(rootView, id);
      if (applyImage == null) {
        break missingId;
      }

      // Checks run strictly in this order, so when several views are absent only the first one in
      // this sequence is reported. Once that view is added, the next missing one shows up on the
      // following run.
      id = R.id.apply_submit;
      Button applySubmit = ViewBindings.findChildViewById(rootView, id);
      if (applySubmit == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_content1;
      EditText etContent1 = ViewBindings.findChildViewById(rootView, id);
      if (etContent1 == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.goods_pic;
      OvalImageCartView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_express;
      ExpressView layoutExpress = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpress == null) {
        break missingId;
      }

      id = R.id.layout_goods;
      LinearLayout layoutGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods == null) {
        break missingId;
      }

      id = R.id.layout_postman;
      LinearLayout layoutPostman = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostman == null) {
        break missingId;
      }

      id = R.id.layout_qujian;
      LinearLayout layoutQujian = ViewBindings.findChildViewById(rootView, id);
      if (layoutQujian == null) {
        break missingId;
      }

      id = R.id.layout_return;
      LinearLayout layoutReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturn == null) {
        break missingId;
      }

      id = R.id.layout_return_content;
      LinearLayout layoutReturnContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnContent == null) {
        break missingId;
      }

      id = R.id.layout_return_info;
      LinearLayout layoutReturnInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnInfo == null) {
        break missingId;
      }

      id = R.id.layout_return_kd;
      LinearLayout layoutReturnKd = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnKd == null) {
        break missingId;
      }

      id = R.id.layout_service_deliver;
      LinearLayout layoutServiceDeliver = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceDeliver == null) {
        break missingId;
      }

      id = R.id.radioButton0;
      RadioButton radioButton0 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton0 == null) {
        break missingId;
      }

      // Example: if radioButton1 is absent, the first 20 lookups (apply_image through
      // radioButton0) pass. id holds R.id.radioButton1 when the break happens, and the message
      // names radioButton1 even if later views such as submit are also gone.
      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // titleLayout is the only RelativeLayout here; a title bar rebuilt with another container
      // class must keep this id on a RelativeLayout, or the field's type must change with it.
      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_cancel;
      TextView tvCodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeCancel == null) {
        break missingId;
      }

      id = R.id.tv_code_refresh;
      TextView tvCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy_number;
      TextView tvCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyNumber == null) {
        break missingId;
      }

      id = R.id.tv_deliver_company;
      TextView tvDeliverCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverCompany == null) {
        break missingId;
      }

      id = R.id.tv_deliver_number;
      TextView tvDeliverNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverNumber == null) {
        break missingId;
      }

      id = R.id.tv_et_content1;
      TextView tvEtContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEtContent1 == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_kd_number;
      TextView tvKdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvKdNumber == null) {
        break missingId;
      }

      id = R.id.tv_kd_spanner;
      TextView tvKdSpanner = ViewBindings.findChildViewById(rootView, id);
      if (tvKdSpanner == null) {
        break missingId;
      }

      id = R.id.tv_kd_spanner1;
      TextView tvKdSpanner1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKdSpanner1 == null) {
        break missingId;
      }

      id = R.id.tv_kd_view;
      TextView tvKdView = ViewBindings.findChildViewById(rootView, id);
      if (tvKdView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_other_content;
      TextView tvOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherContent == null) {
        break missingId;
      }

      id = R.id.tv_phone_call;
      TextView tvPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCall == null) {
        break missingId;
      }

      id = R.id.tv_postman;
      TextView tvPostman = ViewBindings.findChildViewById(rootView, id);
      if (tvPostman == null) {
        break missingId;
      }

      id = R.id.tv_postman_call;
      TextView tvPostmanCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPostmanCall == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_return_notice;
      TextView tvReturnNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnNotice == null) {
        break missingId;
      }

      id = R.id.tv_service_phone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_spanner;
      TextView tvSpanner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpanner == null) {
        break missingId;
      }

      id = R.id.tv_spanner1;
      TextView tvSpanner1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpanner1 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local above is known to be non-null, which is what the
      // constructor's @NonNull parameters rely on.
      id = R.id.view_number;
      TextView viewNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber == null) {
        break missingId;
      }

      // rootView is cast here, after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only when every id was found. Arguments must follow the constructor's
      // parameter order exactly.
      return new ActivityOrderServiceBinding((LinearLayout) rootView, applyImage, applySubmit,
          back, cancel, divider2, etContent, etContent1, etNumber, goodsPic, layoutAddress,
          layoutExpress, layoutGoods, layoutPostman, layoutQujian, layoutReturn,
          layoutReturnContent, layoutReturnInfo, layoutReturnKd, layoutServiceDeliver, radioButton0,
          radioButton1, radioButton2, radioGroup, submit, textView20, titleLayout, tvAddress,
          tvCode, tvCodeCancel, tvCodeRefresh, tvCopy, tvCopyNumber, tvDeliverCompany,
          tvDeliverNumber, tvEtContent1, tvInfo, tvKdNumber, tvKdSpanner, tvKdSpanner1, tvKdView,
          tvMessage, tvOtherContent, tvPhoneCall, tvPostman, tvPostmanCall, tvPrice, tvReturnNotice,
          tvServicePhone, tvSpanner, tvSpanner1, tvStatus, tvStyle, tvTitle, viewNumber);
    }
    // id still holds the id that failed. getResourceName gives the full "package:type/entry" form,
    // such as "com.lanbevan.bj:id/apply_image" when apply_image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract. Both inflate methods
    // return bind's result directly, so this exception reaches their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
