/*
 * Binds the fragment_newbie_task layout: inflate builds the tree and passes its root to bind,
 * which requires a LinearLayout root holding views with the IDs list_layout and scroll_list and
 * returns a holder for both. A missing view ends bind with a NullPointerException that names its
 * ID.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class FragmentNewbieTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ScrollView scrollList;

  private FragmentNewbieTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull ScrollView scrollList) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.scrollList = scrollList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewbieTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewbieTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_newbie_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewbieTaskBinding bind(@NonNull View rootView) {
    int id;
    // list_layout is checked before scroll_list, so if both are missing only list_layout is named
    // in the message.
    missingId: {
      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.scroll_list;
      ScrollView scrollList = ViewBindings.findChildViewById(rootView, id);
      if (scrollList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new FragmentNewbieTaskBinding((LinearLayout) rootView, listLayout, scrollList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
