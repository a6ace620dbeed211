/*
 * Wraps the view tree of the fragment_publish_special layout, whose root is a LinearLayout, and
 * exposes 37 of its descendants as final fields. inflate builds the tree from the layout resource
 * and hands its root to bind. bind looks up each child by id in a fixed order, then either passes
 * all of them to the private constructor or throws on the first one that is absent. A binding is
 * therefore only created with every field filled, and callers reach the tree through getRoot and
 * the fields.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.NewTaskView;
import com.lanbevan.bj.view.TaskStepView;

/**
 * Implements ViewBinding, but getRoot narrows the return type from View to LinearLayout, which is
 * the root type bind casts to.
 */
public final class FragmentPublishSpecialBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object bind received, so every public
   * field below is one of its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor from the view bind found for the matching id.
   * None can be null while a binding exists, because the constructor is reached only after every
   * lookup succeeded.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText danjiaET;

  @NonNull
  public final EditText descET;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView hideText;

  /**
   * The field name is camel-cased from R.id.layout_new_task. loadingVideo, newTask2, the tvTencent
   * fields and the tvType fields likewise come from snake_case ids.
   */
  @NonNull
  public final LinearLayout layoutNewTask;

  @NonNull
  public final LinearLayout layoutNormalTask;

  @NonNull
  public final ProgressBar loadingSubmit;

  @NonNull
  public final ProgressBar loadingSubmit1;

  @NonNull
  public final ProgressBar loadingVideo;

  @NonNull
  public final NewTaskView newTask;

  @NonNull
  public final NewTaskView newTask2;

  @NonNull
  public final TextView numbertitle;

  @NonNull
  public final EditText pingzhengEdit;

  @NonNull
  public final TextView pricetitle;

  @NonNull
  public final EditText shuliangET;

  @NonNull
  public final Button submit;

  @NonNull
  public final Button submit1;

  @NonNull
  public final TaskStepView taskStep;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final EditText titleET;

  /**
   * This field is looked up as R.id.tvTemplates0, while tvTemplates1, 2, 3 and 10 come from
   * R.id.tv_templates1 and its siblings, so this group's ids use two spellings.
   */
  @NonNull
  public final TextView tvTemplates0;

  @NonNull
  public final TextView tvTemplates1;

  @NonNull
  public final TextView tvTemplates10;

  @NonNull
  public final TextView tvTemplates2;

  @NonNull
  public final TextView tvTemplates3;

  @NonNull
  public final TextView tvTencent;

  @NonNull
  public final TextView tvTencent1;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final ImageView txtvideohideplus;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView videoImagepaly;

  @NonNull
  public final EditText zongjiaET;

  @NonNull
  public final EditText zuodanET;

  @NonNull
  public final LinearLayout zuodanlayout;

  /**
   * Private, so bind is the only way to build a binding. It stores each argument unchanged and
   * does no checks of its own, relying on bind to have rejected nulls.
   */
  private FragmentPublishSpecialBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText danjiaET, @NonNull EditText descET, @NonNull View divider2,
      @NonNull TextView hideText, @NonNull LinearLayout layoutNewTask,
      @NonNull LinearLayout layoutNormalTask, @NonNull ProgressBar loadingSubmit,
      @NonNull ProgressBar loadingSubmit1, @NonNull ProgressBar loadingVideo,
      @NonNull NewTaskView newTask, @NonNull NewTaskView newTask2, @NonNull TextView numbertitle,
      @NonNull EditText pingzhengEdit, @NonNull TextView pricetitle, @NonNull EditText shuliangET,
      @NonNull Button submit, @NonNull Button submit1, @NonNull TaskStepView taskStep,
      @NonNull TextView textView5, @NonNull EditText titleET, @NonNull TextView tvTemplates0,
      @NonNull TextView tvTemplates1, @NonNull TextView tvTemplates10,
      @NonNull TextView tvTemplates2, @NonNull TextView tvTemplates3, @NonNull TextView tvTencent,
      @NonNull TextView tvTencent1, @NonNull TextView tvType1, @NonNull TextView tvType2,
      @NonNull TextView tvType3, @NonNull ImageView txtvideohideplus,
      @NonNull ImageView videoImage, @NonNull ImageView videoImagepaly, @NonNull EditText zongjiaET,
      @NonNull EditText zuodanET, @NonNull LinearLayout zuodanlayout) {
    this.rootView = rootView;
    this.back = back;
    this.danjiaET = danjiaET;
    this.descET = descET;
    this.divider2 = divider2;
    this.hideText = hideText;
    this.layoutNewTask = layoutNewTask;
    this.layoutNormalTask = layoutNormalTask;
    this.loadingSubmit = loadingSubmit;
    this.loadingSubmit1 = loadingSubmit1;
    this.loadingVideo = loadingVideo;
    this.newTask = newTask;
    this.newTask2 = newTask2;
    this.numbertitle = numbertitle;
    this.pingzhengEdit = pingzhengEdit;
    this.pricetitle = pricetitle;
    this.shuliangET = shuliangET;
    this.submit = submit;
    this.submit1 = submit1;
    this.taskStep = taskStep;
    this.textView5 = textView5;
    this.titleET = titleET;
    this.tvTemplates0 = tvTemplates0;
    this.tvTemplates1 = tvTemplates1;
    this.tvTemplates10 = tvTemplates10;
    this.tvTemplates2 = tvTemplates2;
    this.tvTemplates3 = tvTemplates3;
    this.tvTencent = tvTencent;
    this.tvTencent1 = tvTencent1;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.txtvideohideplus = txtvideohideplus;
    this.videoImage = videoImage;
    this.videoImagepaly = videoImagepaly;
    this.zongjiaET = zongjiaET;
    this.zuodanET = zuodanET;
    this.zuodanlayout = zuodanlayout;
  }

  /**
   * Returns the LinearLayout given to bind, never the parent passed to inflate, even when inflate
   * attached the root to that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentPublishSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than parent, which is the view bind needs. A non-null parent still supplies layout
   * params for the root. Attaching is then done separately with addView.
   */
  @NonNull
  public static FragmentPublishSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_publish_special, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishSpecialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be named in the exception below.
    int id;
    // The labeled block works as a forward jump. Every break skips the return and lands on the
    // error path, so the code after the block runs only when a lookup came back null.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view under rootView has the id. Its generic result
      // is cast to the declared type on assignment, so a view of another class under this id
      // throws ClassCastException here rather than taking the break.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Lookups run in constructor order. If several ids are missing, only the first one in this
      // sequence is reported; for example, back is reported before danjiaET.
      id = R.id.danjiaET;
      EditText danjiaET = ViewBindings.findChildViewById(rootView, id);
      if (danjiaET == null) {
        break missingId;
      }

      id = R.id.descET;
      EditText descET = ViewBindings.findChildViewById(rootView, id);
      if (descET == null) {
        break missingId;
      }

      // divider2 is declared as a plain View, so any view class under R.id.divider2 is accepted.
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.hideText;
      TextView hideText = ViewBindings.findChildViewById(rootView, id);
      if (hideText == null) {
        break missingId;
      }

      id = R.id.layout_new_task;
      LinearLayout layoutNewTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewTask == null) {
        break missingId;
      }

      id = R.id.layout_normal_task;
      LinearLayout layoutNormalTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalTask == null) {
        break missingId;
      }

      id = R.id.loadingSubmit;
      ProgressBar loadingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loadingSubmit == null) {
        break missingId;
      }

      id = R.id.loadingSubmit1;
      ProgressBar loadingSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSubmit1 == null) {
        break missingId;
      }

      id = R.id.loading_video;
      ProgressBar loadingVideo = ViewBindings.findChildViewById(rootView, id);
      if (loadingVideo == null) {
        break missingId;
      }

      // A view whose visibility is GONE is still found by id. Only the view's absence from the
      // tree makes bind fail, so each NewTaskView lookup needs its own id present in the layout.
      id = R.id.new_task;
      NewTaskView newTask = ViewBindings.findChildViewById(rootView, id);
      if (newTask == null) {
        break missingId;
      }

      id = R.id.new_task2;
      NewTaskView newTask2 = ViewBindings.findChildViewById(rootView, id);
      if (newTask2 == null) {
        break missingId;
      }

      id = R.id.numbertitle;
      TextView numbertitle = ViewBindings.findChildViewById(rootView, id);
      if (numbertitle == null) {
        break missingId;
      }

      id = R.id.pingzhengEdit;
      EditText pingzhengEdit = ViewBindings.findChildViewById(rootView, id);
      if (pingzhengEdit == null) {
        break missingId;
      }

      id = R.id.pricetitle;
      TextView pricetitle = ViewBindings.findChildViewById(rootView, id);
      if (pricetitle == null) {
        break missingId;
      }

      id = R.id.shuliangET;
      EditText shuliangET = ViewBindings.findChildViewById(rootView, id);
      if (shuliangET == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit1;
      Button submit1 = ViewBindings.findChildViewById(rootView, id);
      if (submit1 == null) {
        break missingId;
      }

      id = R.id.taskStep;
      TaskStepView taskStep = ViewBindings.findChildViewById(rootView, id);
      if (taskStep == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.titleET;
      EditText titleET = ViewBindings.findChildViewById(rootView, id);
      if (titleET == null) {
        break missingId;
      }

      id = R.id.tvTemplates0;
      TextView tvTemplates0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplates0 == null) {
        break missingId;
      }

      id = R.id.tv_templates1;
      TextView tvTemplates1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplates1 == null) {
        break missingId;
      }

      id = R.id.tv_templates10;
      TextView tvTemplates10 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplates10 == null) {
        break missingId;
      }

      id = R.id.tv_templates2;
      TextView tvTemplates2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplates2 == null) {
        break missingId;
      }

      id = R.id.tv_templates3;
      TextView tvTemplates3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplates3 == null) {
        break missingId;
      }

      id = R.id.tv_tencent;
      TextView tvTencent = ViewBindings.findChildViewById(rootView, id);
      if (tvTencent == null) {
        break missingId;
      }

      id = R.id.tv_tencent1;
      TextView tvTencent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTencent1 == null) {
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

      id = R.id.tv_type3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.txtvideohideplus;
      ImageView txtvideohideplus = ViewBindings.findChildViewById(rootView, id);
      if (txtvideohideplus == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoImagepaly;
      ImageView videoImagepaly = ViewBindings.findChildViewById(rootView, id);
      if (videoImagepaly == null) {
        break missingId;
      }

      id = R.id.zongjiaET;
      EditText zongjiaET = ViewBindings.findChildViewById(rootView, id);
      if (zongjiaET == null) {
        break missingId;
      }

      id = R.id.zuodanET;
      EditText zuodanET = ViewBindings.findChildViewById(rootView, id);
      if (zuodanET == null) {
        break missingId;
      }

      id = R.id.zuodanlayout;
      LinearLayout zuodanlayout = ViewBindings.findChildViewById(rootView, id);
      if (zuodanlayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all 37 children are found. A root of another
      // type therefore throws ClassCastException even when every id resolved.
      return new FragmentPublishSpecialBinding((LinearLayout) rootView, back, danjiaET, descET,
          divider2, hideText, layoutNewTask, layoutNormalTask, loadingSubmit, loadingSubmit1,
          loadingVideo, newTask, newTask2, numbertitle, pingzhengEdit, pricetitle, shuliangET,
          submit, submit1, taskStep, textView5, titleET, tvTemplates0, tvTemplates1, tvTemplates10,
          tvTemplates2, tvTemplates3, tvTencent, tvTencent1, tvType1, tvType2, tvType3,
          txtvideohideplus, videoImage, videoImagepaly, zongjiaET, zuodanET, zuodanlayout);
    }
    // id still holds the lookup that failed. getResourceName renders it as "package:type/entry",
    // e.g. "com.lanbevan.bj:id/back", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException. It therefore propagates
    // unwrapped out of inflate to whoever inflated the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
