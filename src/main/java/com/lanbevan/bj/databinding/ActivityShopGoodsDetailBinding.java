/*
 * Exposes the views of the activity_shop_goods_detail layout as typed final fields, so callers
 * need no id lookups of their own. An instance comes from one of the inflate methods, which
 * inflate the layout and then call bind, or from bind called directly on a root inflated
 * elsewhere. bind looks up each required id beneath the root in a fixed order and stops at the
 * first id it cannot find, throwing with that id's resource name. Only when every view is found
 * does it cast the root to LinearLayout and pass everything to the private constructor. An
 * instance therefore never holds a null view, and its fields never change after construction.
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
 * This class holds the layout <code>activity_shop_goods_detail</code>.
 */
public final class ActivityShopGoodsDetailBinding implements ViewBinding {
    /**
     * Each public field below refers to a view found beneath the bound root, under the id used for
     * it in bind. The fields are final, so if a view in the hierarchy is later replaced, the field
     * still points at the old one.
     */
    @NonNull
    public final ImageView back;
    @NonNull
    public final Banner banner;
    @NonNull
    public final ImageView expandIcon;
    /**
     * Held as MyGridView, so the view under grid_shop must be that class or a subclass. A
     * different class fails in bind with ClassCastException at the typed assignment.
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
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView statement;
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
    public final TextView tvLllm;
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
    @NonNull
    public final WebView webView;
    /**
     * The view passed to bind, exposed only through getRoot. The other fields are found beneath it
     * and do not include it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after every
     * lookup has succeeded. Many parameters share a type, for example the run of TextViews.
     * Swapping two of them would still compile and would bind the wrong views.
     */
    private ActivityShopGoodsDetailBinding(@NonNull final LinearLayout rootView,
            @NonNull final ImageView back, @NonNull final Banner banner,
            @NonNull final ImageView expandIcon, @NonNull final MyGridView gridShop,
            @NonNull final ImageView headImage, @NonNull final ImageView imageService,
            @NonNull final ImageView ivShare, @NonNull final LinearLayout layoutAppraise,
            @NonNull final LinearLayout layoutAppraiseContent,
            @NonNull final LinearLayout layoutBottom, @NonNull final LinearLayout layoutContent,
            @NonNull final LinearLayout layoutNumber, @NonNull final LinearLayout layoutRecommend,
            @NonNull final LinearLayout layoutShare, @NonNull final LinearLayout layoutShop,
            @NonNull final LinearLayout layoutVerificationContent,
            @NonNull final LinearLayout layoutVideoApprise,
            @NonNull final LinearLayout layoutXiajia, @NonNull final TextView name,
            @NonNull final TextView price, @NonNull final ScrollView scrollView,
            @NonNull final TextView statement, @NonNull final TextView title,
            @NonNull final TextView tvAppraiseType, @NonNull final TextView tvArchive,
            @NonNull final TextView tvBuy, @NonNull final TextView tvDataNull,
            @NonNull final TextView tvDetailType, @NonNull final TextView tvDian,
            @NonNull final TextView tvDiscount, @NonNull final TextView tvLllm,
            @NonNull final TextView tvNumber, @NonNull final TextView tvPost,
            @NonNull final TextView tvPurchase, @NonNull final TextView tvServiceNotice,
            @NonNull final TextView tvServiceType, @NonNull final TextView tvShare,
            @NonNull final TextView tvTask, @NonNull final TextView tvYan,
            @NonNull final ImageView videoImageApprise, @NonNull final WebView webView) {
        // These are plain assignments with no runtime checks. The non-null guarantee comes from
        // the null checks in bind; @NonNull alone enforces nothing at runtime.
        this.rootView = rootView;
        this.back = back;
        this.banner = banner;
        this.expandIcon = expandIcon;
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
        this.statement = statement;
        this.title = title;
        this.tvAppraiseType = tvAppraiseType;
        this.tvArchive = tvArchive;
        this.tvBuy = tvBuy;
        this.tvDataNull = tvDataNull;
        this.tvDetailType = tvDetailType;
        this.tvDian = tvDian;
        this.tvDiscount = tvDiscount;
        this.tvLllm = tvLllm;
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
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that passes a null parent and false. With no parent, the inflater builds no
     * layout params for the root's layout attributes, and the root is attached nowhere.
     */
    @NonNull
    public static ActivityShopGoodsDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout against parent and binds the result. parent may be null only when
     * attachToParent is false, because attaching calls parent.addView.
     */
    @NonNull
    public static ActivityShopGoodsDetailBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always inflates with attach set to false, even when attachToParent is true.
        // LayoutInflater with attach set to true returns the parent rather than the inflated root,
        // and bind needs the layout's own root. Passing parent still lets the inflater build the
        // root's layout params from it.
        final View root = inflater.inflate(R.layout.activity_shop_goods_detail, parent, false);
        // Attaches by hand so that the inflated view is what gets bound. Attachment happens before
        // bind, so if bind throws, root is already a child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Can throw NullPointerException for a missing id, or ClassCastException if the root is
        // not a LinearLayout or a view has the wrong type.
        return bind(root);
    }

    /**
     * Builds the binding from an existing hierarchy, whether it came from inflate or was inflated
     * elsewhere. Lookups run in field order, and the first missing id ends the search. A layout
     * lacking several ids therefore reports only the earliest one in this sequence.
     */
    @NonNull
    public static ActivityShopGoodsDetailBinding bind(@NonNull final View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        // id is reassigned before each lookup, so after a break it holds exactly the id that
        // failed. For example, if back and banner exist but expandIcon does not, the break leaves
        // id at R.id.expandIcon and no later id is looked up.
        missingId: {
            id = R.id.back;
            // findChildViewById is generic, so the cast to ImageView happens at this assignment. A
            // view of another type under this id fails here with ClassCastException, not with the
            // missing-view message. Only null, meaning no view with this id was found beneath
            // rootView, takes the break.
            final ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.banner;
            final Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.expandIcon;
            final ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }

            id = R.id.grid_shop;
            // ActivityShopHomeBinding binds the same id name as a plain GridView. Each binding
            // casts to its own field type, so each layout's view must match its own binding.
            final MyGridView gridShop = ViewBindings.findChildViewById(rootView, id);
            if (gridShop == null) {
                break missingId;
            }

            id = R.id.headImage;
            final ImageView headImage = ViewBindings.findChildViewById(rootView, id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.image_service;
            final ImageView imageService = ViewBindings.findChildViewById(rootView, id);
            if (imageService == null) {
                break missingId;
            }

            id = R.id.iv_share;
            final ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.layout_appraise;
            final LinearLayout layoutAppraise = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppraise == null) {
                break missingId;
            }

            id = R.id.layout_appraise_content;
            final LinearLayout layoutAppraiseContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppraiseContent == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            final LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_content;
            final LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_number;
            final LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutNumber == null) {
                break missingId;
            }

            id = R.id.layout_recommend;
            final LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecommend == null) {
                break missingId;
            }

            id = R.id.layout_share;
            final LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.layout_shop;
            final LinearLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
            if (layoutShop == null) {
                break missingId;
            }

            id = R.id.layout_verification_content;
            final LinearLayout layoutVerificationContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutVerificationContent == null) {
                break missingId;
            }

            id = R.id.layout_video_apprise;
            final LinearLayout layoutVideoApprise = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoApprise == null) {
                break missingId;
            }

            id = R.id.layout_xiajia;
            final LinearLayout layoutXiajia = ViewBindings.findChildViewById(rootView, id);
            if (layoutXiajia == null) {
                break missingId;
            }

            id = R.id.name;
            final TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.price;
            final TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.scrollView;
            final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.statement;
            final TextView statement = ViewBindings.findChildViewById(rootView, id);
            if (statement == null) {
                break missingId;
            }

            id = R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_appraise_type;
            final TextView tvAppraiseType = ViewBindings.findChildViewById(rootView, id);
            if (tvAppraiseType == null) {
                break missingId;
            }

            id = R.id.tv_archive;
            final TextView tvArchive = ViewBindings.findChildViewById(rootView, id);
            if (tvArchive == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            final TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_data_null;
            final TextView tvDataNull = ViewBindings.findChildViewById(rootView, id);
            if (tvDataNull == null) {
                break missingId;
            }

            id = R.id.tv_detail_type;
            final TextView tvDetailType = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailType == null) {
                break missingId;
            }

            id = R.id.tv_dian;
            final TextView tvDian = ViewBindings.findChildViewById(rootView, id);
            if (tvDian == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            final TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_lllm;
            final TextView tvLllm = ViewBindings.findChildViewById(rootView, id);
            if (tvLllm == null) {
                break missingId;
            }

            id = R.id.tv_number;
            final TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_post;
            final TextView tvPost = ViewBindings.findChildViewById(rootView, id);
            if (tvPost == null) {
                break missingId;
            }

            id = R.id.tv_purchase;
            final TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchase == null) {
                break missingId;
            }

            id = R.id.tv_service_notice;
            final TextView tvServiceNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceNotice == null) {
                break missingId;
            }

            id = R.id.tv_service_type;
            final TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceType == null) {
                break missingId;
            }

            id = R.id.tv_share;
            final TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_task;
            final TextView tvTask = ViewBindings.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.tv_yan;
            final TextView tvYan = ViewBindings.findChildViewById(rootView, id);
            if (tvYan == null) {
                break missingId;
            }

            id = R.id.videoImageApprise;
            final ImageView videoImageApprise = ViewBindings.findChildViewById(rootView, id);
            if (videoImageApprise == null) {
                break missingId;
            }

            // This is the last of the forty-one lookups. Reaching the return below means every one
            // of them found a view.
            id = R.id.webView;
            final WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast only after all lookups. A root of another type passes every lookup
            // and then throws ClassCastException here. Arguments follow the constructor's
            // parameter order exactly.
            return new ActivityShopGoodsDetailBinding((LinearLayout) rootView, back, banner, expandIcon, gridShop, headImage, imageService, ivShare, layoutAppraise, layoutAppraiseContent, layoutBottom, layoutContent, layoutNumber, layoutRecommend, layoutShare, layoutShop, layoutVerificationContent, layoutVideoApprise, layoutXiajia, name, price, scrollView, statement, title, tvAppraiseType, tvArchive, tvBuy, tvDataNull, tvDetailType, tvDian, tvDiscount, tvLllm, tvNumber, tvPost, tvPurchase, tvServiceNotice, tvServiceType, tvShare, tvTask, tvYan, videoImageApprise, webView);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/entry.
        // For example, a missing tv_buy yields a name ending in id/tv_buy. This call throws
        // Resources.NotFoundException if the id does not belong to these resources.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so a caller that wants to handle this
        // failure must catch that type. The message carries the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
