/*
 * Wraps the views of the fragment_system_task layout in typed, final references so callers can
 * reach them without their own lookups. Control runs through inflate, which builds the view tree
 * from the layout, optionally attaches it, and hands the root to bind. bind finds each child by
 * its resource ID in a fixed order and, only when every one exists, passes them all to the private
 * constructor. The first absent ID aborts binding with a NullPointerException naming that ID, so a
 * built instance never holds a null view. getRoot returns the same root view that bind received.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the class is final
 * and its constructor private, so instances come only from bind or from the inflate overloads that
 * call it.
 */
public final class FragmentSystemTaskBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after it is cast to LinearLayout; it is kept private and exposed
   * only through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, and bind looks up btn_ok as a TextView, so only TextView methods are
   * available on it without a further cast.
   */
  @NonNull
  public final TextView btnOk;

  /**
   * First of five Button fields suffixed 1 to 5; each suffix matches the R.id it is bound from
   * (btn_submit1 to btn_submit5). The same one-to-five numbering appears in the clAddImage,
   * doubleImage, doubleLoading, egImage, finishTask and tvUploadTip groups below.
   */
  @NonNull
  public final Button btnSubmit1;

  @NonNull
  public final Button btnSubmit2;

  @NonNull
  public final Button btnSubmit3;

  @NonNull
  public final Button btnSubmit4;

  @NonNull
  public final Button btnSubmit5;

  /**
   * Bound from cl_add_image1; like the other four in this group it is a ConstraintLayout, so
   * ConstraintLayout calls need no cast.
   */
  @NonNull
  public final ConstraintLayout clAddImage1;

  @NonNull
  public final ConstraintLayout clAddImage2;

  @NonNull
  public final ConstraintLayout clAddImage3;

  @NonNull
  public final ConstraintLayout clAddImage4;

  @NonNull
  public final ConstraintLayout clAddImage5;

  /**
   * doubleImage1 to doubleImage5 are ImageView fields, paired by suffix with the doubleLoading
   * ProgressBar fields that follow; each is bound from the double_image or double_loading ID with
   * the same number.
   */
  @NonNull
  public final ImageView doubleImage1;

  @NonNull
  public final ImageView doubleImage2;

  @NonNull
  public final ImageView doubleImage3;

  @NonNull
  public final ImageView doubleImage4;

  @NonNull
  public final ImageView doubleImage5;

  @NonNull
  public final ProgressBar doubleLoading1;

  @NonNull
  public final ProgressBar doubleLoading2;

  @NonNull
  public final ProgressBar doubleLoading3;

  @NonNull
  public final ProgressBar doubleLoading4;

  @NonNull
  public final ProgressBar doubleLoading5;

  /**
   * egImage has no numeric suffix and is bound from eg_image, an ID separate from eg_image1 to
   * eg_image5, which fill the next five fields.
   */
  @NonNull
  public final ImageView egImage;

  @NonNull
  public final ImageView egImage1;

  @NonNull
  public final ImageView egImage2;

  @NonNull
  public final ImageView egImage3;

  @NonNull
  public final ImageView egImage4;

  @NonNull
  public final ImageView egImage5;

  /**
   * Bound from finish_imageView; that mixed-case ID must be spelled exactly so in the layout for
   * the lookup in bind to match.
   */
  @NonNull
  public final ImageView finishImageView;

  /**
   * finishTask1 to finishTask5 are ImageView fields bound from finish_task1 to finish_task5, in
   * that order.
   */
  @NonNull
  public final ImageView finishTask1;

  @NonNull
  public final ImageView finishTask2;

  @NonNull
  public final ImageView finishTask3;

  @NonNull
  public final ImageView finishTask4;

  @NonNull
  public final ImageView finishTask5;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView ivTaskImage;

  @NonNull
  public final ImageView ivTaskVideo;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutNull;

  /**
   * The only FrameLayout field; the layout_ok lookup in bind fails with ClassCastException if the
   * layout declares that ID on another view class.
   */
  @NonNull
  public final FrameLayout layoutOk;

  @NonNull
  public final LinearLayout layoutTeam;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final ConstraintLayout leftContainer;

  /**
   * A single ProgressBar bound from loading1, separate from the numbered doubleLoading group.
   */
  @NonNull
  public final ProgressBar loading1;

  @NonNull
  public final ConstraintLayout rightContainer;

  /**
   * Bound from the ID scrollView, which, unlike most IDs here, is written in camel case, so field
   * and ID share one spelling.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * spaceCenter, spaceLeft, spaceRight and teamLine are typed only as View, so bind accepts any
   * view class for those IDs and fails for them only when the ID is absent.
   */
  @NonNull
  public final View spaceCenter;

  @NonNull
  public final View spaceLeft;

  @NonNull
  public final View spaceRight;

  @NonNull
  public final ConstraintLayout taskContainer;

  /**
   * A LinearLayout, while taskContainer above is a ConstraintLayout; bind requires both to exist.
   */
  @NonNull
  public final LinearLayout taskContainer2;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final View teamLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopy2;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final TextView tvTaskEg;

  @NonNull
  public final TextView tvTaskRule;

  @NonNull
  public final TextView tvTeam1;

  @NonNull
  public final TextView tvTeam2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvUploadTip1 to tvUploadTip5 are TextView fields bound from tv_upload_tip1 to tv_upload_tip5,
   * the last numbered group.
   */
  @NonNull
  public final TextView tvUploadTip1;

  @NonNull
  public final TextView tvUploadTip2;

  @NonNull
  public final TextView tvUploadTip3;

  @NonNull
  public final TextView tvUploadTip4;

  @NonNull
  public final TextView tvUploadTip5;

  /**
   * The last field, matching the last constructor parameter. A new view needs a field, a
   * parameter, an assignment and an argument at the same position in the call at the end of bind.
   * Arguments are matched only by position and many share a type, so a misplaced one can compile
   * yet bind the wrong view.
   */
  @NonNull
  public final TextView tvValue;

  private FragmentSystemTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull Button btnSubmit1, @NonNull Button btnSubmit2, @NonNull Button btnSubmit3,
      @NonNull Button btnSubmit4, @NonNull Button btnSubmit5,
      @NonNull ConstraintLayout clAddImage1, @NonNull ConstraintLayout clAddImage2,
      @NonNull ConstraintLayout clAddImage3, @NonNull ConstraintLayout clAddImage4,
      @NonNull ConstraintLayout clAddImage5, @NonNull ImageView doubleImage1,
      @NonNull ImageView doubleImage2, @NonNull ImageView doubleImage3,
      @NonNull ImageView doubleImage4, @NonNull ImageView doubleImage5,
      @NonNull ProgressBar doubleLoading1, @NonNull ProgressBar doubleLoading2,
      @NonNull ProgressBar doubleLoading3, @NonNull ProgressBar doubleLoading4,
      @NonNull ProgressBar doubleLoading5, @NonNull ImageView egImage, @NonNull ImageView egImage1,
      @NonNull ImageView egImage2, @NonNull ImageView egImage3, @NonNull ImageView egImage4,
      @NonNull ImageView egImage5, @NonNull ImageView finishImageView,
      @NonNull ImageView finishTask1, @NonNull ImageView finishTask2,
      @NonNull ImageView finishTask3, @NonNull ImageView finishTask4,
      @NonNull ImageView finishTask5, @NonNull ImageView image1, @NonNull ImageView ivTaskImage,
      @NonNull ImageView ivTaskVideo, @NonNull ImageView ivVideoPlay,
      @NonNull LinearLayout layoutNext, @NonNull LinearLayout layoutNull,
      @NonNull FrameLayout layoutOk, @NonNull LinearLayout layoutTeam,
      @NonNull LinearLayout layoutValue, @NonNull ConstraintLayout leftContainer,
      @NonNull ProgressBar loading1, @NonNull ConstraintLayout rightContainer,
      @NonNull ScrollView scrollView, @NonNull View spaceCenter, @NonNull View spaceLeft,
      @NonNull View spaceRight, @NonNull ConstraintLayout taskContainer,
      @NonNull LinearLayout taskContainer2, @NonNull TextView taskDesc, @NonNull View teamLine,
      @NonNull TextView tvContent, @NonNull TextView tvCopy, @NonNull TextView tvCopy2,
      @NonNull TextView tvEndTime, @NonNull TextView tvLast, @NonNull TextView tvNext,
      @NonNull TextView tvRuleContent, @NonNull TextView tvTaskEg, @NonNull TextView tvTaskRule,
      @NonNull TextView tvTeam1, @NonNull TextView tvTeam2, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadTip1, @NonNull TextView tvUploadTip2,
      @NonNull TextView tvUploadTip3, @NonNull TextView tvUploadTip4,
      @NonNull TextView tvUploadTip5, @NonNull TextView tvValue) {
    // Each assignment copies one reference, and no view is created or changed here, so the binding
    // points at the same objects that sit in the view tree.
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSubmit1 = btnSubmit1;
    this.btnSubmit2 = btnSubmit2;
    this.btnSubmit3 = btnSubmit3;
    this.btnSubmit4 = btnSubmit4;
    this.btnSubmit5 = btnSubmit5;
    this.clAddImage1 = clAddImage1;
    this.clAddImage2 = clAddImage2;
    this.clAddImage3 = clAddImage3;
    this.clAddImage4 = clAddImage4;
    this.clAddImage5 = clAddImage5;
    this.doubleImage1 = doubleImage1;
    this.doubleImage2 = doubleImage2;
    this.doubleImage3 = doubleImage3;
    this.doubleImage4 = doubleImage4;
    this.doubleImage5 = doubleImage5;
    this.doubleLoading1 = doubleLoading1;
    this.doubleLoading2 = doubleLoading2;
    this.doubleLoading3 = doubleLoading3;
    this.doubleLoading4 = doubleLoading4;
    this.doubleLoading5 = doubleLoading5;
    this.egImage = egImage;
    this.egImage1 = egImage1;
    this.egImage2 = egImage2;
    this.egImage3 = egImage3;
    this.egImage4 = egImage4;
    this.egImage5 = egImage5;
    this.finishImageView = finishImageView;
    this.finishTask1 = finishTask1;
    this.finishTask2 = finishTask2;
    this.finishTask3 = finishTask3;
    this.finishTask4 = finishTask4;
    this.finishTask5 = finishTask5;
    this.image1 = image1;
    this.ivTaskImage = ivTaskImage;
    this.ivTaskVideo = ivTaskVideo;
    this.ivVideoPlay = ivVideoPlay;
    this.layoutNext = layoutNext;
    this.layoutNull = layoutNull;
    this.layoutOk = layoutOk;
    this.layoutTeam = layoutTeam;
    this.layoutValue = layoutValue;
    this.leftContainer = leftContainer;
    this.loading1 = loading1;
    this.rightContainer = rightContainer;
    this.scrollView = scrollView;
    this.spaceCenter = spaceCenter;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.taskContainer = taskContainer;
    this.taskContainer2 = taskContainer2;
    this.taskDesc = taskDesc;
    this.teamLine = teamLine;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvCopy2 = tvCopy2;
    this.tvEndTime = tvEndTime;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.tvRuleContent = tvRuleContent;
    this.tvTaskEg = tvTaskEg;
    this.tvTaskRule = tvTaskRule;
    this.tvTeam1 = tvTeam1;
    this.tvTeam2 = tvTeam2;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUploadTip1 = tvUploadTip1;
    this.tvUploadTip2 = tvUploadTip2;
    this.tvUploadTip3 = tvUploadTip3;
    this.tvUploadTip4 = tvUploadTip4;
    this.tvUploadTip5 = tvUploadTip5;
    this.tvValue = tvValue;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root's
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object that was passed to bind, so it is also the view that inflate
    // returned and may have added to a parent.
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The returned root is
   * detached, and with no parent the inflater cannot turn the root's own layout attributes into
   * LayoutParams.
   */
  @NonNull
  public static FragmentSystemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the null parent from ever being used by the addView step in the other
    // overload.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When it is false, parent only serves the inflater for building the root's layout
   * parameters.
   */
  @NonNull
  public static FragmentSystemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. LayoutInflater.inflate returns the parent,
    // not the new root, when asked to attach, and bind needs the new root. The parent is still
    // passed so that the root's layout parameters suit it.
    View root = inflater.inflate(R.layout.fragment_system_task, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the parent's last child, using the layout
      // parameters built during inflation.
      parent.addView(root);
    }
    // A failure in bind reaches the caller after the root may already have been added to parent in
    // the step above.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. It must be a LinearLayout, checked by the cast at the
   * end, and it must hold every listed ID among its descendants. findChildViewById returns null
   * when the root is not a ViewGroup, so for such a root the first ID, btn_ok, is the one
   * reported. The search covers only the root's children and their subtrees, never the root
   * itself.
   */
  @NonNull
  public static FragmentSystemTaskBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // break missingId leaves this labeled block and skips the return, so the lines after the block
    // run only when a lookup failed. Because id is reassigned before each lookup, at that point it
    // holds the ID that came back null. For example, if btn_ok and btn_submit1 are found but
    // btn_submit2 is not, the break leaves id equal to R.id.btn_submit2 and no later lookup runs.
    missingId: {
      // The typed local takes findChildViewById's generic result. If the view with this ID is not
      // a TextView, the implied cast throws ClassCastException on this line instead of the
      // missing-view error below.
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Each child of the root is searched in turn, from the first, and the first match is taken.
      // When an ID appears more than once, only the earliest match in that search is bound.
      id = R.id.btn_submit1;
      Button btnSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit1 == null) {
        break missingId;
      }

      id = R.id.btn_submit2;
      Button btnSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit2 == null) {
        break missingId;
      }

      id = R.id.btn_submit3;
      Button btnSubmit3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit3 == null) {
        break missingId;
      }

      id = R.id.btn_submit4;
      Button btnSubmit4 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit4 == null) {
        break missingId;
      }

      id = R.id.btn_submit5;
      Button btnSubmit5 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit5 == null) {
        break missingId;
      }

      id = R.id.cl_add_image1;
      ConstraintLayout clAddImage1 = ViewBindings.findChildViewById(rootView, id);
      if (clAddImage1 == null) {
        break missingId;
      }

      id = R.id.cl_add_image2;
      ConstraintLayout clAddImage2 = ViewBindings.findChildViewById(rootView, id);
      if (clAddImage2 == null) {
        break missingId;
      }

      id = R.id.cl_add_image3;
      ConstraintLayout clAddImage3 = ViewBindings.findChildViewById(rootView, id);
      if (clAddImage3 == null) {
        break missingId;
      }

      id = R.id.cl_add_image4;
      ConstraintLayout clAddImage4 = ViewBindings.findChildViewById(rootView, id);
      if (clAddImage4 == null) {
        break missingId;
      }

      id = R.id.cl_add_image5;
      ConstraintLayout clAddImage5 = ViewBindings.findChildViewById(rootView, id);
      if (clAddImage5 == null) {
        break missingId;
      }

      // From here on, each lookup has the same shape: set id, find the view, break on null. The
      // order of these blocks decides which ID is reported when several are missing.
      id = R.id.double_image1;
      ImageView doubleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (doubleImage1 == null) {
        break missingId;
      }

      id = R.id.double_image2;
      ImageView doubleImage2 = ViewBindings.findChildViewById(rootView, id);
      if (doubleImage2 == null) {
        break missingId;
      }

      id = R.id.double_image3;
      ImageView doubleImage3 = ViewBindings.findChildViewById(rootView, id);
      if (doubleImage3 == null) {
        break missingId;
      }

      id = R.id.double_image4;
      ImageView doubleImage4 = ViewBindings.findChildViewById(rootView, id);
      if (doubleImage4 == null) {
        break missingId;
      }

      id = R.id.double_image5;
      ImageView doubleImage5 = ViewBindings.findChildViewById(rootView, id);
      if (doubleImage5 == null) {
        break missingId;
      }

      id = R.id.double_loading1;
      ProgressBar doubleLoading1 = ViewBindings.findChildViewById(rootView, id);
      if (doubleLoading1 == null) {
        break missingId;
      }

      id = R.id.double_loading2;
      ProgressBar doubleLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (doubleLoading2 == null) {
        break missingId;
      }

      id = R.id.double_loading3;
      ProgressBar doubleLoading3 = ViewBindings.findChildViewById(rootView, id);
      if (doubleLoading3 == null) {
        break missingId;
      }

      id = R.id.double_loading4;
      ProgressBar doubleLoading4 = ViewBindings.findChildViewById(rootView, id);
      if (doubleLoading4 == null) {
        break missingId;
      }

      id = R.id.double_loading5;
      ProgressBar doubleLoading5 = ViewBindings.findChildViewById(rootView, id);
      if (doubleLoading5 == null) {
        break missingId;
      }

      id = R.id.eg_image;
      ImageView egImage = ViewBindings.findChildViewById(rootView, id);
      if (egImage == null) {
        break missingId;
      }

      id = R.id.eg_image1;
      ImageView egImage1 = ViewBindings.findChildViewById(rootView, id);
      if (egImage1 == null) {
        break missingId;
      }

      id = R.id.eg_image2;
      ImageView egImage2 = ViewBindings.findChildViewById(rootView, id);
      if (egImage2 == null) {
        break missingId;
      }

      id = R.id.eg_image3;
      ImageView egImage3 = ViewBindings.findChildViewById(rootView, id);
      if (egImage3 == null) {
        break missingId;
      }

      id = R.id.eg_image4;
      ImageView egImage4 = ViewBindings.findChildViewById(rootView, id);
      if (egImage4 == null) {
        break missingId;
      }

      id = R.id.eg_image5;
      ImageView egImage5 = ViewBindings.findChildViewById(rootView, id);
      if (egImage5 == null) {
        break missingId;
      }

      // The R.id constant keeps the mixed case of finish_imageView, so renaming that ID in the
      // layout also requires changing this line and its field.
      id = R.id.finish_imageView;
      ImageView finishImageView = ViewBindings.findChildViewById(rootView, id);
      if (finishImageView == null) {
        break missingId;
      }

      id = R.id.finish_task1;
      ImageView finishTask1 = ViewBindings.findChildViewById(rootView, id);
      if (finishTask1 == null) {
        break missingId;
      }

      id = R.id.finish_task2;
      ImageView finishTask2 = ViewBindings.findChildViewById(rootView, id);
      if (finishTask2 == null) {
        break missingId;
      }

      id = R.id.finish_task3;
      ImageView finishTask3 = ViewBindings.findChildViewById(rootView, id);
      if (finishTask3 == null) {
        break missingId;
      }

      id = R.id.finish_task4;
      ImageView finishTask4 = ViewBindings.findChildViewById(rootView, id);
      if (finishTask4 == null) {
        break missingId;
      }

      id = R.id.finish_task5;
      ImageView finishTask5 = ViewBindings.findChildViewById(rootView, id);
      if (finishTask5 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_task_image;
      ImageView ivTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskImage == null) {
        break missingId;
      }

      id = R.id.iv_task_video;
      ImageView ivTaskVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layout_null;
      LinearLayout layoutNull = ViewBindings.findChildViewById(rootView, id);
      if (layoutNull == null) {
        break missingId;
      }

      // Looked up as FrameLayout; a view with this ID of any other class throws ClassCastException
      // here.
      id = R.id.layout_ok;
      FrameLayout layoutOk = ViewBindings.findChildViewById(rootView, id);
      if (layoutOk == null) {
        break missingId;
      }

      id = R.id.layout_team;
      LinearLayout layoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam == null) {
        break missingId;
      }

      id = R.id.layout_value;
      LinearLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.left_container;
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.loading1;
      ProgressBar loading1 = ViewBindings.findChildViewById(rootView, id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.right_container;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // Uses the camel-case constant R.id.scrollView, unlike the snake-case IDs around it.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this ID satisfies the lookup; only its absence
      // triggers the break.
      id = R.id.space_center;
      View spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.space_left;
      View spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      View spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.task_container;
      ConstraintLayout taskContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      id = R.id.task_container2;
      LinearLayout taskContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer2 == null) {
        break missingId;
      }

      id = R.id.task_desc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      // teamLine is also plain View, so, like the three space views, it cannot fail on type.
      id = R.id.team_line;
      View teamLine = ViewBindings.findChildViewById(rootView, id);
      if (teamLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy2;
      TextView tvCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy2 == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_rule_content;
      TextView tvRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_task_eg;
      TextView tvTaskEg = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEg == null) {
        break missingId;
      }

      id = R.id.tv_task_rule;
      TextView tvTaskRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRule == null) {
        break missingId;
      }

      id = R.id.tv_team1;
      TextView tvTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1 == null) {
        break missingId;
      }

      id = R.id.tv_team2;
      TextView tvTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip1;
      TextView tvUploadTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip1 == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip2;
      TextView tvUploadTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip2 == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip3;
      TextView tvUploadTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip3 == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip4;
      TextView tvUploadTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip4 == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip5;
      TextView tvUploadTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip5 == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, every local is non-null and control reaches the
      // constructor call.
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after every lookup has succeeded. A root of
      // another class therefore throws ClassCastException here rather than the missing-view error.
      // The argument order must match the constructor's parameter list exactly.
      return new FragmentSystemTaskBinding((LinearLayout) rootView, btnOk, btnSubmit1, btnSubmit2,
          btnSubmit3, btnSubmit4, btnSubmit5, clAddImage1, clAddImage2, clAddImage3, clAddImage4,
          clAddImage5, doubleImage1, doubleImage2, doubleImage3, doubleImage4, doubleImage5,
          doubleLoading1, doubleLoading2, doubleLoading3, doubleLoading4, doubleLoading5, egImage,
          egImage1, egImage2, egImage3, egImage4, egImage5, finishImageView, finishTask1,
          finishTask2, finishTask3, finishTask4, finishTask5, image1, ivTaskImage, ivTaskVideo,
          ivVideoPlay, layoutNext, layoutNull, layoutOk, layoutTeam, layoutValue, leftContainer,
          loading1, rightContainer, scrollView, spaceCenter, spaceLeft, spaceRight, taskContainer,
          taskContainer2, taskDesc, teamLine, tvContent, tvCopy, tvCopy2, tvEndTime, tvLast, tvNext,
          tvRuleContent, tvTaskEg, tvTaskRule, tvTeam1, tvTeam2, tvTime, tvTitle, tvUploadTip1,
          tvUploadTip2, tvUploadTip3, tvUploadTip4, tvUploadTip5, tvValue);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the view in the layout rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that resource name; callers see a
    // NullPointerException, not a null binding, whenever any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
