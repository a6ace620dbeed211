/*
 * Gives typed access to the back image, submit Button, content EditText and media RecyclerView of
 * the activity_wechat_circle_upload layout. Both inflate overloads end in bind. bind resolves the
 * four ids under the root in declaration order and builds the binding only when all are present.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;

public final class ActivityWechatCircleUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerMedia;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityWechatCircleUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnSubmit, @NonNull EditText etContent, @NonNull RecyclerView recyclerMedia) {
    this.rootView = rootView;
    this.back = back;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.recyclerMedia = recyclerMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatCircleUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatCircleUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The explicit addView below does the attaching, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wechat_circle_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatCircleUploadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search so that, after a break, the error path reports exactly
    // the view that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recycler_media;
      RecyclerView recyclerMedia = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMedia == null) {
        break missingId;
      }

      // Construction happens only here, after all four views were found; the root cast throws if
      // the root is not a LinearLayout.
      return new ActivityWechatCircleUploadBinding((LinearLayout) rootView, back, btnSubmit, etContent, recyclerMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
