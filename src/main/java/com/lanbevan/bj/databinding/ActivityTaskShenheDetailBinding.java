/*
 * Binds the activity_task_shenhe_detail_ layout to eleven typed fields, including two Buttons, an
 * EditText and a TaskStepShowView. inflate builds the tree and hands it to bind. bind resolves the
 * ids in a fixed order, throws on the first one it cannot find, and only then constructs the
 * binding. Every field is final, so the object holds the same views for its lifetime.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;
import com.lanbevan.bj.view.TaskStepShowView;

public final class ActivityTaskShenheDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TaskStepShowView doStepView;

  @NonNull
  public final TextView hitPingzheng;

  @NonNull
  public final TextView price;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView taskNumber;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Assigns each argument to its field with no checks of its own; the null checks happen in bind,
   * its only caller.
   */
  private ActivityTaskShenheDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnAgree, @NonNull Button btnRefuse, @NonNull TextView desc, @NonNull TaskStepShowView doStepView, @NonNull TextView hitPingzheng, @NonNull TextView price, @NonNull EditText remark, @NonNull TextView taskNumber, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.desc = desc;
    this.doStepView = doStepView;
    this.hitPingzheng = hitPingzheng;
    this.price = price;
    this.remark = remark;
    this.taskNumber = taskNumber;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskShenheDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskShenheDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true, the root is added with
    // addView below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_task_shenhe_detail_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskShenheDetailBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past the return to the error path below, with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      Button btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.doStepView;
      // Declared as TaskStepShowView, so this lookup fails with ClassCastException if the layout
      // holds a different view type under doStepView.
      TaskStepShowView doStepView = ViewBindings.findChildViewById(rootView, id);
      if (doStepView == null) {
        break missingId;
      }

      id = R.id.hitPingzheng;
      TextView hitPingzheng = ViewBindings.findChildViewById(rootView, id);
      if (hitPingzheng == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.task_number;
      TextView taskNumber = ViewBindings.findChildViewById(rootView, id);
      if (taskNumber == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eleven lookups passed; the LinearLayout cast is the last check before construction.
      return new ActivityTaskShenheDetailBinding((LinearLayout) rootView, back, btnAgree, btnRefuse, desc, doStepView, hitPingzheng, price, remark, taskNumber, time, title);
    }
    // If both btn_agree and btn_refuse are missing, only btn_agree is reported, since its lookup
    // comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
