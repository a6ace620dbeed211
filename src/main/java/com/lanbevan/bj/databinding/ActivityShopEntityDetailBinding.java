/*
 * Binds the views of the activity_shop_entity_detail layout to typed fields. Each inflate overload
 * inflates the layout and passes its root to bind. bind looks up twenty-nine child views by id, in
 * field order, and passes them with the root, cast to LinearLayout, to the private constructor.
 * Three of the views come from other libraries: a Banner, a CircleImageView and a platform
 * WebView. A binding is returned only when every lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first missing id, and no partial binding is ever produced.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityShopEntityDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout whose root has another
   * type fails with a ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Carousel view from the com.youth.banner library. The layout element with id banner must be
   * this class or a subclass, because bind assigns the lookup result to a Banner variable, and a
   * mismatch throws a ClassCastException there.
   */
  @NonNull
  public final Banner banner;

  /**
   * Round image view from the de.hdodenhof circleimageview library. The same type rule as for
   * banner applies to its layout element.
   */
  @NonNull
  public final CircleImageView headImage;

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
  public final TextView title;

  @NonNull
  public final TextView tvAppraiseType;

  @NonNull
  public final TextView tvBuy;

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
  public final TextView tvSales;

  @NonNull
  public final TextView tvServiceNotice;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvYan;

  @NonNull
  public final ImageView videoImageApprise;

  /**
   * Platform WebView. bind requires its presence like every other view, so a layout that drops or
   * renames it cannot be bound.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind, and each of the thirty references it stores was
   * checked non-null first.
   */
  private ActivityShopEntityDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Banner banner, @NonNull CircleImageView headImage, @NonNull ImageView imageService,
      @NonNull LinearLayout layoutAppraise, @NonNull LinearLayout layoutAppraiseContent,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutNumber, @NonNull LinearLayout layoutShop,
      @NonNull LinearLayout layoutVerificationContent, @NonNull LinearLayout layoutVideoApprise,
      @NonNull LinearLayout layoutXiajia, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView title, @NonNull TextView tvAppraiseType, @NonNull TextView tvBuy,
      @NonNull TextView tvDataNull, @NonNull TextView tvDetailType, @NonNull TextView tvDian,
      @NonNull TextView tvNumber, @NonNull TextView tvPost, @NonNull TextView tvSales,
      @NonNull TextView tvServiceNotice, @NonNull TextView tvServiceType, @NonNull TextView tvYan,
      @NonNull ImageView videoImageApprise, @NonNull WebView webView) {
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
    this.layoutShop = layoutShop;
    this.layoutVerificationContent = layoutVerificationContent;
    this.layoutVideoApprise = layoutVideoApprise;
    this.layoutXiajia = layoutXiajia;
    this.name = name;
    this.price = price;
    this.title = title;
    this.tvAppraiseType = tvAppraiseType;
    this.tvBuy = tvBuy;
    this.tvDataNull = tvDataNull;
    this.tvDetailType = tvDetailType;
    this.tvDian = tvDian;
    this.tvNumber = tvNumber;
    this.tvPost = tvPost;
    this.tvSales = tvSales;
    this.tvServiceNotice = tvServiceNotice;
    this.tvServiceType = tvServiceType;
    this.tvYan = tvYan;
    this.videoImageApprise = videoImageApprise;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopEntityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container. This suits a
    // view handed to setContentView, which supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopEntityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters for the root are generated from it.
    // Attaching is done separately below, so the inflater returns the layout root rather than the
    // parent, and bind binds the correct view.
    View root = inflater.inflate(R.layout.activity_shop_entity_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopEntityDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Falling out of this labelled block through break skips the return below and lands on the
    // error path after it. Completing every lookup returns from inside the block, so the throw is
    // reached only on failure.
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

      // The ids mix naming styles: headImage, videoImageApprise and webView are camel case, and
      // most others use underscores. Each R.id constant mirrors the id as written in the layout,
      // so renaming an id in XML renames the constant used here.
      id = R.id.headImage;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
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

      // Lookups run in field order and stop at the first null. If several views are missing, the
      // message names only the earliest, for example back before webView, and fixing it may reveal
      // the next one on the following run.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. The same rootView passed to bind
      // becomes the stored root, and the argument order must match the constructor's parameter
      // list, since several adjacent parameters share a type and a swap would still compile.
      return new ActivityShopEntityDetailBinding((LinearLayout) rootView, back, banner, headImage,
          imageService, layoutAppraise, layoutAppraiseContent, layoutBottom, layoutContent,
          layoutNumber, layoutShop, layoutVerificationContent, layoutVideoApprise, layoutXiajia,
          name, price, title, tvAppraiseType, tvBuy, tvDataNull, tvDetailType, tvDian, tvNumber,
          tvPost, tvSales, tvServiceNotice, tvServiceType, tvYan, videoImageApprise, webView);
    }
    // Example: if back, banner and headImage are found but image_service is absent, the break
    // leaves id holding R.id.image_service. getResourceName turns it into a name of the form
    // package:id/image_service, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
