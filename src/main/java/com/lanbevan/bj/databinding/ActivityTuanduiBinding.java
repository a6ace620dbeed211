/*
 * Gives typed access to the views of the activity_tuandui layout: a search bar with an edit field
 * and clear and cancel controls, four type filters plus all and task labels, and a RecyclerView
 * inside a SmartRefreshLayout. inflate builds the layout and hands its root to bind. bind resolves
 * eighteen required ids in a fixed order and throws a NullPointerException naming the first one
 * missing. Otherwise it passes every view to the private constructor. Unlike some bindings,
 * titleLayout here is a LinearLayout, so the layout's element types must match these field types.
 * The object keeps only these final references.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTuanduiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divider2;

  /**
   * EditText so callers can read and set the typed search text directly.
   */
  @NonNull
  public final EditText etKey;

  /**
   * A LinearLayout, distinct from titleLayout; bind fails with ClassCastException if layout_search
   * is another container type.
   */
  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView20;

  /**
   * Declared as LinearLayout, so the layout's title_layout element must be a LinearLayout or a
   * subclass, even though a similarly named field elsewhere may use another type.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvKeySearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvType4;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null and
   * correctly typed.
   */
  private ActivityTuanduiBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull View divider2, @NonNull EditText etKey, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textView20, @NonNull LinearLayout titleLayout, @NonNull TextView tvAll,
      @NonNull TextView tvCancel, @NonNull TextView tvClear, @NonNull TextView tvKeySearch,
      @NonNull TextView tvSearch, @NonNull TextView tvTask, @NonNull TextView tvType1,
      @NonNull TextView tvType2, @NonNull TextView tvType3, @NonNull TextView tvType4) {
    this.rootView = rootView;
    this.back = back;
    this.divider2 = divider2;
    this.etKey = etKey;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvKeySearch = tvKeySearch;
    this.tvSearch = tvSearch;
    this.tvTask = tvTask;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuanduiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuanduiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent; a
    // true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_tuandui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuanduiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // All eighteen lookups set id before searching, so a break leaves the id of the first missing
    // view for the error below.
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

      id = R.id.et_key;
      // The assignment casts to EditText, so a plain TextView under et_key would throw
      // ClassCastException instead of the missing-view error.
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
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

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The id is spelled tv_Clear with a capital C while the field is tvClear; this reference and
      // the layout's id must stay spelled the same.
      id = R.id.tv_Clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_key_search;
      TextView tvKeySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvKeySearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type4;
      TextView tvType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvType4 == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds; the root cast requires the layout's top-level
      // element to be a LinearLayout.
      return new ActivityTuanduiBinding((LinearLayout) rootView, back, divider2, etKey, layoutSearch,
          recyclerView, refreshLayout, textView20, titleLayout, tvAll, tvCancel, tvClear, tvKeySearch,
          tvSearch, tvTask, tvType1, tvType2, tvType3, tvType4);
    }
    // Lookups follow the order above, so if tv_type2 and tv_type4 were both missing, only tv_type2
    // would be named. getResourceName converts the integer id into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
