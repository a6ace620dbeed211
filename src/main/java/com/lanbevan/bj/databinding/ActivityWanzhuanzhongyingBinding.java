/*
 * Binds the views of the activity_wanzhuanzhongying layout to typed fields. The inflate overloads
 * inflate the layout and pass its root to bind, which looks up nineteen child ids in a fixed
 * order. It stops at the first absent one, and otherwise hands every view to the private
 * constructor. A missing id ends in a NullPointerException naming that id's resource; a root that
 * is not a LinearLayout fails with ClassCastException after all lookups pass.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

/**
 * Final, with a private constructor, so instances come only from bind and every public field is
 * assigned once.
 */
public final class ActivityWanzhuanzhongyingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afterservice;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout layoutLearn1;

  @NonNull
  public final LinearLayout layoutLearn3;

  @NonNull
  public final LinearLayout layoutLearn4;

  @NonNull
  public final ImageView learnImage1;

  @NonNull
  public final ImageView learnImage2;

  @NonNull
  public final ImageView learnImage3;

  @NonNull
  public final ImageView learnImage4;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Both ScrollView fields are looked up under separate ids, so each must exist on its own for
   * bind to succeed.
   */
  @NonNull
  public final ScrollView scrollList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final Button tvTest;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  /**
   * Called only from bind after all lookups succeed; the argument order there must match this
   * parameter order, since same-typed parameters such as the four ImageViews could be swapped
   * without a compile error.
   */
  private ActivityWanzhuanzhongyingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afterservice, @NonNull ImageView back, @NonNull View divider2,
      @NonNull LinearLayout layoutLearn1, @NonNull LinearLayout layoutLearn3,
      @NonNull LinearLayout layoutLearn4, @NonNull ImageView learnImage1,
      @NonNull ImageView learnImage2, @NonNull ImageView learnImage3,
      @NonNull ImageView learnImage4, @NonNull LinearLayout listLayout,
      @NonNull ScrollView scrollList, @NonNull ScrollView scrollView, @NonNull TextView textView20,
      @NonNull RelativeLayout titleLayout, @NonNull Button tvTest, @NonNull TextView tvType1,
      @NonNull TextView tvType2, @NonNull TextView tvType3) {
    this.rootView = rootView;
    this.afterservice = afterservice;
    this.back = back;
    this.divider2 = divider2;
    this.layoutLearn1 = layoutLearn1;
    this.layoutLearn3 = layoutLearn3;
    this.layoutLearn4 = layoutLearn4;
    this.learnImage1 = learnImage1;
    this.learnImage2 = learnImage2;
    this.learnImage3 = learnImage3;
    this.learnImage4 = learnImage4;
    this.listLayout = listLayout;
    this.scrollList = scrollList;
    this.scrollView = scrollView;
    this.textView20 = textView20;
    this.titleLayout = titleLayout;
    this.tvTest = tvTest;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, so adding it to a hierarchy places the whole bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityWanzhuanzhongyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so layout params are resolved for it, but always passes false and
   * attaches by hand, keeping the returned view the layout's own root as bind expects.
   */
  @NonNull
  public static ActivityWanzhuanzhongyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wanzhuanzhongying, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    // Runs after attaching, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWanzhuanzhongyingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id holding the missing id; the return inside
    // is reached only when all nineteen lookups succeed.
    missingId: {
      // Lookups run in this order, so with several views missing only the earliest is reported;
      // for example, if both back and tv_type3 were absent the message would name back.
      id = R.id.afterservice;
      TextView afterservice = ViewBindings.findChildViewById(rootView, id);
      if (afterservice == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider2;
      // Declared as plain View, so only absence, never a class mismatch, can fail this lookup.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.layout_learn1;
      LinearLayout layoutLearn1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearn1 == null) {
        break missingId;
      }

      id = R.id.layout_learn3;
      LinearLayout layoutLearn3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearn3 == null) {
        break missingId;
      }

      id = R.id.layout_learn4;
      LinearLayout layoutLearn4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearn4 == null) {
        break missingId;
      }

      id = R.id.learn_image1;
      ImageView learnImage1 = ViewBindings.findChildViewById(rootView, id);
      if (learnImage1 == null) {
        break missingId;
      }

      id = R.id.learn_image2;
      ImageView learnImage2 = ViewBindings.findChildViewById(rootView, id);
      if (learnImage2 == null) {
        break missingId;
      }

      id = R.id.learn_image3;
      ImageView learnImage3 = ViewBindings.findChildViewById(rootView, id);
      if (learnImage3 == null) {
        break missingId;
      }

      id = R.id.learn_image4;
      ImageView learnImage4 = ViewBindings.findChildViewById(rootView, id);
      if (learnImage4 == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.scroll_list;
      // The generic result is cast to ScrollView, so a view of another class under this id throws
      // ClassCastException rather than the missing-id error.
      ScrollView scrollList = ViewBindings.findChildViewById(rootView, id);
      if (scrollList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_test;
      // Must be a Button or subclass despite the tv prefix, since the cast follows the declared
      // type.
      Button tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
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
      // Last lookup; once it passes, no argument to the constructor below is null.
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      // The unchecked cast to LinearLayout happens only here, after every child lookup.
      return new ActivityWanzhuanzhongyingBinding((LinearLayout) rootView, afterservice, back,
          divider2, layoutLearn1, layoutLearn3, layoutLearn4, learnImage1, learnImage2, learnImage3,
          learnImage4, listLayout, scrollList, scrollView, textView20, titleLayout, tvTest, tvType1,
          tvType2, tvType3);
    }
    // getResourceName converts the failing id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no binding with a null field can ever be produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
