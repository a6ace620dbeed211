/*
 * Binds the pop_goods_rule layout: a LinearLayout root and twenty child views, among them an
 * OvalImageCartView, a RadioGroup with two RadioButtons, a confirm Button and several TextViews.
 * Control runs from inflate to bind to the private constructor. bind must find every ID before any
 * object is built, and the first miss ends the method with an exception naming that ID. The result
 * exposes each view as a public final field and the root through getRoot, and holds no other
 * state.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.OvalImageCartView;

public final class PopGoodsRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutRule;

  /**
   * Typed as OvalImageCartView, so the pr_image element in this layout must be that class; the
   * same ID in pop_goods_detail maps to a plain ImageView, and each binding checks only its own
   * layout.
   */
  @NonNull
  public final OvalImageCartView prImage;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  /**
   * Held separately from radioButton1 and radioButton2; the lookups do not check that the buttons
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvAllPrice1;

  @NonNull
  public final TextView tvAllPrice2;

  @NonNull
  public final LinearLayout tvHelp1;

  @NonNull
  public final LinearLayout tvHelp2;

  @NonNull
  public final TextView tvNotice1;

  @NonNull
  public final Button tvOrderConfirm;

  @NonNull
  public final TextView tvPost1;

  @NonNull
  public final TextView tvPost2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  private PopGoodsRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutClose,
      @NonNull LinearLayout layoutRule, @NonNull OvalImageCartView prImage,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvAddress2, @NonNull TextView tvAllPrice1,
      @NonNull TextView tvAllPrice2, @NonNull LinearLayout tvHelp1, @NonNull LinearLayout tvHelp2,
      @NonNull TextView tvNotice1, @NonNull Button tvOrderConfirm, @NonNull TextView tvPost1,
      @NonNull TextView tvPost2, @NonNull TextView tvPrice, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutAddress = layoutAddress;
    this.layoutClose = layoutClose;
    this.layoutRule = layoutRule;
    this.prImage = prImage;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.tvAddress2 = tvAddress2;
    this.tvAllPrice1 = tvAllPrice1;
    this.tvAllPrice2 = tvAllPrice2;
    this.tvHelp1 = tvHelp1;
    this.tvHelp2 = tvHelp2;
    this.tvNotice1 = tvNotice1;
    this.tvOrderConfirm = tvOrderConfirm;
    this.tvPost1 = tvPost1;
    this.tvPost2 = tvPost2;
    this.tvPrice = tvPrice;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the returned root is detached and has no parent-supplied
   * layout parameters.
   */
  @NonNull
  public static PopGoodsRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGoodsRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed. Removing one of the twenty IDs from it while another layout
    // still defines that ID, or changing an element's class, shows up only at run time, inside
    // bind.
    View root = inflater.inflate(R.layout.pop_goods_rule, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null; the view is
      // appended after parent's existing children and keeps the LayoutParams produced above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGoodsRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID about to be tried. With twenty steps, a missing tv_title, the last
    // one, is detected only after nineteen successful lookups, while a missing layout_address
    // stops at the first.
    missingId: {
      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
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
      OvalImageCartView prImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_address2;
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_all_price1;
      TextView tvAllPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_all_price2;
      TextView tvAllPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice2 == null) {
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

      id = R.id.tv_notice1;
      TextView tvNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice1 == null) {
        break missingId;
      }

      id = R.id.tv_order_confirm;
      Button tvOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderConfirm == null) {
        break missingId;
      }

      id = R.id.tv_post1;
      TextView tvPost1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPost1 == null) {
        break missingId;
      }

      id = R.id.tv_post2;
      TextView tvPost2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPost2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many neighbours share
      // the type TextView, so swapping tvPost1 and tvPost2, for example, would still compile and
      // wire the wrong views.
      return new PopGoodsRuleBinding((LinearLayout) rootView, layoutAddress, layoutClose, layoutRule,
          prImage, radioButton1, radioButton2, radioGroup, tvAddress2, tvAllPrice1, tvAllPrice2,
          tvHelp1, tvHelp2, tvNotice1, tvOrderConfirm, tvPost1, tvPost2, tvPrice, tvTag1, tvTag2,
          tvTitle);
    }
    // Only the first missing ID is reported. If both tv_tag1 and tv_tag2 are absent the message
    // names tv_tag1, and a second run after restoring it would report tv_tag2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
