/*
 * Gives typed access to the views of the activity_touch_zoom_image layout, which pairs a
 * TouchImageView with a title bar and a save control. Either inflate path creates the layout and
 * hands its root to bind. bind resolves six required ids in a fixed order and throws with the
 * first missing name. Otherwise it builds the binding, which keeps those references unchanged.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.ortiz.touchview.TouchImageView;

public final class ActivityTouchZoomImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as TextView, so whatever element carries btn_save in the layout must be a TextView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final View divider2;

  /**
   * Held with its library type so callers can use its zoom API; bind casts the view found under
   * imageSingle to this type.
   */
  @NonNull
  public final TouchImageView imageSingle;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityTouchZoomImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnSave, @NonNull View divider2, @NonNull TouchImageView imageSingle,
      @NonNull TextView textView20, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btnSave = btnSave;
    this.divider2 = divider2;
    this.imageSingle = imageSingle;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and parent contributes only
    // layout params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_touch_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchZoomImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's id; only when all six are
    // found does control reach the constructor.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imageSingle;
      TouchImageView imageSingle = ViewBindings.findChildViewById(rootView, id);
      if (imageSingle == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout.
      return new ActivityTouchZoomImageBinding((LinearLayout) rootView, back, btnSave, divider2,
          imageSingle, textView20, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer id into a readable name so the exception identifies which
    // layout entry is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
