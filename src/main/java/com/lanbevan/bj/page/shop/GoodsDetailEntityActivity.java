/*
 * Shows one physical goods item and lets the user buy it. onCreate reads the item id from the
 * intent and asks ShopPresenter for the detail; the presenter reports back through the
 * ShopContract.View callbacks. updateDetailData fills the page, then requests verification data
 * and comments, and each reply adds its own views. Buying goes through BuyEntityWindow: a SKU
 * image preview returns through onActivityResult, which rebuilds the popup. A finished order opens
 * the payment screen, and a purchase result or bus event 10009 closes the popup and finishes the
 * activity after a delay.
 */
package com.lanbevan.bj.page.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsCommentData;
import com.lanbevan.bj.data.goods.GoodsCommentPageList;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GoodsPicData;
import com.lanbevan.bj.data.goods.GoodsVerificationData;
import com.lanbevan.bj.data.goods.ShopCategoryData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.OrderSendData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.shop.ImageData;
import com.lanbevan.bj.databinding.ActivityShopEntityDetailBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.page.other.ImagePreviewActivity;
import com.lanbevan.bj.page.other.MyPalyerActivity;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.ImageUtil;
import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.AppraiseView;
import com.lanbevan.bj.view.GoodsVerificationView;
import com.lanbevan.bj.view.ShopImageView;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodsDetailEntityActivity extends BaseActivity implements ShopContract.View {
    private ActivityShopEntityDetailBinding binding;
    private ShopPresenter mPresenter;
    private BuyEntityWindow popupWindow;
    /**
     * Goods id read from the "key_id" extra (0 when absent); it is reused for the detail request,
     * the comment request and the appraisal screen.
     */
    private long id;
    private GoodsDetailData detailData;
    private ArrayList<String> picList;
    private ArrayList<GoodsPicData> contentList;
    /**
     * Starts at 4 and the buy button sets it back to 4; updateResult posts bus event 10014 only
     * when it is 2.
     */
    private int buyType = 4;
    private Context mContext;

    private String specId = "";
    /**
     * Total comment count from the last updateComment reply; the tab and counter captions change
     * only when it is above zero.
     */
    private int number=0;
    /**
     * Display width in pixels, fixed once in onCreate; it sizes the banner and the video preview
     * and is passed to each appraisal and verification view.
     */
    private int screenWidth;

    private Gson gson;
    private int againType=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopEntityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        id = getIntent().getLongExtra("key_id", 0);
        mContext = this;

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPresenter = new ShopPresenter(this, this);
        // The request is sent before the layout is sized and the listeners are attached. Its
        // result comes back asynchronously through updateDetailData, so nothing below depends on
        // detailData yet.
        mPresenter.getGoodsEntityDetail(id);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();//设置布局参数
        // Setting the banner height to the screen width makes it a square.
        imageParams.height = screenWidth;
        binding.banner.setLayoutParams(imageParams);

        // Height is 45% of the width minus 10dp, using integer math. For example, 1080 px width
        // and 10dp = 30 px gives (1080 - 30) * 45 / 100 = 472.
        int videoHeight=(screenWidth-ImageUtil.dip2px(mContext,10))*45/100;
        LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) binding.videoImageApprise.getLayoutParams();//设置布局参数
        videoParams.height = videoHeight;
        binding.videoImageApprise.setLayoutParams(videoParams);


        initView();
    }



    /**
     * Wires the buy button, the info dialogs and the three tabs. The tabs are detail, appraisal
     * (also reachable from tvYan) and service, and each tab shows its own section and hides the
     * others.
     */
    private void initView() {
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets buyType before showPop, which does nothing until detailData has arrived.
                buyType = 4;
                showPop();
            }
        });
        binding.layoutNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsAppraiseActivity.class);
                intent.putExtra("key_id", id);
                startActivity(intent);
            }
        });

        binding.tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the detail request returns there is nothing to base the shipping text on,
                // so the tap is ignored.
                if (detailData == null) {
                    return;
                }
                String str="商家包邮";
                // Only channel "2" gets the longer notice listing the regions excluded from free
                // shipping; every other channel shows the short free-shipping text.
                if (!TextUtils.isEmpty(detailData.getChannel())&&detailData.getChannel().equals("2")){
                    str="除偏远地区外，一律包邮。偏远地区即不包邮地区：台湾 香港 澳门 海外 新疆 甘肃 青海 宁夏 内蒙古自治区 西藏自治区。";
                }
                DialogUtil.customOkDialog(mContext, str, new DialogUtil.onCallBack() {
                    @Override
                    public void Cancel() {

                    }

                    @Override
                    public void Confirm() {

                    }
                });
            }
        });
        binding.tvServiceNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailData == null) {
                    return;
                }
                String message="极速退货";
                // The checks run in order and the first tag found in oceanTagInfo wins. An empty
                // or unmatched tag string falls through to "无".
                if (!TextUtils.isEmpty(detailData.getOceanTagInfo())&&detailData.getOceanTagInfo().contains("7天无理由退货")){
                    message="不影响二次销售，买家承担退货运费";
                }else if(!TextUtils.isEmpty(detailData.getOceanTagInfo())&&detailData.getOceanTagInfo().contains("48小时发货")){
                    message="48小时发货";
                }else if(!TextUtils.isEmpty(detailData.getOceanTagInfo())&&detailData.getOceanTagInfo().contains("24小时发货")){
                    message="24小时发货";
                }else if(!TextUtils.isEmpty(detailData.getOceanTagInfo())&&detailData.getOceanTagInfo().contains("72小时发货")){
                    message="72小时发货";
                }else if(!TextUtils.isEmpty(detailData.getOceanTagInfo())&&detailData.getOceanTagInfo().contains("极速退货")){
                    message="极速退货";
                }else {
                    message="无";
                }
                DialogUtil.customOkDialog(mContext, message, new DialogUtil.onCallBack() {
                    @Override
                    public void Cancel() {

                    }

                    @Override
                    public void Confirm() {

                    }
                });
            }
        });
        // Detail tab: shows the content, web view and bottom bar, and marks this tab orange and
        // the other two grey.
        binding.tvDetailType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutAppraise.setVisibility(View.GONE);
                binding.imageService.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.VISIBLE);
                binding.layoutBottom.setVisibility(View.VISIBLE);
                binding.tvDetailType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_5));
                binding.tvAppraiseType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_cc_5));
                binding.tvServiceType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_cc_5));

                // The video preview comes back only if updateVerification found a video URL;
                // otherwise it stays hidden.
                if (!TextUtils.isEmpty(videoUrl)){
                    binding.layoutVideoApprise.setVisibility(View.VISIBLE);
                }

            }
        });
        // Appraisal tab: shows only the comment section and hides the video preview whatever its
        // state.
        binding.tvAppraiseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutAppraise.setVisibility(View.VISIBLE);
                binding.imageService.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.GONE);
                binding.tvAppraiseType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_5));
                binding.tvDetailType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_cc_5));
                binding.tvServiceType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_cc_5));
                binding.layoutVideoApprise.setVisibility(View.GONE);
            }
        });
        // Does the same as the appraisal tab, so tapping the quality tag jumps straight to the
        // comments.
        binding.tvYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutAppraise.setVisibility(View.VISIBLE);
                binding.imageService.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.GONE);
                binding.tvAppraiseType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_5));
                binding.tvDetailType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_cc_5));
                binding.tvServiceType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_cc_5));
                binding.layoutVideoApprise.setVisibility(View.GONE);
            }
        });
        binding.layoutNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsAppraiseActivity.class);
                intent.putExtra("key_id", id);
                startActivity(intent);
            }
        });
        // Service tab: shows only imageService.
        binding.tvServiceType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutAppraise.setVisibility(View.GONE);
                binding.imageService.setVisibility(View.VISIBLE);
                binding.layoutContent.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.GONE);
                binding.tvDetailType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_cc_5));
                binding.tvAppraiseType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_cc_5));
                binding.tvServiceType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_5));
                binding.layoutVideoApprise.setVisibility(View.GONE);
            }
        });

        // videoUrl can still be null here. The preview is only made visible once
        // updateVerification sets it, but the listener itself does not check.
        binding.videoImageApprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, MyPalyerActivity.class);
                intent.putExtra("video", videoUrl);
                mContext.startActivity(intent);

            }
        });


    }

    /**
     * A new BuyEntityWindow is built from the current detailData on every call, so any SKU choice
     * stored on detailData appears in the fresh popup.
     */
    public void showPop() {
        if (detailData == null) {
            return;
        }
        // The popup's confirm callback hands the filled OrderSendData to the presenter; the reply
        // comes back through updateOrderData.
        popupWindow = new BuyEntityWindow(this, detailData, new BuyEntityWindow.OnClickListener() {
            @Override
            public void onClick(OrderSendData orderSendData) {
                mPresenter.buyEntityOrder(orderSendData);
            }

            // Request code 200 ties this preview to the branch in onActivityResult that stores the
            // chosen SKU indices.
            @Override
            public void onSku(int index, ArrayList<ImageData> list) {
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                intent.putExtra("image_urls", list);
                intent.putExtra("image_index", index);
                startActivityForResult(intent, 200);
            }

        });
        // The popup is anchored to the bottom of the root view.
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Binds picList to the banner; it must run after picList is filled in setData.
     */
    public void setBanner() {
        // The banner advances every 5000 ms.
        binding.banner.setLoopTime(5000);
        binding.banner.setAdapter(new ImageBannerAdapter<String>(picList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                Glide.with(GoodsDetailEntityActivity.this)
                        .load(data)
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this));


    }


    /**
     * Entry point for the detail reply. Verification is requested only when the data is non-null,
     * because updateVerification reads detailData. Comments are requested either way.
     */
    @Override
    public void updateDetailData(BaseResult<GoodsDetailData> goodsDetailData) {

        detailData = goodsDetailData.getData();
        if (detailData != null) {
            setData();
            mPresenter.getVerification(detailData.getOfferId());
        }
        // Asks for page 1 with 20 comments; no further pages are requested in this class.
        mPresenter.getGoodsComment(id,1,20);

    }

    /**
     * Adds one AppraiseView per comment to the appraisal section. Each call appends to the views
     * already there rather than replacing them.
     */
    @Override
    public void updateComment(BaseResult<GoodsCommentPageList> goodsCommentPageListBaseResult) {
        ArrayList<GoodsCommentData> list=goodsCommentPageListBaseResult.getData().getList();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        number=goodsCommentPageListBaseResult.getData().getTotal();

        // The "no data" text is hidden only when the page actually holds comments.
        if (list.size()>0){
            for (int i=0;i<list.size();i++){
                AppraiseView appraiseView=new AppraiseView(mContext);
                appraiseView.setData(list.get(i),dm.widthPixels);
                appraiseView.setScreenWidth(screenWidth);
                binding.layoutAppraiseContent.addView(appraiseView);
            }
            binding.tvDataNull.setVisibility(View.GONE);
        }
        // With a total of 0 the default captions stay; for example, 12 gives "真实口碑(12)" and
        // "评价(12)".
        if (number>0){
            binding.tvAppraiseType.setText( "真实口碑("+number+")");
            binding.tvNumber.setText( "评价("+number+")");
        }



    }

    /**
     * Clears the stored user by saving null, then calls UtilsMag.outExit with the application
     * context.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }
    private GoodsVerificationData verificationData;
    /**
     * The verification view is inserted at index 0 so it sits above anything already in
     * layoutVerificationContent.
     */
    @Override
    public void updateVerification(BaseResult<GoodsVerificationData> goodsVerificationData) {
        GoodsVerificationView verificationView=new GoodsVerificationView(mContext);
        verificationData=goodsVerificationData.getData();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (verificationData!=null){
            // Relies on detailData being non-null, which holds because this request is only sent
            // from updateDetailData after that check.
            verificationView.setData(goodsVerificationData.getData(),dm.widthPixels,detailData.getZyQualityTagLevel());
            verificationView.setScreenWidth(screenWidth);
            binding.layoutVerificationContent.addView(verificationView,0);
            binding.layoutVerificationContent.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(verificationData.getVideoUrl())){
                Type listType = new TypeToken<List<String>>() {}.getType();
                // The video field is itself a JSON array of strings. Empty entries are dropped and
                // the first remaining one becomes videoUrl; for example, ["", "a.mp4"] gives
                // "a.mp4".
                ArrayList<String> videoList=GsonUtil.getGson().fromJson(verificationData.getVideoUrl(), listType);
                ArrayList<String> list=new ArrayList<>();
                for (int i=0;i<videoList.size();i++){
                    if (!TextUtils.isEmpty(videoList.get(i))){
                        list.add(videoList.get(i));
                    }
                }
                // If every entry is empty, videoUrl stays unset and the preview stays hidden.
                if (list.size()>0){
                    videoUrl=list.get(0);
                    binding.layoutVideoApprise.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Set only by updateVerification; read by the detail tab and the video preview click.
     */
    private String videoUrl;
    /**
     * Fills the page from detailData, which must be non-null. updateDetailData checks this before
     * calling it.
     */
    private void setData() {
        binding.title.setText(detailData.getProductTitle());
        binding.price.setText("样品￥" + StringUtils.onlyTwo(detailData.getPurchasePrice()));
        binding.tvSales.setText("销售￥" + StringUtils.onlyTwo(detailData.getSalePrice()));
        // The sale price is shown struck through next to the sample price.
        binding.tvSales.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        gson = new Gson();
        binding.layoutBottom.setVisibility(View.VISIBLE);

        // Status "0" shows the layoutXiajia overlay and disables buying. Any other status leaves
        // the button as it is.
        if (detailData.getStatus().equals("0")) {
            binding.layoutXiajia.setVisibility(View.VISIBLE);
            binding.tvBuy.setEnabled(false);
        }
        String message="";
        // Quality level 200 adds the shipping insurance text to the service line and also shows
        // tvDian further down.
        if (detailData.getZyQualityLevel()==200){
            message="7天无理由退货、运费险";
        }else {
            message="7天无理由退货";
        }

        // Only the first matching tag is appended, checked in the order 48h, 24h, 72h, then fast
        // refund. For example, a tag holding both 24h and 48h appends only "、48小时发货".
        if (!TextUtils.isEmpty(detailData.getOceanTagInfo())&&detailData.getOceanTagInfo().contains("48小时发货")){
            message+="、48小时发货";
        }else if(!TextUtils.isEmpty(detailData.getOceanTagInfo())&&detailData.getOceanTagInfo().contains("24小时发货")){
            message+="、24小时发货";
        }else if(!TextUtils.isEmpty(detailData.getOceanTagInfo())&&detailData.getOceanTagInfo().contains("72小时发货")){
            message+="、72小时发货";
        }else if(!TextUtils.isEmpty(detailData.getOceanTagInfo())&&detailData.getOceanTagInfo().contains("极速退款")){
            message+="、极速退款";

        }
        binding.tvServiceNotice.setText(message);
        picList = new ArrayList<>();
        contentList = new ArrayList<>();
        Type listType = new TypeToken<List<GoodsPicData>>() {
        }.getType();

        // A ready image list takes priority. Otherwise picUrlJson is parsed as GoodsPicData and
        // mapped to URLs. With neither, the banner is never set.
        if (detailData.getImageList() != null) {
            picList = detailData.getImageList();
            setBanner();
        } else if (!TextUtils.isEmpty(detailData.getPicUrlJson())) {
            ArrayList<GoodsPicData> datas = gson.fromJson(detailData.getPicUrlJson(), listType);
            picList = getPicList(datas);
            setBanner();
        }

        // HTML description takes priority over contentJson. Only one of the web view or the
        // ShopImageView list is filled.
        if (!TextUtils.isEmpty(detailData.getDescription())) {
            setWebView(detailData.getDescription());
        } else {
            if (!TextUtils.isEmpty(detailData.getContentJson())) {
                // contentJson uses the same GoodsPicData list type as picUrlJson; each entry
                // becomes a ShopImageView appended in order.
                contentList = gson.fromJson(detailData.getContentJson(), listType);
                if (contentList.size() > 0) {
                    for (int i = 0; i < contentList.size(); i++) {
                        ShopImageView imageView = new ShopImageView(mContext);
                        imageView.setData(contentList.get(i));
                        binding.layoutContent.addView(imageView);
                    }
                }
            }
        }
        // Long-pressing the title copies it and shows a message. Returning false lets other
        // long-click handling still run.
        binding.title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyLinkTextHelper copyLinkTextHelper= CopyLinkTextHelper.getInstance(mContext);
                copyLinkTextHelper.CopyText(detailData.getProductTitle());
                Utils.getResponesError("复制成功");
                return false;
            }
        });
        // tvDian is shown for level 200 and hidden for every other level.
        if (detailData.getZyQualityLevel()==200){
            binding.tvDian.setVisibility(View.VISIBLE);
        }else {
            binding.tvDian.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailData.getZyQualityTagLevel())){
            binding.tvYan.setVisibility(View.VISIBLE);
            binding.tvYan.setText(detailData.getZyQualityTagLevel());
        }else {
            binding.tvYan.setVisibility(View.GONE);
        }
    }

    /**
     * Rewrites the description HTML so it fits the screen, then loads it with JavaScript enabled
     * so imgReset can run after loading.
     */
    public void setWebView(String des) {
        // The fixed-width styles replaced here are switched to 100%, and findWith then rewrites
        // any width values that remain.
        String  description=des.replace("width: 395.0px; padding: 10.0px", "width: 100%");

         description=description.replace("width: 790px","width: 100%");

        LogUtils.e("haitou1",description);
        // Every "http:" becomes "https:", including links inside the text.
        description=description.replace("http:","https:");

       String html= findWith(description);
        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new ArticleWebViewClient());

        // Loading with a base URL lets relative image and link paths in the description resolve
        // against it.
        binding.webView.loadDataWithBaseURL("https://www.1688.com", html, "text/html", "UTF-8",null);
    }
    // Replaces every "width:" value in the markup with 100%
    public String findWith(String targetStr){
        // Matching runs over the string as first given, while each replace works on the updated
        // copy. For example, "width: 790px;" captures " 790px" and becomes "width:100%;". Every
        // other occurrence of " 790px" elsewhere in the string is replaced as well.
        Pattern pattern = Pattern.compile("(width:)(.*?)(;)");
        Matcher matcher = pattern.matcher(targetStr);
        while (matcher.find()) {
            System.out.println("Found value: " + matcher.group(2));
            targetStr=targetStr.replace(matcher.group(2),"100%");
        }
        return targetStr;
    }

    /**
     * Runs imgReset once each page finishes loading and keeps link navigation inside this WebView.
     */
    private class ArticleWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Images only exist in the DOM after loading, so the resize script has to run here.
            imgReset();
        }

        /**
         * Loads the tapped URL in the same WebView and returns true so no outside browser is
         * opened.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            webView.loadUrl(s);
            return true;
        }
    }

    /**
     * Injects a script that caps every img at the container width and keeps its aspect ratio.
     */
    private void imgReset() {
        binding.webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "   img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> goodsPageList) {

    }

    @Override
    public void updateCategory(BaseResult<ShopCategoryData> shopCategoryData) {

    }

    /**
     * Opens the payment screen for the new order, passing its out trade number, its id and type
     * "order".
     */
    @Override
    public void updateOrderData(BaseResult<OrderData> orderData) {
        Intent intent;

        intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("key_outTradeNo", orderData.getData().getOutTradeNo());
        intent.putExtra("key_id", orderData.getData().getId());
        intent.putExtra("key_type", "order");

        startActivity(intent);


    }

    /**
     * Maps each GoodsPicData to its URL and keeps the order; an empty input gives an empty list.
     */
    public ArrayList<String> getPicList(ArrayList<GoodsPicData> arrayLists) {
        ArrayList<String> pics = new ArrayList<>();
        for (int i = 0; i < arrayLists.size(); i++) {
            pics.add(arrayLists.get(i).getUrl());
        }
        return pics;
    }

    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> shopDetailData) {


    }

    /**
     * Shows the returned text and then closes everything through closeAll.
     */
    @Override
    public void updateResult(BaseResult<String> result) {
        if (buyType == 2) {
            RxBusUtil.getDefault().post(new Event<>(10014));
        }

        ToastUtil.show(result.getData());

        closeAll();
    }

    /**
     * Dismisses the popup if one exists, then finishes the activity after 1000 ms. The delay gives
     * the toast time to appear before the screen closes.
     */
    public void closeAll() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
        handler.postDelayed(runnable, 1000);

    }

    @Override
    public void error(String message) {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Bus event 10009 closes the screen the same way a purchase result does.
     */
    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        if (event.getCode() == 10009) {
            closeAll();
        }
    }



    /**
     * Drops the presenter reference and empties both image lists when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
        if (picList != null && picList.size() > 0) {
            picList.clear();
        }
        if (contentList != null && contentList.size() > 0) {
            contentList.clear();
        }
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    /**
     * Handles the SKU preview started from the popup. The chosen index and sub-index default to 0
     * when missing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            int index = data.getIntExtra("index", 0);
            int sub_index = data.getIntExtra("sub_index", 0);
            // The old popup is dismissed because showPop always builds a new one.
            popupWindow.dismiss();

            // The choice is stored on detailData, so the popup rebuilt by showPop opens with these
            // indices.
            detailData.setSkuIndex(index);
            detailData.setSkuSubIndex(sub_index);

            showPop();

        }
    }
}
