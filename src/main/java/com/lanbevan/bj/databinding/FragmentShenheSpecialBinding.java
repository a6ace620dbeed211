/*
 * Binds the fragment_shenhe_special layout. inflate builds the tree and hands its LinearLayout
 * root to bind, which finds seven descendants by id and passes them to the private constructor, or
 * throws naming the first id it cannot find. The RecyclerView and SmartRefreshLayout fields are
 * only held here; this class configures neither of them.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShenheSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Reached only from bind after all seven lookups succeeded, so every field it stores is
   * non-null.
   */
  private FragmentShenheSpecialBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView cancel, @NonNull View divider2, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView20,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.divider2 = divider2;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShenheSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShenheSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not parent, is returned for bind. A
    // requested attach is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shenhe_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShenheSpecialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be named in the exception below.
    int id;
    // Any break leaves the block before the return, so the lines after it run only for a missing
    // view. The variable id then still holds the failed lookup.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // The field titleLayout is read from the snake_case id R.id.title_layout.
      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after the children are found, so a root of another
      // type fails with ClassCastException at this point.
      return new FragmentShenheSpecialBinding((LinearLayout) rootView, back, cancel, divider2,
          recyclerView, refreshLayout, textView20, titleLayout);
    }
    // getResourceName turns the failing id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
