/*
 * Wraps the view_seekbar_text layout and keeps typed references to its inner LinearLayout, its
 * SeekBar and its title and value text views. Both inflate overloads lead into bind. bind finds
 * the four children by id in a fixed order and builds the binding only when all four exist. If one
 * is missing, the exception names the first id it could not resolve. ViewSeekbarShowBinding looks
 * up the same ids and differs only in the layout resource it inflates.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

@SuppressWarnings("all")
public final class ViewSeekbarTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSeek;

  @NonNull
  public final SeekBar sbNormal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ViewSeekbarTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSeek, @NonNull SeekBar sbNormal, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    // The constructor is private, so an instance exists only after bind has found every child
    // view.
    this.rootView = rootView;
    this.layoutSeek = layoutSeek;
    this.sbNormal = sbNormal;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeekbarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeekbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // returning the root itself for bind. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_seekbar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeekbarTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_seek;
      LinearLayout layoutSeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeek == null) {
        break missingId;
      }

      id = R.id.sb_normal;
      SeekBar sbNormal = ViewBindings.findChildViewById(rootView, id);
      if (sbNormal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ViewSeekbarTextBinding((LinearLayout) rootView, layoutSeek, sbNormal, tvTitle,
          tvValue);
    }
    // For example, with tv_title absent, id still holds R.id.tv_title, so the message names it,
    // and tv_value is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
