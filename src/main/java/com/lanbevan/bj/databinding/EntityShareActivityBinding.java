/*
 * Wraps the entity_share_activity layout so callers get typed references to its views instead of
 * looking each one up by ID. Either inflate overload builds the view tree and hands it to bind.
 * Code that already holds an inflated tree can call bind directly. bind resolves all sixteen
 * required children once and stores each in a final field, so a successful bind means no field is
 * null. getRoot returns the LinearLayout at the top of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

public final class EntityShareActivityBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the passed view to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imageOne2;

  @NonNull
  public final ImageView imageOne3;

  @NonNull
  public final LinearLayout layoutImage2;

  @NonNull
  public final LinearLayout layoutImage3;

  @NonNull
  public final TextView tvInitPrice;

  @NonNull
  public final TextView tvJoinPrice;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNotice3;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private EntityShareActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView imageOne2, @NonNull ImageView imageOne3, @NonNull LinearLayout layoutImage2, @NonNull LinearLayout layoutImage3, @NonNull TextView tvInitPrice, @NonNull TextView tvJoinPrice, @NonNull TextView tvNotice, @NonNull TextView tvNotice3, @NonNull TextView tvPrice3, @NonNull TextView tvSave, @NonNull TextView tvSku, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.back = back;
    this.imageOne2 = imageOne2;
    this.imageOne3 = imageOne3;
    this.layoutImage2 = layoutImage2;
    this.layoutImage3 = layoutImage3;
    this.tvInitPrice = tvInitPrice;
    this.tvJoinPrice = tvJoinPrice;
    this.tvNotice = tvNotice;
    this.tvNotice3 = tvNotice3;
    this.tvPrice3 = tvPrice3;
    this.tvSave = tvSave;
    this.tvSku = tvSku;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntityShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntityShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are resolved against it, but always with attach
    // false. Attaching is done by addView below, so when attachToParent is true the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.entity_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntityShareActivityBinding bind(@NonNull View rootView) {
    // Each step records the ID before looking it up, so when a lookup returns null and breaks out,
    // id still names that view. For example, if back and both images are found but layout_image2
    // is absent, control leaves the block with id = R.id.layout_image2 and the exception reports
    // that name. Lookups run in a fixed order, so only the first absent view is ever reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image_One2;
      ImageView imageOne2 = ViewBindings.findChildViewById(rootView, id);
      if (imageOne2 == null) {
        break missingId;
      }

      id = R.id.image_One3;
      ImageView imageOne3 = ViewBindings.findChildViewById(rootView, id);
      if (imageOne3 == null) {
        break missingId;
      }

      id = R.id.layout_image2;
      LinearLayout layoutImage2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage2 == null) {
        break missingId;
      }

      id = R.id.layout_image3;
      LinearLayout layoutImage3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage3 == null) {
        break missingId;
      }

      id = R.id.tv_init_price;
      TextView tvInitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInitPrice == null) {
        break missingId;
      }

      id = R.id.tv_join_price;
      TextView tvJoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinPrice == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice3;
      TextView tvNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice3 == null) {
        break missingId;
      }

      id = R.id.tv_price3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new EntityShareActivityBinding((LinearLayout) rootView, back, imageOne2, imageOne3, layoutImage2, layoutImage3, tvInitPrice, tvJoinPrice, tvNotice, tvNotice3, tvPrice3, tvSave, tvSku, tvTitle2, tvTitle3, tvType1, tvType2);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
