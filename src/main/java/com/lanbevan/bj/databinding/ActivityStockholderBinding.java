/*
 * Gives typed access to the views of the activity_stockholder layout, using the same path as the
 * other binding: inflate builds the view tree from R.layout.activity_stockholder and passes its
 * root to bind. bind looks up nineteen ids in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Constructed only through bind, so every instance has all nineteen views resolved.
 */
public final class ActivityStockholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView detail;

  /**
   * Typed as a plain View, so any view class under R.id.divider2 satisfies the lookup.
   */
  @NonNull
  public final View divider2;

  /**
   * Requires the layout to use CircleImageView for R.id.headImage, or the typed lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHomeAddress;

  @NonNull
  public final TextView tvIDCard;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWay;

  @NonNull
  public final TextView tvWxNo;

  @NonNull
  public final TextView zyqq;

  @NonNull
  public final TextView zyqqBuy;

  /**
   * Stores arguments only; the order must match the argument list at the end of bind.
   */
  private ActivityStockholderBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView detail, @NonNull View divider2, @NonNull CircleImageView headImage,
      @NonNull TextView name, @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAmount, @NonNull TextView tvCount,
      @NonNull TextView tvEdit, @NonNull TextView tvHomeAddress, @NonNull TextView tvIDCard,
      @NonNull TextView tvPhone, @NonNull TextView tvTime, @NonNull TextView tvWay,
      @NonNull TextView tvWxNo, @NonNull TextView zyqq, @NonNull TextView zyqqBuy) {
    this.rootView = rootView;
    this.back = back;
    this.detail = detail;
    this.divider2 = divider2;
    this.headImage = headImage;
    this.name = name;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvEdit = tvEdit;
    this.tvHomeAddress = tvHomeAddress;
    this.tvIDCard = tvIDCard;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.tvWay = tvWay;
    this.tvWxNo = tvWxNo;
    this.zyqq = zyqq;
    this.zyqqBuy = zyqqBuy;
  }

  /**
   * Returns the LinearLayout that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root and returning parent instead; parent is
    // still passed so the root receives its layout params.
    View root = inflater.inflate(R.layout.activity_stockholder, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of an activity_stockholder tree, whether it came from inflate
   * or from a caller.
   */
  @NonNull
  public static ActivityStockholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and leads to the throw; id then holds the
    // failing id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The id is assigned before each lookup so the error path knows which one failed, for
      // example R.id.divider2 if detail was found but divider2 was not.
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.headImage;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_home_address;
      TextView tvHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAddress == null) {
        break missingId;
      }

      id = R.id.tv_ID_card;
      TextView tvIDCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCard == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      id = R.id.tv_wxNo;
      TextView tvWxNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWxNo == null) {
        break missingId;
      }

      id = R.id.zyqq;
      TextView zyqq = ViewBindings.findChildViewById(rootView, id);
      if (zyqq == null) {
        break missingId;
      }

      id = R.id.zyqq_buy;
      TextView zyqqBuy = ViewBindings.findChildViewById(rootView, id);
      if (zyqqBuy == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityStockholderBinding((LinearLayout) rootView, back, detail, divider2,
          headImage, name, recyclerView, title, titleLayout, tvAmount, tvCount, tvEdit,
          tvHomeAddress, tvIDCard, tvPhone, tvTime, tvWay, tvWxNo, zyqq, zyqqBuy);
    }
    // Builds the message from the resource name, for example "com.lanbevan.bj:id/tv_phone". The throw
    // reports only the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException reaches callers of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
