/*
 * Wraps the view_do_task_step layout so callers reach its child views through typed final fields
 * instead of repeated id lookups. The two inflate methods build the view tree and hand its root to
 * bind. bind looks up 42 children in a fixed order, seven each of six kinds numbered 1 to 7, and
 * only then calls the private constructor, so an instance holds all of them or none is created.
 * getRoot returns the same LinearLayout that bind received, which must be the layout's root. A
 * missing child ends bind with a NullPointerException naming the first absent id.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

/**
 * Instances come only from bind, since the constructor is private; each field is set once there
 * and never reassigned, so a binding stays tied to the one tree it was built from.
 */
public final class ViewDoTaskStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of seven ImageView fields, image1 to image7, each found by the id of the same name; the
   * number suffix is the only thing that tells the seven apart.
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
   * item1 to item7 are LinearLayout children found by ids item1 to item7; a view with one of those
   * ids but another type fails the assignment in bind with a ClassCastException, not with the
   * missing-view exception.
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
   * loadingitem1 to loadingitem7 are ProgressBar children; like every field here they are
   * required, so bind throws if any one is absent.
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
   * tipsTitle1 to tipsTitle7 are TextView children matched by ids spelled exactly as the field
   * names.
   */
  @NonNull
  public final TextView tipsTitle1;

  @NonNull
  public final TextView tipsTitle2;

  @NonNull
  public final TextView tipsTitle3;

  @NonNull
  public final TextView tipsTitle4;

  @NonNull
  public final TextView tipsTitle5;

  @NonNull
  public final TextView tipsTitle6;

  @NonNull
  public final TextView tipsTitle7;

  /**
   * upiamge1 to upiamge7 are ImageView children distinct from image1 to image7; their ids carry
   * the same spelling as the fields, so renaming an id in the layout breaks the R.id reference in
   * bind.
   */
  @NonNull
  public final ImageView upiamge1;

  @NonNull
  public final ImageView upiamge2;

  @NonNull
  public final ImageView upiamge3;

  @NonNull
  public final ImageView upiamge4;

  @NonNull
  public final ImageView upiamge5;

  @NonNull
  public final ImageView upiamge6;

  @NonNull
  public final ImageView upiamge7;

  /**
   * uplayout1 to uplayout7 are RelativeLayout children and the last group bind resolves, so a
   * missing one is reported only after all 35 earlier lookups succeeded.
   */
  @NonNull
  public final RelativeLayout uplayout1;

  @NonNull
  public final RelativeLayout uplayout2;

  @NonNull
  public final RelativeLayout uplayout3;

  @NonNull
  public final RelativeLayout uplayout4;

  @NonNull
  public final RelativeLayout uplayout5;

  @NonNull
  public final RelativeLayout uplayout6;

  @NonNull
  public final RelativeLayout uplayout7;

  /**
   * Takes already-resolved views in the order bind passes them; this parameter list and the
   * argument list in bind must stay aligned, since runs of neighbouring parameters share a type
   * and a swap would still compile.
   */
  private ViewDoTaskStepBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
      @NonNull LinearLayout item1, @NonNull LinearLayout item2, @NonNull LinearLayout item3,
      @NonNull LinearLayout item4, @NonNull LinearLayout item5, @NonNull LinearLayout item6,
      @NonNull LinearLayout item7, @NonNull ProgressBar loadingitem1,
      @NonNull ProgressBar loadingitem2, @NonNull ProgressBar loadingitem3,
      @NonNull ProgressBar loadingitem4, @NonNull ProgressBar loadingitem5,
      @NonNull ProgressBar loadingitem6, @NonNull ProgressBar loadingitem7,
      @NonNull TextView tipsTitle1, @NonNull TextView tipsTitle2, @NonNull TextView tipsTitle3,
      @NonNull TextView tipsTitle4, @NonNull TextView tipsTitle5, @NonNull TextView tipsTitle6,
      @NonNull TextView tipsTitle7, @NonNull ImageView upiamge1, @NonNull ImageView upiamge2,
      @NonNull ImageView upiamge3, @NonNull ImageView upiamge4, @NonNull ImageView upiamge5,
      @NonNull ImageView upiamge6, @NonNull ImageView upiamge7, @NonNull RelativeLayout uplayout1,
      @NonNull RelativeLayout uplayout2, @NonNull RelativeLayout uplayout3,
      @NonNull RelativeLayout uplayout4, @NonNull RelativeLayout uplayout5,
      @NonNull RelativeLayout uplayout6, @NonNull RelativeLayout uplayout7) {
    // Plain field assignments; no view is checked here, because bind has already rejected every
    // null lookup.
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
    this.tipsTitle1 = tipsTitle1;
    this.tipsTitle2 = tipsTitle2;
    this.tipsTitle3 = tipsTitle3;
    this.tipsTitle4 = tipsTitle4;
    this.tipsTitle5 = tipsTitle5;
    this.tipsTitle6 = tipsTitle6;
    this.tipsTitle7 = tipsTitle7;
    this.upiamge1 = upiamge1;
    this.upiamge2 = upiamge2;
    this.upiamge3 = upiamge3;
    this.upiamge4 = upiamge4;
    this.upiamge5 = upiamge5;
    this.upiamge6 = upiamge6;
    this.upiamge7 = upiamge7;
    this.uplayout1 = uplayout1;
    this.uplayout2 = uplayout2;
    this.uplayout3 = uplayout3;
    this.uplayout4 = uplayout4;
    this.uplayout5 = uplayout5;
    this.uplayout6 = uplayout6;
    this.uplayout7 = uplayout7;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout
   * attributes in the XML are not turned into params until the view is added somewhere.
   */
  @NonNull
  public static ViewDoTaskStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoTaskStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent, and bind receives the LinearLayout; the parent only supplies layout params, and
    // attaching, when asked, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_do_task_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so bind sees the same root view whether or not it is now
    // inside parent.
    return bind(root);
  }

  /**
   * Checks every required child before creating the binding; rootView must be a LinearLayout, or
   * the cast at the end fails with ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ViewDoTaskStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below; reaching
    // the return means all 42 lookups found a view. Example: if image1 to image7 and item1 to
    // item3 are found but item4 is not, id still holds R.id.item4 when control leaves, and no
    // later view is looked up.
    missingId: {
      id = R.id.image1;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id; a non-null result is cast to the declared local type.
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

      // Lookups switch from ImageView to LinearLayout here; the order of groups in bind follows
      // the field order, and that order decides which id is reported when several views are
      // missing.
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

      id = R.id.tipsTitle1;
      TextView tipsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle1 == null) {
        break missingId;
      }

      id = R.id.tipsTitle2;
      TextView tipsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle2 == null) {
        break missingId;
      }

      id = R.id.tipsTitle3;
      TextView tipsTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle3 == null) {
        break missingId;
      }

      id = R.id.tipsTitle4;
      TextView tipsTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle4 == null) {
        break missingId;
      }

      id = R.id.tipsTitle5;
      TextView tipsTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle5 == null) {
        break missingId;
      }

      id = R.id.tipsTitle6;
      TextView tipsTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle6 == null) {
        break missingId;
      }

      id = R.id.tipsTitle7;
      TextView tipsTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle7 == null) {
        break missingId;
      }

      id = R.id.upiamge1;
      ImageView upiamge1 = ViewBindings.findChildViewById(rootView, id);
      if (upiamge1 == null) {
        break missingId;
      }

      id = R.id.upiamge2;
      ImageView upiamge2 = ViewBindings.findChildViewById(rootView, id);
      if (upiamge2 == null) {
        break missingId;
      }

      id = R.id.upiamge3;
      ImageView upiamge3 = ViewBindings.findChildViewById(rootView, id);
      if (upiamge3 == null) {
        break missingId;
      }

      id = R.id.upiamge4;
      ImageView upiamge4 = ViewBindings.findChildViewById(rootView, id);
      if (upiamge4 == null) {
        break missingId;
      }

      id = R.id.upiamge5;
      ImageView upiamge5 = ViewBindings.findChildViewById(rootView, id);
      if (upiamge5 == null) {
        break missingId;
      }

      id = R.id.upiamge6;
      ImageView upiamge6 = ViewBindings.findChildViewById(rootView, id);
      if (upiamge6 == null) {
        break missingId;
      }

      id = R.id.upiamge7;
      ImageView upiamge7 = ViewBindings.findChildViewById(rootView, id);
      if (upiamge7 == null) {
        break missingId;
      }

      id = R.id.uplayout1;
      RelativeLayout uplayout1 = ViewBindings.findChildViewById(rootView, id);
      if (uplayout1 == null) {
        break missingId;
      }

      id = R.id.uplayout2;
      RelativeLayout uplayout2 = ViewBindings.findChildViewById(rootView, id);
      if (uplayout2 == null) {
        break missingId;
      }

      id = R.id.uplayout3;
      RelativeLayout uplayout3 = ViewBindings.findChildViewById(rootView, id);
      if (uplayout3 == null) {
        break missingId;
      }

      id = R.id.uplayout4;
      RelativeLayout uplayout4 = ViewBindings.findChildViewById(rootView, id);
      if (uplayout4 == null) {
        break missingId;
      }

      id = R.id.uplayout5;
      RelativeLayout uplayout5 = ViewBindings.findChildViewById(rootView, id);
      if (uplayout5 == null) {
        break missingId;
      }

      id = R.id.uplayout6;
      RelativeLayout uplayout6 = ViewBindings.findChildViewById(rootView, id);
      if (uplayout6 == null) {
        break missingId;
      }

      id = R.id.uplayout7;
      RelativeLayout uplayout7 = ViewBindings.findChildViewById(rootView, id);
      if (uplayout7 == null) {
        break missingId;
      }

      // All 42 views are non-null at this point; the cast of rootView is the one check left, and
      // it depends on the layout's root element being a LinearLayout.
      return new ViewDoTaskStepBinding((LinearLayout) rootView, image1, image2, image3, image4,
          image5, image6, image7, item1, item2, item3, item4, item5, item6, item7, loadingitem1,
          loadingitem2, loadingitem3, loadingitem4, loadingitem5, loadingitem6, loadingitem7,
          tipsTitle1, tipsTitle2, tipsTitle3, tipsTitle4, tipsTitle5, tipsTitle6, tipsTitle7,
          upiamge1, upiamge2, upiamge3, upiamge4, upiamge5, upiamge6, upiamge7, uplayout1, uplayout2,
          uplayout3, uplayout4, uplayout5, uplayout6, uplayout7);
    }
    // getResourceName turns the numeric id into a package:type/entry string, such as
    // "<package>:id/item4" for the case traced above, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
