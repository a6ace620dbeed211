/*
 * Gives typed access to the single text view in one bank option row. The inflate overloads create
 * R.layout.item_bindcard_bank and pass its root to bind, which looks up that one child and builds
 * the holder.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class ItemBindcardBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeTextview;

  /**
   * Private; bind is the only caller, and it passes a child it has already found.
   */
  private ItemBindcardBankBinding(@NonNull LinearLayout rootView, @NonNull TextView typeTextview) {
    this.rootView = rootView;
    this.typeTextview = typeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindcardBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindcardBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any non-null parent only shapes the root's layout parameters; it is attached to the parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bindcard_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindcardBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.typeTextview;
      TextView typeTextview = ViewBindings.findChildViewById(rootView, id);
      if (typeTextview == null) {
        break missingId;
      }

      // With a single child, the only failure is a missing R.id.typeTextview, which is then the ID
      // named in the message below.
      return new ItemBindcardBankBinding((LinearLayout) rootView, typeTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
