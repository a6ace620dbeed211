/*
 * Binds the activity_group_fagment layout to typed view references. inflate turns the layout into
 * a view tree, bind finds nine required descendants by ID, and the private constructor stores them
 * together with the LinearLayout root. Both inflate overloads end in bind, so every instance comes
 * out of a successful bind call with all fields non-null. A missing view stops construction with
 * an exception instead of producing a partial binding.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityGroupFagmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final GridView gridShop;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvApply;

  /**
   * Typed as LinearLayout, not TextView, despite the tv prefix; bind looks it up with that type,
   * so treat it as a container rather than as text.
   */
  @NonNull
  public final LinearLayout tvClear;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvSearch;

  private ActivityGroupFagmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull GridView gridShop, @NonNull CircleImageView headImage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvApply,
      @NonNull LinearLayout tvClear, @NonNull TextView tvName, @NonNull TextView tvPlan,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.gridShop = gridShop;
    this.headImage = headImage;
    this.refreshLayout = refreshLayout;
    this.tvApply = tvApply;
    this.tvClear = tvClear;
    this.tvName = tvName;
    this.tvPlan = tvPlan;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupFagmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With a null parent, no container supplies layout params for the root
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupFagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, while
    // inflate returns the layout's own root, which is what bind needs. Attaching is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_fagment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupFagmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing view in this order. For example, if et_key exists but grid_shop
    // does not, the second check breaks and the message names grid_shop.
    missingId: {
      id = R.id.et_key;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.grid_shop;
      GridView gridShop = ViewBindings.findChildViewById(rootView, id);
      if (gridShop == null) {
        break missingId;
      }

      id = R.id.headImage;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvClear;
      LinearLayout tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root passed to bind to
      // be a LinearLayout.
      return new ActivityGroupFagmentBinding((LinearLayout) rootView, etKey, gridShop, headImage,
          refreshLayout, tvApply, tvClear, tvName, tvPlan, tvSearch);
    }
    // Turns the numeric ID into its full package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
