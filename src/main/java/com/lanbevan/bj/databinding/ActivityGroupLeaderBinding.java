/*
 * Binds the activity_group_leader layout, a LinearLayout root holding ten required views including
 * four instances of the app's GoodsView, to final typed fields. inflate creates the tree and
 * delegates to bind. bind checks each ID in turn and either builds the binding or throws an
 * exception naming the first absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.GoodsView;

public final class ActivityGroupLeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as plain View, so bind accepts any view class at that ID.
   */
  @NonNull
  public final View divider2;

  /**
   * The four GoodsView fields come from separate lookups with distinct IDs, which bind checks in
   * order from 1 to 4.
   */
  @NonNull
  public final GoodsView goodsview1;

  @NonNull
  public final GoodsView goodsview2;

  @NonNull
  public final GoodsView goodsview3;

  @NonNull
  public final GoodsView goodsview4;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvInfo;

  /**
   * Takes the root plus ten children, every one of which bind has already null-checked.
   */
  private ActivityGroupLeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull View divider2, @NonNull GoodsView goodsview1, @NonNull GoodsView goodsview2,
      @NonNull GoodsView goodsview3, @NonNull GoodsView goodsview4, @NonNull ImageView imageOne,
      @NonNull TextView textView20, @NonNull RelativeLayout titleLayout, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.back = back;
    this.divider2 = divider2;
    this.goodsview1 = goodsview1;
    this.goodsview2 = goodsview2;
    this.goodsview3 = goodsview3;
    this.goodsview4 = goodsview4;
    this.imageOne = imageOne;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container-supplied layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted here only for layout params; the explicit addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupLeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: any break skips the return and falls through to the exception, with id still
    // holding the ID that failed. For example, if only title_layout is absent, eight lookups
    // succeed and the message names title_layout.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.goodsview1;
      GoodsView goodsview1 = ViewBindings.findChildViewById(rootView, id);
      if (goodsview1 == null) {
        break missingId;
      }

      id = R.id.goodsview2;
      GoodsView goodsview2 = ViewBindings.findChildViewById(rootView, id);
      if (goodsview2 == null) {
        break missingId;
      }

      id = R.id.goodsview3;
      GoodsView goodsview3 = ViewBindings.findChildViewById(rootView, id);
      if (goodsview3 == null) {
        break missingId;
      }

      id = R.id.goodsview4;
      GoodsView goodsview4 = ViewBindings.findChildViewById(rootView, id);
      if (goodsview4 == null) {
        break missingId;
      }

      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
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

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type would throw
      // ClassCastException here even though all the children were found.
      return new ActivityGroupLeaderBinding((LinearLayout) rootView, back, divider2, goodsview1,
          goodsview2, goodsview3, goodsview4, imageOne, textView20, titleLayout, tvInfo);
    }
    // Converts the failing ID to its package:type/entry name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
