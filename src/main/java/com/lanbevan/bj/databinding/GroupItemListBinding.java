/*
 * Gives typed, ready-found references to every view of the group_item_list layout so callers never
 * look them up by hand. Both inflate overloads build the tree from that layout and pass it to
 * bind, which can also take a tree built elsewhere. bind finds sixteen required descendants in a
 * fixed order and hands them, with the LinearLayout root, to the private constructor. If any view
 * is absent it throws instead, so no instance ever holds a null field.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class GroupItemListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget-specific method on it needs an explicit cast by the caller.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView goodsPic;

  @NonNull
  public final LinearLayout layoutDeliverNo;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDeliverNo;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvView;

  /**
   * Private, so bind is the only caller, and it checks every argument for null first. Arguments
   * are positional and mostly TextView, so their order must match this list exactly.
   */
  private GroupItemListBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView goodsPic, @NonNull LinearLayout layoutDeliverNo,
      @NonNull LinearLayout layoutDetail, @NonNull TextView status, @NonNull TextView tvAmount,
      @NonNull TextView tvDeliverNo, @NonNull TextView tvEnd, @NonNull TextView tvGroupNum,
      @NonNull TextView tvNum, @NonNull TextView tvOrder, @NonNull TextView tvStyle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUnit,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.goodsPic = goodsPic;
    this.layoutDeliverNo = layoutDeliverNo;
    this.layoutDetail = layoutDetail;
    this.status = status;
    this.tvAmount = tvAmount;
    this.tvDeliverNo = tvDeliverNo;
    this.tvEnd = tvEnd;
    this.tvGroupNum = tvGroupNum;
    this.tvNum = tvNum;
    this.tvOrder = tvOrder;
    this.tvStyle = tvStyle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * layout params.
   */
  @NonNull
  public static GroupItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params for that container.
   * Attaching is done by the addView call, which runs only when attachToParent is true and then
   * needs a non-null parent.
   */
  @NonNull
  public static GroupItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast on assignment to its local's type. A matching ID on a different
   * widget type therefore throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static GroupItemListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // A break out of this labeled block skips the return and reaches the error path. Finishing
    // every lookup returns from inside the block.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // Example: if divider_line is found but goods_pic is not, the break runs with id equal to
      // R.id.goods_pic. The later lookups never happen, so the message names goods_pic even if
      // tv_view is missing too.
      id = R.id.goods_pic;
      ImageView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.layout_deliverNo;
      LinearLayout layoutDeliverNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliverNo == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_deliverNo;
      TextView tvDeliverNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverNo == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed. A root that is not a LinearLayout
      // therefore fails here with ClassCastException.
      return new GroupItemListBinding((LinearLayout) rootView, dividerLine, goodsPic,
          layoutDeliverNo, layoutDetail, status, tvAmount, tvDeliverNo, tvEnd, tvGroupNum, tvNum,
          tvOrder, tvStyle, tvTime, tvTitle, tvUnit, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
