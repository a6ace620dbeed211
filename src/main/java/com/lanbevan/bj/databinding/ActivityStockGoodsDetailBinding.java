/*
 * Gives typed access to the views of the activity_stock_goods_detail layout, so callers do not
 * have to look up ids themselves. Either inflate method builds the view tree from that layout and
 * passes its root to bind, and bind can also be called directly on a tree that already exists.
 * bind resolves thirty-eight ids one after another and builds the object only when every one is
 * found; otherwise it throws an exception naming the id that failed. All references are final, so
 * one binding always describes the single tree it was built from.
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
import com.lanbevan.bj.view.MyGridView;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the full set of id checks.
 */
public final class ActivityStockGoodsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to LinearLayout before
   * storing it here, so a root of any other type fails before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once from the matching lookup in bind, and bind rejects a
   * null lookup before construction, so none of these fields is ever null on a built instance.
   */
  @NonNull
  public final ImageView back;

  /**
   * Typed as the Banner class imported from com.youth.banner, so the view under R.id.banner must
   * be that class or the typed lookup in bind fails.
   */
  @NonNull
  public final Banner banner;

  /**
   * Declared as the app's MyGridView rather than a framework type, so the layout must use that
   * class for R.id.grid_shop.
   */
  @NonNull
  public final MyGridView gridShop;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView imageService;

  @NonNull
  public final ImageView ivShare;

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
  public final LinearLayout layoutRecommend;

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

  /**
   * The layout's ScrollView under R.id.scrollView; it is separate from rootView, which is a
   * LinearLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAppraiseType;

  @NonNull
  public final TextView tvArchive;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDataNull;

  @NonNull
  public final TextView tvDetailType;

  @NonNull
  public final TextView tvDian;

  @NonNull
  public final TextView tvDiscount;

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
   * Holds the WebView found under R.id.webView; it is the last view that bind looks up.
   */
  @NonNull
  public final WebView webView;

  /**
   * Only stores its arguments; all lookups and null checks happen in bind before this is called,
   * and the parameter order must match the argument order at the end of bind.
   */
  private ActivityStockGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Banner banner, @NonNull MyGridView gridShop, @NonNull ImageView headImage,
      @NonNull ImageView imageService, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutAppraise, @NonNull LinearLayout layoutAppraiseContent,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutNumber, @NonNull LinearLayout layoutRecommend,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutShop,
      @NonNull LinearLayout layoutVerificationContent, @NonNull LinearLayout layoutVideoApprise,
      @NonNull LinearLayout layoutXiajia, @NonNull TextView name, @NonNull TextView price,
      @NonNull ScrollView scrollView, @NonNull TextView title, @NonNull TextView tvAppraiseType,
      @NonNull TextView tvArchive, @NonNull TextView tvBuy, @NonNull TextView tvDataNull,
      @NonNull TextView tvDetailType, @NonNull TextView tvDian, @NonNull TextView tvDiscount,
      @NonNull TextView tvNumber, @NonNull TextView tvPost, @NonNull TextView tvPurchase,
      @NonNull TextView tvServiceNotice, @NonNull TextView tvServiceType,
      @NonNull TextView tvShare, @NonNull TextView tvTask, @NonNull TextView tvYan,
      @NonNull ImageView videoImageApprise, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.gridShop = gridShop;
    this.headImage = headImage;
    this.imageService = imageService;
    this.ivShare = ivShare;
    this.layoutAppraise = layoutAppraise;
    this.layoutAppraiseContent = layoutAppraiseContent;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutNumber = layoutNumber;
    this.layoutRecommend = layoutRecommend;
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
    this.tvArchive = tvArchive;
    this.tvBuy = tvBuy;
    this.tvDataNull = tvDataNull;
    this.tvDetailType = tvDetailType;
    this.tvDian = tvDian;
    this.tvDiscount = tvDiscount;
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

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers such as
   * setContentView get the layout's root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is created without parent layout params and is left
   * detached, for example for an activity's own content view.
   */
  @NonNull
  public static ActivityStockGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds; the returned binding's root
   * is always the layout's own root view, whether or not it was attached.
   */
  @NonNull
  public static ActivityStockGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use the parent's layout params for the root, while false
    // stops LayoutInflater from attaching it; with true, inflate would return parent rather than
    // the layout's root, and bind would then be given the wrong view.
    View root = inflater.inflate(R.layout.activity_stock_goods_detail, parent, false);
    // Attaching is done here by hand instead; a caller that passes true must also pass a non-null
    // parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view in the freshly inflated tree surfaces here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  /**
   * Resolves every required id under rootView and returns a binding, or throws if any one is
   * absent; it does not inflate, so rootView must already be the root of this layout.
   */
  @NonNull
  public static ActivityStockGoodsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block stands in for a helper method: each failed lookup breaks out to the error
    // path below, and falling through to the return inside the block is the only success path.
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the id that
      // failed; for example, if banner is found but grid_shop is not, id is R.id.grid_shop when
      // control reaches the throw.
      id = R.id.back;
      // findChildViewById is generic, so the result is cast to the declared type on assignment,
      // and a view of another class under this id throws ClassCastException rather than returning
      // null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first null, so if both back and banner were
      // absent, only back would be reported.
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.grid_shop;
      MyGridView gridShop = ViewBindings.findChildViewById(rootView, id);
      if (gridShop == null) {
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

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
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

      id = R.id.tv_archive;
      TextView tvArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvArchive == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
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

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      // If webView is found, control falls through to the return, because every lookup has now
      // succeeded.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root of the passed tree to be a LinearLayout; a different root type
      // throws ClassCastException here, after all the id checks have passed.
      return new ActivityStockGoodsDetailBinding((LinearLayout) rootView, back, banner, gridShop,
          headImage, imageService, ivShare, layoutAppraise, layoutAppraiseContent, layoutBottom,
          layoutContent, layoutNumber, layoutRecommend, layoutShare, layoutShop,
          layoutVerificationContent, layoutVideoApprise, layoutXiajia, name, price, scrollView,
          title, tvAppraiseType, tvArchive, tvBuy, tvDataNull, tvDetailType, tvDian, tvDiscount,
          tvNumber, tvPost, tvPurchase, tvServiceNotice, tvServiceType, tvShare, tvTask, tvYan,
          videoImageApprise, webView);
    }
    // Turns the numeric id into its resource name for the message, in the form
    // "com.lanbevan.bj:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception type callers get for a missing view, both from bind
    // and from the inflate methods that call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
