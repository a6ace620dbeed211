/*
 * Binds the six required views of the activity_my_palyer layout to typed fields. inflate loads the
 * layout without letting the inflater attach it, and bind looks up back, btn_save, divider2,
 * textView20, title_layout and videoView in that order. The private constructor stores the
 * results, and a missing id stops binding with an exception naming it, so a built instance has no
 * null fields.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class ActivityMyPalyerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * btnSave is typed as TextView, so the element with id btn_save only needs to be a TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * Arguments are assigned by position; the TextViews btnSave and textView20 share a type, so
   * swapping them in the call from bind would still compile.
   */
  private ActivityMyPalyerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnSave, @NonNull View divider2, @NonNull TextView textView20,
      @NonNull RelativeLayout titleLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.btnSave = btnSave;
    this.divider2 = divider2;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPalyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPalyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching is left to addView below,
    // so root is the inflated LinearLayout itself.
    View root = inflater.inflate(R.layout.activity_my_palyer, parent, false);
    // A true flag with a null parent reaches addView on null and fails before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPalyerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The search stops at the first absent id. If videoView and btn_save are both missing, only
    // btn_save is reported.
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

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all six views were found; the cast requires the root to be a
      // LinearLayout.
      return new ActivityMyPalyerBinding((LinearLayout) rootView, back, btnSave, divider2,
          textView20, titleLayout, videoView);
    }
    // With only title_layout missing, id holds R.id.title_layout and the message ends in
    // com.lanbevan.bj:id/title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
