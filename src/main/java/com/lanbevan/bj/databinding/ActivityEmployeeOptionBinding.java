/*
 * Binds the activity_employee_option layout. The inflate overloads inflate it, and bind resolves
 * ten required descendants (image, text, list and button views) into final fields next to the
 * LinearLayout root. Every path ends in bind, and bind either returns a fully populated instance
 * or throws, so callers never get a binding with a null field. Lookups run in declaration order,
 * so when several views are absent only the first one is reported.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanbevan.bj.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds views that are fixed when the object is built. A second bind call on the same root returns
 * a new instance that points at the same view objects.
 */
public final class ActivityEmployeeOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvWorkMonth;

  @NonNull
  public final TextView ygqq;

  @NonNull
  public final Button ygqqBuy;

  private ActivityEmployeeOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull CircleImageView headImage, @NonNull TextView name, @NonNull RecyclerView recyclerView, @NonNull TextView tvDuty, @NonNull TextView tvHelp, @NonNull TextView tvPosition, @NonNull TextView tvWorkMonth, @NonNull TextView ygqq, @NonNull Button ygqqBuy) {
    this.rootView = rootView;
    this.back = back;
    this.headImage = headImage;
    this.name = name;
    this.recyclerView = recyclerView;
    this.tvDuty = tvDuty;
    this.tvHelp = tvHelp;
    this.tvPosition = tvPosition;
    this.tvWorkMonth = tvWorkMonth;
    this.ygqq = ygqq;
    this.ygqqBuy = ygqqBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent supply layout parameters for the root
    // without adding the root. Attachment follows only when asked for, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_employee_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeOptionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup. Each null check breaks out
    // with id still set to the id that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.headImage;
      // findChildViewById is generic, so the assignment casts to CircleImageView. A view with this
      // id but of another class throws ClassCastException rather than being treated as missing.
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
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

      id = R.id.tv_duty;
      TextView tvDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_work_month;
      TextView tvWorkMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkMonth == null) {
        break missingId;
      }

      id = R.id.ygqq;
      TextView ygqq = ViewBindings.findChildViewById(rootView, id);
      if (ygqq == null) {
        break missingId;
      }

      id = R.id.ygqq_buy;
      Button ygqqBuy = ViewBindings.findChildViewById(rootView, id);
      if (ygqqBuy == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned non-null views, which is what lets
      // every field carry NonNull.
      return new ActivityEmployeeOptionBinding((LinearLayout) rootView, back, headImage, name, recyclerView, tvDuty, tvHelp, tvPosition, tvWorkMonth, ygqq, ygqqBuy);
    }
    // Example: if tv_help is absent, back, headImage, name, recyclerView and tv_duty resolve, id
    // becomes R.id.tv_help, the check breaks out, and the exception text ends with the resource
    // name for id/tv_help. getResourceName throws Resources.NotFoundException if id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
