/*
 * Holds typed references to the views of the activity_purchase_lllm_list layout, which has a
 * LinearLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up six child views by ID in a fixed order and creates the object only when all six are
 * present. If any is absent it throws a NullPointerException naming the first missing ID. Callers
 * then read the public fields and use getRoot as the screen's content.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

public final class ActivityPurchaseLllmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView desc;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvTransfer;

  private ActivityPurchaseLllmListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView desc, @NonNull FrameLayout fragmentContent, @NonNull TextView tvMarket, @NonNull TextView tvMy, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.back = back;
    this.desc = desc;
    this.fragmentContent = fragmentContent;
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
  public static ActivityPurchaseLllmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so the parent only supplies layout params, then adds the
   * root itself. When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityPurchaseLllmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_lllm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseLllmListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so at a break id names the first missing
    // view. For example, if back exists but desc does not, the message names desc and the later
    // lookups never run.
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, before any
      // missing-ID message can be produced.
      return new ActivityPurchaseLllmListBinding((LinearLayout) rootView, back, desc, fragmentContent, tvMarket, tvMy, tvTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
