/*
 * Gives typed access to the views of the fragment_new_task layout. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up each required child by ID and packs
 * the results into one holder with final fields. The constructor is private and is reached only
 * from bind after every lookup has succeeded, so each public field of an instance refers to a real
 * view in the tree. Callers use getRoot as the content view and the public fields to update the
 * seven numbered groups of views, the refresh layout and the scroll view.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewTaskBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, so a tree with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * finish, item, tvAmount and tvTitle form four sets of seven fields that share the same trailing
   * digit; there is no array, so code that handles all seven positions must name each field in
   * turn.
   */
  @NonNull
  public final ImageView finish1;

  @NonNull
  public final ImageView finish2;

  @NonNull
  public final ImageView finish3;

  @NonNull
  public final ImageView finish4;

  @NonNull
  public final ImageView finish5;

  @NonNull
  public final ImageView finish6;

  @NonNull
  public final ImageView finish7;

  /**
   * Only position seven has a FrameLayout field here; positions one to six have no matching field.
   */
  @NonNull
  public final FrameLayout framelayout7;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final LinearLayout item4;

  @NonNull
  public final LinearLayout item5;

  @NonNull
  public final LinearLayout item6;

  @NonNull
  public final LinearLayout item7;

  @NonNull
  public final LinearLayout layoutNull;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvAmount4;

  @NonNull
  public final TextView tvAmount5;

  @NonNull
  public final TextView tvAmount6;

  @NonNull
  public final TextView tvAmount7;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitle7;

  /**
   * Private, so bind is the only way to get an instance. The parameter order must match the call
   * at the end of bind, because swapping two parameters of the same type would still compile and
   * would bind the wrong view to a field.
   */
  private FragmentNewTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView finish1,
      @NonNull ImageView finish2, @NonNull ImageView finish3, @NonNull ImageView finish4,
      @NonNull ImageView finish5, @NonNull ImageView finish6, @NonNull ImageView finish7,
      @NonNull FrameLayout framelayout7, @NonNull LinearLayout item1, @NonNull LinearLayout item2,
      @NonNull LinearLayout item3, @NonNull LinearLayout item4, @NonNull LinearLayout item5,
      @NonNull LinearLayout item6, @NonNull LinearLayout item7, @NonNull LinearLayout layoutNull,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollView scrollView,
      @NonNull TextView tvAmount1, @NonNull TextView tvAmount2, @NonNull TextView tvAmount3,
      @NonNull TextView tvAmount4, @NonNull TextView tvAmount5, @NonNull TextView tvAmount6,
      @NonNull TextView tvAmount7, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5,
      @NonNull TextView tvTitle6, @NonNull TextView tvTitle7) {
    this.rootView = rootView;
    this.finish1 = finish1;
    this.finish2 = finish2;
    this.finish3 = finish3;
    this.finish4 = finish4;
    this.finish5 = finish5;
    this.finish6 = finish6;
    this.finish7 = finish7;
    this.framelayout7 = framelayout7;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.layoutNull = layoutNull;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvAmount4 = tvAmount4;
    this.tvAmount5 = tvAmount5;
    this.tvAmount6 = tvAmount6;
    this.tvAmount7 = tvAmount7;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to RelativeLayout, so callers can
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static FragmentNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built from it, but attaching is always
    // left to the explicit addView below, which keeps the inflated root, not the parent, as the
    // view that bind receives.
    View root = inflater.inflate(R.layout.fragment_new_task, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTaskBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and the error message can name it.
    int id;
    // Each lookup first assigns id and then searches; the first null result breaks out of the
    // block and skips every later lookup. The checks run in field order, so when several views are
    // absent only the first of them is reported.
    missingId: {
      id = R.id.finish1;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has that ID; a view of some other type under that ID would throw
      // ClassCastException at this assignment.
      ImageView finish1 = ViewBindings.findChildViewById(rootView, id);
      if (finish1 == null) {
        break missingId;
      }

      id = R.id.finish2;
      ImageView finish2 = ViewBindings.findChildViewById(rootView, id);
      if (finish2 == null) {
        break missingId;
      }

      id = R.id.finish3;
      ImageView finish3 = ViewBindings.findChildViewById(rootView, id);
      if (finish3 == null) {
        break missingId;
      }

      id = R.id.finish4;
      ImageView finish4 = ViewBindings.findChildViewById(rootView, id);
      if (finish4 == null) {
        break missingId;
      }

      id = R.id.finish5;
      ImageView finish5 = ViewBindings.findChildViewById(rootView, id);
      if (finish5 == null) {
        break missingId;
      }

      id = R.id.finish6;
      ImageView finish6 = ViewBindings.findChildViewById(rootView, id);
      if (finish6 == null) {
        break missingId;
      }

      id = R.id.finish7;
      ImageView finish7 = ViewBindings.findChildViewById(rootView, id);
      if (finish7 == null) {
        break missingId;
      }

      id = R.id.framelayout7;
      FrameLayout framelayout7 = ViewBindings.findChildViewById(rootView, id);
      // Example: if finish1 to finish7 are all found but framelayout7 is not, id is left as
      // R.id.framelayout7, the break skips the remaining 24 lookups, and the exception names
      // framelayout7.
      if (framelayout7 == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      LinearLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      LinearLayout item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      LinearLayout item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      LinearLayout item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      // R.id constants are shared by every layout in the app, so this is the same layout_null
      // constant that the order list binding looks up in its own tree.
      id = R.id.layout_null;
      LinearLayout layoutNull = ViewBindings.findChildViewById(rootView, id);
      if (layoutNull == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_amount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_amount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_amount3;
      TextView tvAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount3 == null) {
        break missingId;
      }

      id = R.id.tv_amount4;
      TextView tvAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount4 == null) {
        break missingId;
      }

      id = R.id.tv_amount5;
      TextView tvAmount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount5 == null) {
        break missingId;
      }

      id = R.id.tv_amount6;
      TextView tvAmount6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount6 == null) {
        break missingId;
      }

      id = R.id.tv_amount7;
      TextView tvAmount7 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount7 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title7;
      TextView tvTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle7 == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded; the arguments must follow the constructor's
      // parameter order exactly.
      return new FragmentNewTaskBinding((RelativeLayout) rootView, finish1, finish2, finish3,
          finish4, finish5, finish6, finish7, framelayout7, item1, item2, item3, item4, item5, item6,
          item7, layoutNull, refreshLayout, scrollView, tvAmount1, tvAmount2, tvAmount3, tvAmount4,
          tvAmount5, tvAmount6, tvAmount7, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5,
          tvTitle6, tvTitle7);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message identifies the missing view by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail at bind time, before any field
    // could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
