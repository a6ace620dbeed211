/*
 * Wraps the view_new_task_step layout, a LinearLayout root, exposing its step EditTexts, step name
 * TextViews, one container and two amount TextViews as final fields. inflate builds the tree and
 * hands it to bind, which resolves all 17 children in field order and only then calls the private
 * constructor, so a binding exists only when every one was found. The first absent child ends bind
 * with a NullPointerException naming its id. getRoot returns the root that bind received.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class ViewNewTaskStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etStep1 to etStep7 are EditText children resolved from the ids et_step1 to et_step7; the field
   * names are camel-case forms of those ids, so the layout id, not the field name, is what must
   * match.
   */
  @NonNull
  public final EditText etStep1;

  @NonNull
  public final EditText etStep2;

  @NonNull
  public final EditText etStep3;

  @NonNull
  public final EditText etStep4;

  @NonNull
  public final EditText etStep5;

  @NonNull
  public final EditText etStep6;

  @NonNull
  public final EditText etStep7;

  /**
   * layoutItem7 is the only container exposed here, found by id layout_item7; this binding has no
   * matching containers for steps 1 to 6.
   */
  @NonNull
  public final LinearLayout layoutItem7;

  /**
   * step1Name to step7Name are TextView children found by ids step1_name to step7_name.
   */
  @NonNull
  public final TextView step1Name;

  @NonNull
  public final TextView step2Name;

  @NonNull
  public final TextView step3Name;

  @NonNull
  public final TextView step4Name;

  @NonNull
  public final TextView step5Name;

  @NonNull
  public final TextView step6Name;

  @NonNull
  public final TextView step7Name;

  /**
   * tvAllAmount and tvAmount are separate TextViews with ids tv_all_amount and tv_amount, resolved
   * last, after all the step views.
   */
  @NonNull
  public final TextView tvAllAmount;

  @NonNull
  public final TextView tvAmount;

  /**
   * Parameter order must match the argument order in bind; most neighbours share a type, so a
   * swapped pair would compile and bind the wrong view.
   */
  private ViewNewTaskStepBinding(@NonNull LinearLayout rootView, @NonNull EditText etStep1,
      @NonNull EditText etStep2, @NonNull EditText etStep3, @NonNull EditText etStep4,
      @NonNull EditText etStep5, @NonNull EditText etStep6, @NonNull EditText etStep7,
      @NonNull LinearLayout layoutItem7, @NonNull TextView step1Name, @NonNull TextView step2Name,
      @NonNull TextView step3Name, @NonNull TextView step4Name, @NonNull TextView step5Name,
      @NonNull TextView step6Name, @NonNull TextView step7Name, @NonNull TextView tvAllAmount,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.etStep1 = etStep1;
    this.etStep2 = etStep2;
    this.etStep3 = etStep3;
    this.etStep4 = etStep4;
    this.etStep5 = etStep5;
    this.etStep6 = etStep6;
    this.etStep7 = etStep7;
    this.layoutItem7 = layoutItem7;
    this.step1Name = step1Name;
    this.step2Name = step2Name;
    this.step3Name = step3Name;
    this.step4Name = step4Name;
    this.step5Name = step5Name;
    this.step6Name = step6Name;
    this.step7Name = step7Name;
    this.tvAllAmount = tvAllAmount;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewTaskStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewTaskStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent only supplies
    // layout params, and attaching, when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_new_task_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewTaskStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Example: if every EditText is found but layout_item7 is missing, the break leaves id at
    // R.id.layout_item7, the step name and amount lookups never run, and the exception names that
    // id.
    missingId: {
      id = R.id.et_step1;
      EditText etStep1 = ViewBindings.findChildViewById(rootView, id);
      if (etStep1 == null) {
        break missingId;
      }

      id = R.id.et_step2;
      EditText etStep2 = ViewBindings.findChildViewById(rootView, id);
      if (etStep2 == null) {
        break missingId;
      }

      id = R.id.et_step3;
      EditText etStep3 = ViewBindings.findChildViewById(rootView, id);
      if (etStep3 == null) {
        break missingId;
      }

      id = R.id.et_step4;
      EditText etStep4 = ViewBindings.findChildViewById(rootView, id);
      if (etStep4 == null) {
        break missingId;
      }

      id = R.id.et_step5;
      EditText etStep5 = ViewBindings.findChildViewById(rootView, id);
      if (etStep5 == null) {
        break missingId;
      }

      id = R.id.et_step6;
      EditText etStep6 = ViewBindings.findChildViewById(rootView, id);
      if (etStep6 == null) {
        break missingId;
      }

      id = R.id.et_step7;
      EditText etStep7 = ViewBindings.findChildViewById(rootView, id);
      if (etStep7 == null) {
        break missingId;
      }

      id = R.id.layout_item7;
      LinearLayout layoutItem7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem7 == null) {
        break missingId;
      }

      id = R.id.step1_name;
      TextView step1Name = ViewBindings.findChildViewById(rootView, id);
      if (step1Name == null) {
        break missingId;
      }

      id = R.id.step2_name;
      TextView step2Name = ViewBindings.findChildViewById(rootView, id);
      if (step2Name == null) {
        break missingId;
      }

      id = R.id.step3_name;
      TextView step3Name = ViewBindings.findChildViewById(rootView, id);
      if (step3Name == null) {
        break missingId;
      }

      id = R.id.step4_name;
      TextView step4Name = ViewBindings.findChildViewById(rootView, id);
      if (step4Name == null) {
        break missingId;
      }

      id = R.id.step5_name;
      TextView step5Name = ViewBindings.findChildViewById(rootView, id);
      if (step5Name == null) {
        break missingId;
      }

      id = R.id.step6_name;
      TextView step6Name = ViewBindings.findChildViewById(rootView, id);
      if (step6Name == null) {
        break missingId;
      }

      id = R.id.step7_name;
      TextView step7Name = ViewBindings.findChildViewById(rootView, id);
      if (step7Name == null) {
        break missingId;
      }

      id = R.id.tv_all_amount;
      TextView tvAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Reached only after all 17 lookups returned a view; the cast requires the layout root to be
      // a LinearLayout.
      return new ViewNewTaskStepBinding((LinearLayout) rootView, etStep1, etStep2, etStep3, etStep4,
          etStep5, etStep6, etStep7, layoutItem7, step1Name, step2Name, step3Name, step4Name,
          step5Name, step6Name, step7Name, tvAllAmount, tvAmount);
    }
    // The resource name, such as "<package>:id/layout_item7", replaces the numeric id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
