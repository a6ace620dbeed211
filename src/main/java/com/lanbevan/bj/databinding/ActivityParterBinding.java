/*
 * Binds the activity_parter layout, which mixes a CircleImageView from the hdodenhof library, a
 * RecyclerView, a SmartRefreshLayout, an image named huoyue, a LinearLayout named layout_lllm and
 * many text views. Construction always runs inflate, then bind, then the private constructor. bind
 * tries sixteen ids in the order the fields are declared and refuses to build a partial binding.
 * Every field is final and non-null, so code holding the instance can dereference fields without
 * checks.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityParterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as CircleImageView, so the view under headImage must be that class or a subclass. A
   * plain ImageView there makes bind throw ClassCastException, not the missing-id
   * NullPointerException.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView huoyue;

  @NonNull
  public final LinearLayout layoutLllm;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshLayout and recyclerView are found separately from the root, so bind does not check how
   * they are nested relative to each other.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tuijian;

  @NonNull
  public final TextView tvDataNull;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumber3;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWxNo;

  @NonNull
  public final TextView zyqqBuy;

  /**
   * Sixteen child views plus the root are passed positionally, eleven of them TextViews. A
   * reordering mistake between this signature and the call in bind would compile and silently swap
   * text views.
   */
  private ActivityParterBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull CircleImageView headImage, @NonNull ImageView huoyue, @NonNull LinearLayout layoutLllm, @NonNull TextView level, @NonNull TextView name, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tuijian, @NonNull TextView tvDataNull, @NonNull TextView tvNumber1, @NonNull TextView tvNumber2, @NonNull TextView tvNumber3, @NonNull TextView tvPhone, @NonNull TextView tvWxNo, @NonNull TextView zyqqBuy) {
    this.rootView = rootView;
    this.back = back;
    this.headImage = headImage;
    this.huoyue = huoyue;
    this.layoutLllm = layoutLllm;
    this.level = level;
    this.name = name;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tuijian = tuijian;
    this.tvDataNull = tvDataNull;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvPhone = tvPhone;
    this.tvWxNo = tvWxNo;
    this.zyqqBuy = zyqqBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and nothing attached.
   */
  @NonNull
  public static ActivityParterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned object is the layout root that bind expects, not a
    // parent.
    View root = inflater.inflate(R.layout.activity_parter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id local carries the id under test into the error path. Lookups search rootView's
   * descendants only.
   */
  @NonNull
  public static ActivityParterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.headImage;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.huoyue;
      ImageView huoyue = ViewBindings.findChildViewById(rootView, id);
      if (huoyue == null) {
        break missingId;
      }

      id = R.id.layout_lllm;
      LinearLayout layoutLllm = ViewBindings.findChildViewById(rootView, id);
      if (layoutLllm == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tuijian;
      TextView tuijian = ViewBindings.findChildViewById(rootView, id);
      if (tuijian == null) {
        break missingId;
      }

      id = R.id.tv_data_null;
      TextView tvDataNull = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNull == null) {
        break missingId;
      }

      id = R.id.tv_number1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_number3;
      TextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The entry name tv_wxNo keeps its mixed case, and getResourceName reports it exactly, so a
      // missing view here yields a message ending in id/tv_wxNo.
      id = R.id.tv_wxNo;
      TextView tvWxNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWxNo == null) {
        break missingId;
      }

      id = R.id.zyqq_buy;
      TextView zyqqBuy = ViewBindings.findChildViewById(rootView, id);
      if (zyqqBuy == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast is the last check and
      // throws ClassCastException for a non-LinearLayout root.
      return new ActivityParterBinding((LinearLayout) rootView, back, headImage, huoyue, layoutLllm, level, name, recyclerView, refreshLayout, tuijian, tvDataNull, tvNumber1, tvNumber2, tvNumber3, tvPhone, tvWxNo, zyqqBuy);
    }
    // Only the first missing id is reported. Once it is restored, the next absent id, if any,
    // surfaces on the following call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
