/*
 * Binds the activity_group_goods_detail layout to typed references: a LinearLayout root and 32
 * required child views, among them a Banner, a ScrollView and a WebView. inflate builds the tree
 * from the layout resource and hands its root to bind. bind looks up each child in a fixed order
 * and calls the private constructor only when all 32 are present. A failed lookup throws rather
 * than returning a partly filled binding, so every public field of an instance is non-null and,
 * being final, stays bound to the same view.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.youth.banner.Banner;

public final class ActivityGroupGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * bind assigns the lookup result straight to a Banner variable, so the view at this ID must be a
   * Banner or bind throws ClassCastException.
   */
  @NonNull
  public final Banner banner;

  /**
   * A plain ImageView here, while the activity_group_fagment binding types its headImage as
   * CircleImageView; each binding follows its own layout.
   */
  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView imageService;

  @NonNull
  public final LinearLayout layoutAppraise;

  @NonNull
  public final LinearLayout layoutAppraiseContent;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutShop;

  @NonNull
  public final LinearLayout layoutVerificationContent;

  @NonNull
  public final LinearLayout layoutVideoApprise;

  @NonNull
  public final LinearLayout layoutXiajia;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAppraiseType;

  /**
   * Required like every other view: even if the layout hides it, it must exist at this ID or bind
   * throws.
   */
  @NonNull
  public final TextView tvDataNull;

  @NonNull
  public final TextView tvDetailType;

  @NonNull
  public final TextView tvDian;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvServiceNotice;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvYan;

  @NonNull
  public final ImageView videoImageApprise;

  /**
   * Like every other field, set once in the constructor and never replaced, so inflating the
   * layout again means creating a new binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way in, and bind calls it only after each argument has passed its
   * null check. Many parameters share a type, so the order here must match the argument list in
   * bind exactly; a swap would still compile but wire the wrong views to fields.
   */
  private ActivityGroupGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Banner banner, @NonNull ImageView headImage, @NonNull ImageView imageService,
      @NonNull LinearLayout layoutAppraise, @NonNull LinearLayout layoutAppraiseContent,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutNumber, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout layoutShop, @NonNull LinearLayout layoutVerificationContent,
      @NonNull LinearLayout layoutVideoApprise, @NonNull LinearLayout layoutXiajia,
      @NonNull TextView name, @NonNull TextView price, @NonNull ScrollView scrollView,
      @NonNull TextView title, @NonNull TextView tvAppraiseType, @NonNull TextView tvDataNull,
      @NonNull TextView tvDetailType, @NonNull TextView tvDian, @NonNull TextView tvNumber,
      @NonNull TextView tvPost, @NonNull TextView tvPurchase, @NonNull TextView tvServiceNotice,
      @NonNull TextView tvServiceType, @NonNull TextView tvShare, @NonNull TextView tvTask,
      @NonNull TextView tvYan, @NonNull ImageView videoImageApprise, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.headImage = headImage;
    this.imageService = imageService;
    this.layoutAppraise = layoutAppraise;
    this.layoutAppraiseContent = layoutAppraiseContent;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutNumber = layoutNumber;
    this.layoutShare = layoutShare;
    this.layoutShop = layoutShop;
    this.layoutVerificationContent = layoutVerificationContent;
    this.layoutVideoApprise = layoutVideoApprise;
    this.layoutXiajia = layoutXiajia;
    this.name = name;
    this.price = price;
    this.scrollView = scrollView;
    this.title = title;
    this.tvAppraiseType = tvAppraiseType;
    this.tvDataNull = tvDataNull;
    this.tvDetailType = tvDetailType;
    this.tvDian = tvDian;
    this.tvNumber = tvNumber;
    this.tvPost = tvPost;
    this.tvPurchase = tvPurchase;
    this.tvServiceNotice = tvServiceNotice;
    this.tvServiceType = tvServiceType;
    this.tvShare = tvShare;
    this.tvTask = tvTask;
    this.tvYan = tvYan;
    this.videoImageApprise = videoImageApprise;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrower than the View the ViewBinding interface
    // declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityGroupGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With a null parent, no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs. Attaching happens by hand below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupGoodsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: a break jumps past the return to the exception below. id is set before each
    // lookup, so after a break it holds the ID that was not found; the first missing view in this
    // order is the one reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.image_service;
      ImageView imageService = ViewBindings.findChildViewById(rootView, id);
      if (imageService == null) {
        break missingId;
      }

      id = R.id.layout_appraise;
      LinearLayout layoutAppraise = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppraise == null) {
        break missingId;
      }

      id = R.id.layout_appraise_content;
      LinearLayout layoutAppraiseContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppraiseContent == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_shop;
      LinearLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.layout_verification_content;
      LinearLayout layoutVerificationContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerificationContent == null) {
        break missingId;
      }

      id = R.id.layout_video_apprise;
      LinearLayout layoutVideoApprise = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoApprise == null) {
        break missingId;
      }

      id = R.id.layout_xiajia;
      LinearLayout layoutXiajia = ViewBindings.findChildViewById(rootView, id);
      if (layoutXiajia == null) {
        break missingId;
      }

      id = R.id.name;
      // Short IDs such as name, price and title are searched only among rootView's descendants, so
      // a view with the same ID elsewhere on screen cannot be picked up.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The search covers the whole subtree, so views nested inside this ScrollView are still
      // found by the checks that follow.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_appraise_type;
      TextView tvAppraiseType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseType == null) {
        break missingId;
      }

      id = R.id.tv_data_null;
      TextView tvDataNull = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNull == null) {
        break missingId;
      }

      id = R.id.tv_detail_type;
      TextView tvDetailType = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailType == null) {
        break missingId;
      }

      id = R.id.tv_dian;
      TextView tvDian = ViewBindings.findChildViewById(rootView, id);
      if (tvDian == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_service_notice;
      TextView tvServiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNotice == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_yan;
      TextView tvYan = ViewBindings.findChildViewById(rootView, id);
      if (tvYan == null) {
        break missingId;
      }

      id = R.id.videoImageApprise;
      ImageView videoImageApprise = ViewBindings.findChildViewById(rootView, id);
      if (videoImageApprise == null) {
        break missingId;
      }

      id = R.id.webView;
      // Last check: a layout lacking only webView passes 31 lookups and still fails here, with the
      // message naming webView.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The cast requires the root passed to bind to
      // be a LinearLayout.
      return new ActivityGroupGoodsDetailBinding((LinearLayout) rootView, back, banner, headImage,
          imageService, layoutAppraise, layoutAppraiseContent, layoutBottom, layoutContent,
          layoutNumber, layoutShare, layoutShop, layoutVerificationContent, layoutVideoApprise,
          layoutXiajia, name, price, scrollView, title, tvAppraiseType, tvDataNull, tvDetailType,
          tvDian, tvNumber, tvPost, tvPurchase, tvServiceNotice, tvServiceType, tvShare, tvTask,
          tvYan, videoImageApprise, webView);
    }
    // getResourceName gives the full package:type/entry form of the failing ID, for example naming
    // tv_yan if that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for any missing view, so a caller that catches it learns
    // which ID was absent only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
