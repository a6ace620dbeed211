/*
 * Gives typed access to the thirty-two child views of the activity_order_pay layout: buttons,
 * image views, eight nested LinearLayout sections, four radio buttons with their RadioGroup, and
 * many text views. Instances come only from inflate or bind. inflate builds the tree from the
 * layout resource and passes its root to bind, which looks up each id in a fixed order. bind
 * throws a NullPointerException naming the first absent id, and otherwise hands every view to the
 * private constructor. All references are final, so a binding always reflects the tree it was
 * built from.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityOrderPayBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; outside code reaches it only through getRoot, which returns
   * the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared as a TextView, not a Button, so bind accepts any TextView subclass under btn_copy,
   * and callers see only TextView methods on it.
   */
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView goodsGift;

  @NonNull
  public final ImageView goodsPic;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutContent1;

  @NonNull
  public final LinearLayout layoutListContent;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutResult1;

  @NonNull
  public final LinearLayout layoutWxMessage;

  /**
   * The four radio buttons and radioGroup are each resolved separately from the root, so bind does
   * not check that the buttons sit inside the group. RadioGroup only enforces single selection
   * among buttons that are nested in it.
   */
  @NonNull
  public final RadioButton radioButton0;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvWxMessage;

  /**
   * Arguments are positional and many share a type: nine LinearLayout and thirteen TextView
   * parameters. Swapping two of them in the call from bind still compiles but points fields at the
   * wrong views, so this signature and that call must change together.
   */
  private ActivityOrderPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnCancel, @NonNull TextView btnCopy, @NonNull Button btnPay, @NonNull Button btnShare, @NonNull ImageView goodsGift, @NonNull ImageView goodsPic, @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutContent1, @NonNull LinearLayout layoutListContent, @NonNull LinearLayout layoutPay, @NonNull LinearLayout layoutResult, @NonNull LinearLayout layoutResult1, @NonNull LinearLayout layoutWxMessage, @NonNull RadioButton radioButton0, @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull RadioGroup radioGroup, @NonNull TextView tvAddress1, @NonNull TextView tvAddress2, @NonNull TextView tvAll, @NonNull TextView tvCard, @NonNull TextView tvNotice, @NonNull TextView tvNumber, @NonNull TextView tvPrice, @NonNull TextView tvPrice1, @NonNull TextView tvStyle, @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvWxMessage) {
    this.rootView = rootView;
    this.back = back;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.btnPay = btnPay;
    this.btnShare = btnShare;
    this.goodsGift = goodsGift;
    this.goodsPic = goodsPic;
    this.layoutAddress = layoutAddress;
    this.layoutContent = layoutContent;
    this.layoutContent1 = layoutContent1;
    this.layoutListContent = layoutListContent;
    this.layoutPay = layoutPay;
    this.layoutResult = layoutResult;
    this.layoutResult1 = layoutResult1;
    this.layoutWxMessage = layoutWxMessage;
    this.radioButton0 = radioButton0;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvAll = tvAll;
    this.tvCard = tvCard;
    this.tvNotice = tvNotice;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvWxMessage = tvWxMessage;
  }

  /**
   * Returns the top-level LinearLayout that contains every bound view; this is the view to hand to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent: the root is inflated without parent layout
   * params and is never attached.
   */
  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater returns the parent
    // instead of the layout root, and bind needs the root itself. The parent is still used for
    // layout params.
    View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
    // Attaches by hand after inflation. With attachToParent true and a null parent, this throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided its root is a LinearLayout and every id
   * below exists with a compatible class. ViewBindings.findChildViewById searches rootView's
   * descendants, not rootView itself.
   */
  @NonNull
  public static ActivityOrderPayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing id is still readable after a break.
    int id;
    // Each of the thirty-two checks breaks out on null, so only the first missing id is reported.
    // If both layout_pay and tv_card were absent, the message would name layout_pay, because it is
    // checked earlier.
    missingId: {
      id = R.id.back;
      // The result is assigned to an ImageView local, so a view under back that is not an
      // ImageView throws ClassCastException here instead of reaching the error path.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.goods_gift;
      ImageView goodsGift = ViewBindings.findChildViewById(rootView, id);
      if (goodsGift == null) {
        break missingId;
      }

      id = R.id.goods_pic;
      ImageView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_content1;
      LinearLayout layoutContent1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent1 == null) {
        break missingId;
      }

      id = R.id.layout_list_content;
      LinearLayout layoutListContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutListContent == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      LinearLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_result;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layout_result1;
      LinearLayout layoutResult1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult1 == null) {
        break missingId;
      }

      id = R.id.layout_wx_message;
      LinearLayout layoutWxMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutWxMessage == null) {
        break missingId;
      }

      // The radio buttons are checked before radioGroup, so a layout lacking both radioButton2 and
      // radioGroup reports radioButton2.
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

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_address1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_address2;
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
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

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_wx_message;
      TextView tvWxMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWxMessage == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast is the last check, so a non-LinearLayout root fails
      // with ClassCastException only here.
      return new ActivityOrderPayBinding((LinearLayout) rootView, back, btnCancel, btnCopy, btnPay, btnShare, goodsGift, goodsPic, layoutAddress, layoutContent, layoutContent1, layoutListContent, layoutPay, layoutResult, layoutResult1, layoutWxMessage, radioButton0, radioButton1, radioButton2, radioButton3, radioGroup, tvAddress1, tvAddress2, tvAll, tvCard, tvNotice, tvNumber, tvPrice, tvPrice1, tvStyle, tvTitle, tvTitle1, tvWxMessage);
    }
    // getResourceName gives the package:id/entry form, so the exception text ends with the entry
    // name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
