/*
 * Binds the proxy_agent_item layout, a LinearLayout root holding three TextViews looked up by the
 * ids phone, time and title. Each inflate overload inflates the layout and passes its root to
 * bind. bind checks every id before building the instance through the private constructor, so a
 * returned binding always has all three views.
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

public final class ProxyAgentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ProxyAgentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView phone,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.phone = phone;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProxyAgentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given LayoutParams from one; whoever later
    // adds it to a parent must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProxyAgentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proxy_agent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProxyAgentItemBinding bind(@NonNull View rootView) {
    // Every lookup records its id first, so a missing view can be named in the error.
    int id;
    // A null lookup jumps past the return to the code after this block, leaving id at the failing
    // lookup. getResourceName then turns it into a package:type/entry name, for example one ending
    // in id/time.
    missingId: {
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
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

      return new ProxyAgentItemBinding((LinearLayout) rootView, phone, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
