/*
 * Holds typed references to the sixteen views of the pop_goods_detail layout under its
 * LinearLayout root, including a ShopAddressView, an EditText, a RadioGroup with two RadioButtons
 * and a Button. The inflate overloads create the view tree and pass it to bind. bind resolves
 * every field by ID before calling the private constructor, so an instance exists only when the
 * whole layout matches. Callers read the public final fields directly, nothing is shared between
 * instances, and each bind call repeats the full lookup.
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
import com.lanbevan.bj.view.ShopAddressView;

public final class PopGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShopAddressView address;

  @NonNull
  public final TextView etNumber;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutRule;

  @NonNull
  public final ImageView prImage;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final LinearLayout tvHelp1;

  @NonNull
  public final LinearLayout tvHelp2;

  @NonNull
  public final TextView tvLess;

  @NonNull
  public final Button tvOrderBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private PopGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull ShopAddressView address,
      @NonNull TextView etNumber, @NonNull EditText etRemark, @NonNull LinearLayout layoutClose,
      @NonNull LinearLayout layoutRule, @NonNull ImageView prImage,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvAdd, @NonNull LinearLayout tvHelp1,
      @NonNull LinearLayout tvHelp2, @NonNull TextView tvLess, @NonNull Button tvOrderBuy,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.address = address;
    this.etNumber = etNumber;
    this.etRemark = etRemark;
    this.layoutClose = layoutClose;
    this.layoutRule = layoutRule;
    this.prImage = prImage;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.tvAdd = tvAdd;
    this.tvHelp1 = tvHelp1;
    this.tvHelp2 = tvHelp2;
    this.tvLess = tvLess;
    this.tvOrderBuy = tvOrderBuy;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_width and layout_height are not turned into
    // layout parameters, so use the three-argument form when those sizes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so that its type decides the root's LayoutParams
    // while the root stays detached; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.pop_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGoodsDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, and id is reassigned before each one so that after a break it
    // names the view that failed. For example, if address is found but et_number is not, the block
    // stops at the second check, the message names et_number, and the later fourteen IDs are never
    // tried.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // The result is cast to the declared type, so a view with this ID but another class fails
      // with ClassCastException rather than returning null.
      ShopAddressView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.et_number;
      TextView etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.layout_close;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_rule;
      LinearLayout layoutRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRule == null) {
        break missingId;
      }

      id = R.id.pr_image;
      ImageView prImage = ViewBindings.findChildViewById(rootView, id);
      if (prImage == null) {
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

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_help1;
      LinearLayout tvHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = R.id.tv_help2;
      LinearLayout tvHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp2 == null) {
        break missingId;
      }

      id = R.id.tv_less;
      TextView tvLess = ViewBindings.findChildViewById(rootView, id);
      if (tvLess == null) {
        break missingId;
      }

      id = R.id.tv_order_buy;
      Button tvOrderBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBuy == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after all sixteen lookups have succeeded.
      return new PopGoodsDetailBinding((LinearLayout) rootView, address, etNumber, etRemark,
          layoutClose, layoutRule, prImage, radioButton1, radioButton2, radioGroup, tvAdd, tvHelp1,
          tvHelp2, tvLess, tvOrderBuy, tvPrice, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, and
    // the failure is raised as an unchecked NullPointerException, so callers are not forced to
    // handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
