/*
 * Gives typed access to the views of the activity_trade_lllm_list layout: a title bar, market, my
 * and transfer tabs, a fragment container and a text view tied to tv_data_null. Both inflate
 * overloads build the layout and pass its root to bind. bind finds nine required children in a
 * fixed order and throws on the first missing one, naming its resource. Otherwise the private
 * constructor stores all of them. The object holds only these final references.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class ActivityTradeLllmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView desc;

  /**
   * FrameLayout whose id callers can pass as a container; bind only checks that it exists and is a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Required like every other field, so the layout must include tv_data_null even if callers only
   * show it at times.
   */
  @NonNull
  public final TextView tvDataNull;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvTransfer;

  private ActivityTradeLllmListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView desc, @NonNull FrameLayout fragmentContent, @NonNull TextView textView20,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvDataNull,
      @NonNull TextView tvMarket, @NonNull TextView tvMy, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.back = back;
    this.desc = desc;
    this.fragmentContent = fragmentContent;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.tvDataNull = tvDataNull;
    this.tvMarket = tvMarket;
    this.tvMy = tvMy;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeLllmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot() in its window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeLllmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params but keeps
    // the inflater from returning parent; addView below attaches it only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_trade_lllm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeLllmListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each of the nine lookups stores its id before searching, so breaking out leaves the id of
    // the first view not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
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

      id = R.id.tv_data_null;
      TextView tvDataNull = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNull == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast to LinearLayout, so a
      // different top-level element throws ClassCastException here.
      return new ActivityTradeLllmListBinding((LinearLayout) rootView, back, desc, fragmentContent,
          textView20, titleLayout, tvDataNull, tvMarket, tvMy, tvTransfer);
    }
    // Lookups follow the order above, so with both desc and tv_my missing, only desc is reported;
    // getResourceName makes the message show its name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
