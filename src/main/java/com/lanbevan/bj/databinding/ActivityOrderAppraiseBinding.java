/*
 * Binds the activity_order_appraise layout to a holder of twenty-five required views. These
 * include four SeekbarTextView instances, an OvalImageCartView, four numbered images, text fields
 * and a multi-line input. inflate expands the layout and hands its root to bind, which looks up
 * each ID under that root in a fixed order. bind builds the holder only if all twenty-five are
 * found, and otherwise throws NullPointerException naming the first missing ID. The holder's
 * fields are final, so code reading them after binding never needs further lookups and never sees
 * null.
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
import com.lanbevan.bj.view.OvalImageCartView;
import com.lanbevan.bj.view.SeekbarTextView;

public final class ActivityOrderAppraiseBinding implements ViewBinding {
  /**
   * The root given to bind, kept so getRoot returns the identical object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field from here on is set exactly once by the constructor and is non-null, since
   * bind checks each before construction.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etContent;

  /**
   * Declared as OvalImageCartView, so the view under goods_pic must be of that class or a
   * subclass; bind's assignment cast enforces this.
   */
  @NonNull
  public final OvalImageCartView goodsPic;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutIamge;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final TextView outTradeNo;

  /**
   * Four separate SeekbarTextView fields, one per ID from seekbar to seekbar4; each must exist and
   * be of that type for bind to succeed.
   */
  @NonNull
  public final SeekbarTextView seekbar;

  @NonNull
  public final SeekbarTextView seekbar2;

  @NonNull
  public final SeekbarTextView seekbar3;

  @NonNull
  public final SeekbarTextView seekbar4;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvButtonTag;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvInfo4;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Private, so bind is this class's only way to create an instance; its argument order must line
   * up with the field list.
   */
  private ActivityOrderAppraiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnOk, @NonNull EditText etContent, @NonNull OvalImageCartView goodsPic, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutIamge, @NonNull LinearLayout layoutVideo, @NonNull TextView outTradeNo, @NonNull SeekbarTextView seekbar, @NonNull SeekbarTextView seekbar2, @NonNull SeekbarTextView seekbar3, @NonNull SeekbarTextView seekbar4, @NonNull TextView status, @NonNull TextView tvButtonTag, @NonNull TextView tvInfo2, @NonNull TextView tvInfo3, @NonNull TextView tvInfo4, @NonNull TextView tvPrice, @NonNull TextView tvStyle, @NonNull TextView tvTitle, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.back = back;
    this.btnOk = btnOk;
    this.etContent = etContent;
    this.goodsPic = goodsPic;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.layoutContent = layoutContent;
    this.layoutIamge = layoutIamge;
    this.layoutVideo = layoutVideo;
    this.outTradeNo = outTradeNo;
    this.seekbar = seekbar;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.status = status;
    this.tvButtonTag = tvButtonTag;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvInfo4 = tvInfo4;
    this.tvPrice = tvPrice;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No lookup happens here; it returns the root stored at construction.
    return rootView;
  }

  @NonNull
  public static ActivityOrderAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument form with no parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is kept false so the returned view is the layout root; if the
    // inflater attached it, the returned view would be the parent, and bind would search from
    // there.
    View root = inflater.inflate(R.layout.activity_order_appraise, parent, false);
    if (attachToParent) {
      // Manual attachment runs only when requested and then relies on parent being non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderAppraiseBinding bind(@NonNull View rootView) {
    // Declared before the block so the ID of a failed lookup is still available after the break.
    int id;
    // The only exit from this block other than the return is a break on a null lookup, which leads
    // to the throw below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.goods_pic;
      // The generic lookup result is cast to OvalImageCartView at this assignment, so a view of
      // another class here throws ClassCastException instead of reaching the null check.
      OvalImageCartView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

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

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The ID is layout_iamge, and it is required like the rest; the field name mirrors that ID
      // exactly.
      id = R.id.layout_iamge;
      LinearLayout layoutIamge = ViewBindings.findChildViewById(rootView, id);
      if (layoutIamge == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.outTradeNo;
      TextView outTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (outTradeNo == null) {
        break missingId;
      }

      // The seekbar lookups run in numeric order, so when several are missing the lowest-numbered
      // absent one is reported.
      id = R.id.seekbar;
      SeekbarTextView seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      SeekbarTextView seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar3;
      SeekbarTextView seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }

      id = R.id.seekbar4;
      SeekbarTextView seekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_button_tag;
      TextView tvButtonTag = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTag == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_info4;
      TextView tvInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo4 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all twenty-five views were found.
      id = R.id.videoPlay;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException after every lookup has already passed.
      return new ActivityOrderAppraiseBinding((LinearLayout) rootView, back, btnOk, etContent, goodsPic, image1, image2, image3, image4, layoutContent, layoutIamge, layoutVideo, outTradeNo, seekbar, seekbar2, seekbar3, seekbar4, status, tvButtonTag, tvInfo2, tvInfo3, tvInfo4, tvPrice, tvStyle, tvTitle, videoPlay);
    }
    // Example: if image3 and tv_title are both absent, the image3 lookup fails first, so id holds
    // R.id.image3 and the message names image3 only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
