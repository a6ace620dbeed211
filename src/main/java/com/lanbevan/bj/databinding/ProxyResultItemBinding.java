/*
 * Binds the proxy_result_item layout: a LinearLayout root and seven TextViews with the ids phone,
 * price, remark, time, title, tv_status and update_time. The inflate overloads create the tree and
 * delegate to bind. bind finds each id in turn and stops at the first one absent, throwing a
 * NullPointerException that names it; otherwise it passes all seven views to the private
 * constructor. The resulting object only exposes these final references and the root.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class ProxyResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView updateTime;

  /**
   * Seven TextView parameters in a row mean the type system cannot catch a misordered call; bind
   * passes them in field order.
   */
  private ProxyResultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView phone,
      @NonNull TextView price, @NonNull TextView remark, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvStatus, @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.phone = phone;
    this.price = price;
    this.remark = remark;
    this.time = time;
    this.title = title;
    this.tvStatus = tvStatus;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProxyResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProxyResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proxy_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProxyResultItemBinding bind(@NonNull View rootView) {
    // Every lookup records its id first, so a missing view can be named in the error.
    int id;
    // The labelled block lets all seven checks share a single error path after it. Example: if
    // phone, price and remark are found but time is not, id becomes R.id.time, the break skips the
    // remaining lookups and the return, and the message names the time id.
    missingId: {
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // Built only after all seven lookups pass; the root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ProxyResultItemBinding((LinearLayout) rootView, phone, price, remark, time, title,
          tvStatus, updateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
