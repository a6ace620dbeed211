/*
 * Binds the view_task_step layout to typed fields so callers can reach its views without repeated
 * ID lookups. The inflate overloads build the view tree from the layout resource and pass its root
 * to bind. bind looks up 36 child views by ID in a fixed order and hands them, with the root, to
 * the private constructor. If any lookup fails, bind throws before a binding exists, so each
 * public field of a returned binding refers to a view that was found. The fields are final and set
 * once, so a binding stays tied to the one view tree it was built from.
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

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. The binding holds references only and keeps no other state.
 */
public final class ViewTaskStepBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * it is the same object the caller passed in, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * image1 through image7 are filled from the IDs image1 to image7, in that order, during bind.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  /**
   * item1 through item7 come from the IDs item1 to item7. They are typed as LinearLayout, so a
   * view with one of these IDs that is not a LinearLayout would fail when bind assigns it.
   */
  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final LinearLayout item4;

  @NonNull
  public final LinearLayout item5;

  @NonNull
  public final LinearLayout item6;

  @NonNull
  public final LinearLayout item7;

  /**
   * loadingitem1 through loadingitem7 are filled from the matching IDs as ProgressBar references,
   * right after the seven item containers in the lookup order.
   */
  @NonNull
  public final ProgressBar loadingitem1;

  @NonNull
  public final ProgressBar loadingitem2;

  @NonNull
  public final ProgressBar loadingitem3;

  @NonNull
  public final ProgressBar loadingitem4;

  @NonNull
  public final ProgressBar loadingitem5;

  @NonNull
  public final ProgressBar loadingitem6;

  @NonNull
  public final ProgressBar loadingitem7;

  /**
   * The single button, filled from ID plusBtn. It is the only field in the class with no numbered
   * siblings.
   */
  @NonNull
  public final Button plusBtn;

  /**
   * step1Text through step7Text are filled from IDs written with underscores (step1_text to
   * step7_text). A renamed layout ID therefore changes both the R constant and the field name.
   */
  @NonNull
  public final EditText step1Text;

  @NonNull
  public final EditText step2Text;

  @NonNull
  public final EditText step3Text;

  @NonNull
  public final EditText step4Text;

  @NonNull
  public final EditText step5Text;

  @NonNull
  public final EditText step6Text;

  @NonNull
  public final EditText step7Text;

  /**
   * stepCheck1 through stepCheck7 are the last group looked up in bind. A missing stepCheck7 is
   * only found after all 35 earlier lookups have succeeded.
   */
  @NonNull
  public final TextView stepCheck1;

  @NonNull
  public final TextView stepCheck2;

  @NonNull
  public final TextView stepCheck3;

  @NonNull
  public final TextView stepCheck4;

  @NonNull
  public final TextView stepCheck5;

  @NonNull
  public final TextView stepCheck6;

  @NonNull
  public final TextView stepCheck7;

  /**
   * Stores its arguments without checking them. Only bind calls it, and it does so after every
   * lookup has returned non-null.
   */
  private ViewTaskStepBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
      @NonNull LinearLayout item1, @NonNull LinearLayout item2, @NonNull LinearLayout item3,
      @NonNull LinearLayout item4, @NonNull LinearLayout item5, @NonNull LinearLayout item6,
      @NonNull LinearLayout item7, @NonNull ProgressBar loadingitem1,
      @NonNull ProgressBar loadingitem2, @NonNull ProgressBar loadingitem3,
      @NonNull ProgressBar loadingitem4, @NonNull ProgressBar loadingitem5,
      @NonNull ProgressBar loadingitem6, @NonNull ProgressBar loadingitem7, @NonNull Button plusBtn,
      @NonNull EditText step1Text, @NonNull EditText step2Text, @NonNull EditText step3Text,
      @NonNull EditText step4Text, @NonNull EditText step5Text, @NonNull EditText step6Text,
      @NonNull EditText step7Text, @NonNull TextView stepCheck1, @NonNull TextView stepCheck2,
      @NonNull TextView stepCheck3, @NonNull TextView stepCheck4, @NonNull TextView stepCheck5,
      @NonNull TextView stepCheck6, @NonNull TextView stepCheck7) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.loadingitem1 = loadingitem1;
    this.loadingitem2 = loadingitem2;
    this.loadingitem3 = loadingitem3;
    this.loadingitem4 = loadingitem4;
    this.loadingitem5 = loadingitem5;
    this.loadingitem6 = loadingitem6;
    this.loadingitem7 = loadingitem7;
    this.plusBtn = plusBtn;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
    this.step3Text = step3Text;
    this.step4Text = step4Text;
    this.step5Text = step5Text;
    this.step6Text = step6Text;
    this.step7Text = step7Text;
    this.stepCheck1 = stepCheck1;
    this.stepCheck2 = stepCheck2;
    this.stepCheck3 = stepCheck3;
    this.stepCheck4 = stepCheck4;
    this.stepCheck5 = stepCheck5;
    this.stepCheck6 = stepCheck6;
    this.stepCheck7 = stepCheck7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind. After inflate, that is the layout's top-level view, not the
    // parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ViewTaskStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root is built without parent layout params and is
    // not added anywhere, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. With
   * attachToParent false, parent may be null or may only supply layout params for the inflated
   * root.
   */
  @NonNull
  public static ViewTaskStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, LayoutInflater returns
    // the parent instead of the layout root, and bind would then search the wrong view. Attaching
    // is therefore done by hand on the next lines.
    View root = inflater.inflate(R.layout.view_task_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // By now the view is attached if requested. bind searches below the layout root, so attaching
    // first does not change which views it finds.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one created by a container or
   * another inflater. It searches the descendants of rootView through
   * ViewBindings.findChildViewById and either returns a complete binding or throws.
   */
  @NonNull
  public static ViewTaskStepBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out and report its resource name.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if image1 to image7 are found but item1 is not, the break leaves id equal to
    // R.id.item1, and that name appears in the exception.
    missingId: {
      // Lookups run in declaration order and stop at the first miss. When several views are
      // absent, only the earliest in this sequence is reported.
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      LinearLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      LinearLayout item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      LinearLayout item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      LinearLayout item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.loadingitem1;
      ProgressBar loadingitem1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingitem1 == null) {
        break missingId;
      }

      id = R.id.loadingitem2;
      ProgressBar loadingitem2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingitem2 == null) {
        break missingId;
      }

      id = R.id.loadingitem3;
      ProgressBar loadingitem3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingitem3 == null) {
        break missingId;
      }

      id = R.id.loadingitem4;
      ProgressBar loadingitem4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingitem4 == null) {
        break missingId;
      }

      id = R.id.loadingitem5;
      ProgressBar loadingitem5 = ViewBindings.findChildViewById(rootView, id);
      if (loadingitem5 == null) {
        break missingId;
      }

      id = R.id.loadingitem6;
      ProgressBar loadingitem6 = ViewBindings.findChildViewById(rootView, id);
      if (loadingitem6 == null) {
        break missingId;
      }

      id = R.id.loadingitem7;
      ProgressBar loadingitem7 = ViewBindings.findChildViewById(rootView, id);
      if (loadingitem7 == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      Button plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.step1_text;
      EditText step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step2_text;
      EditText step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step3_text;
      EditText step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.step4_text;
      EditText step4Text = ViewBindings.findChildViewById(rootView, id);
      if (step4Text == null) {
        break missingId;
      }

      id = R.id.step5_text;
      EditText step5Text = ViewBindings.findChildViewById(rootView, id);
      if (step5Text == null) {
        break missingId;
      }

      id = R.id.step6_text;
      EditText step6Text = ViewBindings.findChildViewById(rootView, id);
      if (step6Text == null) {
        break missingId;
      }

      id = R.id.step7_text;
      EditText step7Text = ViewBindings.findChildViewById(rootView, id);
      if (step7Text == null) {
        break missingId;
      }

      id = R.id.stepCheck1;
      TextView stepCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (stepCheck1 == null) {
        break missingId;
      }

      id = R.id.stepCheck2;
      TextView stepCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (stepCheck2 == null) {
        break missingId;
      }

      id = R.id.stepCheck3;
      TextView stepCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (stepCheck3 == null) {
        break missingId;
      }

      id = R.id.stepCheck4;
      TextView stepCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (stepCheck4 == null) {
        break missingId;
      }

      id = R.id.stepCheck5;
      TextView stepCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (stepCheck5 == null) {
        break missingId;
      }

      id = R.id.stepCheck6;
      TextView stepCheck6 = ViewBindings.findChildViewById(rootView, id);
      if (stepCheck6 == null) {
        break missingId;
      }

      id = R.id.stepCheck7;
      TextView stepCheck7 = ViewBindings.findChildViewById(rootView, id);
      if (stepCheck7 == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded. The cast requires the root to be a
      // LinearLayout; any other root type raises ClassCastException here rather than the
      // missing-view error below.
      return new ViewTaskStepBinding((LinearLayout) rootView, image1, image2, image3, image4,
          image5, image6, image7, item1, item2, item3, item4, item5, item6, item7, loadingitem1,
          loadingitem2, loadingitem3, loadingitem4, loadingitem5, loadingitem6, loadingitem7,
          plusBtn, step1Text, step2Text, step3Text, step4Text, step5Text, step6Text, step7Text,
          stepCheck1, stepCheck2, stepCheck3, stepCheck4, stepCheck5, stepCheck6, stepCheck7);
    }
    // Only reached through a break, so id is the failed ID. getResourceName turns it into the
    // readable package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name. Callers
    // that check for a missing view must catch this type, not a null return, because bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
