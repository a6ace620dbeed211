/*
 * Shows one group-buy product's detail page and drives its purchase flows. onCreate requests the
 * product detail. updateDetailData then fills the page and asks for verification data,
 * updateVerification asks for the first comment page, and updateComment finishes the review
 * counts, so the three replies run in a chain. Buy, cart, gift and group-purchase actions go
 * through popup windows whose results come back through onActivityResult and the presenter
 * callbacks. After a purchase result, closeAll waits one second and then finishes the page. When
 * the page was opened for a group purchase, closeAll first opens the purchase list.
 */
package com.lanbevan.bj.page.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.GroupConfirmDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.data.goods.GoodsCommentData;
import com.lanbevan.bj.data.goods.GoodsCommentPageList;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GoodsPicData;
import com.lanbevan.bj.data.goods.GoodsVerificationData;
import com.lanbevan.bj.data.goods.ShopCategoryData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.OrderSendData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.shop.ApplyGroupData;
import com.lanbevan.bj.data.shop.ImageData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityGroupGoodsDetailBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.page.other.ImagePreviewActivity;
import com.lanbevan.bj.page.other.MyPalyerActivity;
import com.lanbevan.bj.page.purchase.ApplyGroupActivity;
import com.lanbevan.bj.page.purchase.PurchaseActivity;
import com.lanbevan.bj.page.user.address.AddressActivity;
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
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the view side of the shop contract. The ShopPresenter built in onCreate calls back into
 * the update methods below, and the screen keeps the latest detail, verification and comment state
 * in fields.
 */
public class GoodsDetailGroupActivity extends BaseActivity implements ShopContract.View {
    private ActivityGroupGoodsDetailBinding binding;
    private ShopPresenter mPresenter;

    /**
     * Stays null until the detail reply arrives. Click handlers and popups check it and do nothing
     * before the page has loaded.
     */
    private GoodsDetailData detailData;


    private ArrayList<GoodsPicData> contentList;
    private ArrayList<GoodsData> rList;
    private Context mContext;

    private ArrayList<String> iamgeList;
    private ShopDetailData shopDetailData;

    private GoodsVerificationData verificationData;

    /**
     * Holds the display width in pixels, read once in onCreate. It sizes the square banner, the
     * verification video preview and each review and verification view.
     */
    private int screenWidth;

    /**
     * Product id taken from the "key_id" extra. It defaults to 0 when missing and is reused for
     * the detail, comment, share and review-list requests.
     */
    private long id;

    /**
     * Buy popup built by showPop. onActivityResult and closeAll use it, so it must have been shown
     * before an address or SKU result returns.
     */
    private BuyPopWindow popupWindow;
    /**
     * Group-purchase popup built by showPurchasePop. It is kept separate from the normal buy
     * popup.
     */
    private BuyPurchaseWindow popupWindow1;
    private GroupConfirmDialog groupConfirmDialog;

    private int buyType = 1;//1购买 2加入购物车 11拼团详情

    /**
     * The intent value replaces this default, so it can end up null when the extra is absent.
     */
    private String specId = "";//商品默认id

    //广告条滚动
    private ArrayList<String> picList;

    private BannerImageAdapter bannerImageAdapter;

    /**
     * Records whether the first banner video should show its play button. Starting playback clears
     * it, and scrolling back to page 0 sets it again.
     */
    boolean isHideVideo = true;
    private Gson gson;

    private MediaController localMediaController;

    private ApplyGroupData groupData;

    /**
     * First non-empty URL from the verification video list. It stays null until updateVerification
     * finds one, and the detail tab re-shows the video block only when it is set.
     */
    private String videoUrl;

    /**
     * Total comment count from the last comment reply.
     */
    private int number = 0;

    /**
     * Count shown on the reviews tab: the comment total, plus one when verification data exists.
     */
    private int total = 0;

    /**
     * When this is 1, updateDetailData switches to normal buying and opens the buy popup as soon
     * as the detail arrives.
     */
    private int againType = 0;//1再次购买

    /**
     * Reads the launch extras, starts the detail request and sizes the banner and video preview
     * from the screen width before wiring the clicks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupGoodsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // buyType defaults to 1 (buy). A value of 11 turns on the group-purchase button in
        // initView.
        id = getIntent().getLongExtra("key_id", 0);
        specId = getIntent().getStringExtra("key_specId");
        buyType = getIntent().getIntExtra("key_type", 1);

        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        mPresenter = new ShopPresenter(this,this);

        // Starts the chain detail, then verification, then comments. Each later request is sent
        // from the reply handler of the one before it.
        mPresenter.getDetail(id, specId);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        // Makes the banner square: its height equals the screen width.
        linearParams.height = screenWidth;
        binding.banner.setLayoutParams(linearParams);

        // The preview keeps 45% of the width left after a 10dp margin. For example, with a width
        // of 1080 px and 10dp equal to 30 px, (1080 - 30) * 45 / 100 = 472 px, since integer
        // division drops the .5.
        int height = (screenWidth-ImageUtil.dip2px(mContext,10)) * 45 / 100;
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) binding.videoImageApprise.getLayoutParams();
        linearParams1.height = height;

        binding.videoImageApprise.setLayoutParams(linearParams1);

        initView();

    }

    private boolean isScroll = false;

    /**
     * Registers every click and scroll handler. The group-purchase button is attached only when
     * buyType is 11, and buyType must already be read from the intent when this runs.
     */
    private void initView(){

        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Auto-scrolling stops past 100 px and restarts only at exactly 0. Positions from
                // 1 to 100 keep whatever state the banner was in, so the banner does not flicker
                // near the threshold.
                if (scrollY > 100 ){
                    isScroll = true;
                    binding.banner.stop();

                }else if (scrollY == 0){
                    isScroll=false;
                    binding.banner.start();



                }
            }
        });
        binding.layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs a logged-in user. Without one the login flow starts instead.
                if (UserData.getInst() == null ||  UserData.getInst().appUser == null ){
                    UtilsMag.doLogin(GoodsDetailGroupActivity.this);
                    return;
                }
                if (detailData == null){
                    return;
                }
                Intent intent = new Intent(mContext, GoodsShareActivity.class);
                intent.putExtra("key_id",id);
                startActivity(intent);
            }
        });

        // This listener is registered again further down with the same behaviour. The later
        // registration is the one that stays.
        binding.layoutNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GoodsAppraiseActivity.class);
                intent.putExtra("key_id", id);
                startActivity(intent);
            }
        });

        binding.tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shipping note depends on the channel from the detail, so taps before loading
                // are ignored.
                if (detailData == null) {
                    return;
                }
                String content = "厂家包邮";
                // Channel "2" shows the longer remote-region shipping note. Any other or empty
                // channel shows the default text.
                if (!TextUtils.isEmpty(detailData.getChannel())&&(detailData.getChannel().equals("2"))) {
                    content = "除偏远地区外，一律包邮。偏远地区即不包邮地区：台湾 香港 澳门 海外 新疆 甘肃 青海 宁夏 内蒙古自治区 西藏自治区。";
                }
                // Both callbacks are empty because the dialog only shows information.
                DialogUtil.customOkDialog(mContext, content, new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {

                    }

                    @Override
                    public void Cancel() {

                    }
                });
            }
        });

        binding.tvServiceNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the notice text that setData built, so it reflects the current product's
                // service tags.
                String content = binding.tvServiceNotice.getText().toString();
                DialogUtil.customOkDialog(mContext, content, new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {

                    }

                    @Override
                    public void Cancel() {

                    }
                });
            }
        });

        binding.tvDetailType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The detail tab shows the description, web content and bottom bar and hides the
                // reviews and service panes. The three tab handlers each set every pane
                // explicitly, so any tab can follow any other.
                binding.layoutAppraise.setVisibility(View.GONE);
                binding.imageService.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.VISIBLE);
                binding.layoutBottom.setVisibility(View.VISIBLE);

                binding.tvDetailType.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvAppraiseType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));
                binding.tvServiceType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));

                // The verification video block comes back only when a video URL was found. Other
                // tabs hide it.
                if(!TextUtils.isEmpty(videoUrl)){
                    binding.layoutVideoApprise.setVisibility(View.VISIBLE);
                }



            }
        });
        binding.tvAppraiseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The reviews tab hides the description panes and the video block and highlights
                // itself.
                binding.layoutAppraise.setVisibility(View.VISIBLE);
                binding.imageService.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.GONE);
                binding.tvAppraiseType.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvDetailType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));
                binding.tvServiceType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));

                binding.layoutVideoApprise.setVisibility(View.GONE);
            }
        });


        binding.tvYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quality tag has the same effect as tapping the reviews tab.
                binding.layoutAppraise.setVisibility(View.VISIBLE);
                binding.imageService.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.GONE);
                binding.layoutVideoApprise.setVisibility(View.GONE);
                binding.tvAppraiseType.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvDetailType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));
                binding.tvServiceType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));
            }
        });

        binding.layoutNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GoodsAppraiseActivity.class);
                intent.putExtra("key_id", id);
                startActivity(intent);

            }
        });

        binding.tvServiceType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The service tab shows only the service image.
                binding.layoutAppraise.setVisibility(View.GONE);
                binding.imageService.setVisibility(View.VISIBLE);
                binding.layoutContent.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.GONE);
                binding.tvServiceType.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvDetailType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));
                binding.tvAppraiseType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));
                binding.layoutVideoApprise.setVisibility(View.GONE);

            }
        });

        binding.videoImageApprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the player with videoUrl, which is set only once verification data has
                // provided one.
                Intent intent = new Intent(mContext, MyPalyerActivity.class);
                intent.putExtra("video", videoUrl);
                mContext.startActivity(intent);
            }
        });

        // The group-purchase button exists only in mode 11. It checks group-leader status before
        // opening any popup.
        if (buyType == 11){

            binding.tvPurchase.setVisibility(View.VISIBLE);
            binding.tvPurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getLeader();
                }
            });
        }

    }

    /**
     * Builds a fresh buy popup from the current detail each time it is called. This lets a SKU
     * chosen in the image preview show up after onActivityResult calls it again.
     */
    public void showPop(){
        if (detailData == null){
            return;
        }
        // The callback type chooses the presenter call. Types other than 1, 2, 3 and 10 do
        // nothing.
        popupWindow = new BuyPopWindow(this, detailData, buyType, 1,"",new BuyPopWindow.OnClickListener() {
            @Override
            public void onClick(OrderSendData orderData, int type) {

                if (type == 1){//单独购买
                    mPresenter.buyOrder(orderData);
                }else if (type == 2||type == 3){//加入购物车
                    mPresenter.buyShopCart(orderData);
                }else if (type == 10){//赠送
                    mPresenter.sendGifOrder(orderData);
                }
            }

            @Override
            public void onChoose() {
                // Request code 100 sends the picked address back into this popup through
                // onActivityResult.
                Intent intent = new Intent(mContext, AddressActivity.class);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onSku(int index, ArrayList<ImageData> data) {

                // Request code 200 returns the previewed SKU index. onActivityResult then rebuilds
                // the buy popup with that selection.
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                intent.putExtra("image_urls", data);
                intent.putExtra("image_index", index);
                startActivityForResult(intent, 200);

            }
        });
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }
    /**
     * Asks the server for the current user's group-leader record. A record with an id opens the
     * group-purchase popup. Otherwise the user is sent to apply as leader or to certify first.
     */
    public void getLeader() {
        RetrofitUtil.getInstance().initRetrofit().getLeaderInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApplyGroupData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<ApplyGroupData> t) throws Exception {
                        // A non-success code only shows the server message.
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // A non-null id means the user already leads a group and can start
                            // one.
                            if (t.getData().getId() != null){
                                showPurchasePop();
                            }else {
                                // A non-empty isFlag other than "0" sends the user straight to the
                                // leader application. An empty or "0" flag routes through
                                // certification first.
                                if (!TextUtils.isEmpty(UserData.getInst().appUser.isFlag) && !UserData.getInst().appUser.isFlag.equals("0")) {
                                    DialogUtil.withdrawContentDialog(mContext, "只有团长才可以发起拼团，你目前还不是团长，请免费申请成为团长，即可发起拼团！", new DialogUtil.onCallBack() {
                                        @Override
                                        public void Confirm() {
                                            Intent intent = new Intent(mContext, ApplyGroupActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void Cancel() {

                                        }
                                    });
                                } else {
                                    DialogUtil.withdrawContentDialog(mContext, "只有团长才可以发起拼团，你目前还不是团长，请先实名认证，再免费申请成为团长，即可发起拼团！", new DialogUtil.onCallBack() {
                                        @Override
                                        public void Confirm() {
                                            Intent intent = new Intent(getCurContext(), CertifyActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void Cancel() {

                                        }
                                    });

                                }
                            }
                        }else {
                            ToastUtil.show(t.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWork) throws Exception {
                        // Only network failures are reported. Other failures stay silent.
                        if (netWork) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Opens the group-purchase popup. Choosing an order shows a confirm dialog before anything is
     * sent.
     */
    public void showPurchasePop(){
        if(detailData == null){
            return;
        }
        popupWindow1 = new BuyPurchaseWindow(this, detailData, new BuyPurchaseWindow.OnClickListener() {
            @Override
            public void onClick(OrderSendData orderData) {

                // The dialog gets the groupData field. Its edit action opens the leader
                // application page.
                groupConfirmDialog = new GroupConfirmDialog(mContext, groupData , new GroupConfirmDialog.OnCloseListener() {
                    @Override
                    public void onEditClick() {

                        Intent intent = new Intent(mContext, ApplyGroupActivity.class);
                        startActivity(intent);

                    }

                    @Override
                    public void onConfirmClick() {
                        // The group order is sent only after the user confirms in the dialog.
                        mPresenter.applyGroup(orderData);

                    }
                });
                groupConfirmDialog.show();
            }



            @Override
            public void onSku(int index, ArrayList<ImageData> data) {
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                intent.putExtra("image_urls", data);
                intent.putExtra("image_index", index);
                startActivityForResult(intent, 200);
            }
        });
        popupWindow1.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);


    }



    /**
     * Binds picList to the banner with a 5-second loop. Entries whose URL contains "mp4" get a
     * video player and play button, and every entry also loads its URL as an image through Glide.
     */
    public void setBanner() {

        binding.banner.setLoopTime(5000);
        bannerImageAdapter = new BannerImageAdapter<String>(picList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Video detection is a plain substring test on the URL, so any URL containing
                // "mp4" counts as a video.
                if (data.contains("mp4")) {

                    holder.imageViewPlay.setVisibility(View.VISIBLE);
                    holder.layout.setVisibility(View.GONE);
                    // Every bind of a video item creates a new controller and replaces the field.
                    localMediaController = new MediaController(mContext);
                    holder.videoView.setMediaController(localMediaController);
                    holder.videoView.setVideoURI(Uri.parse(data));

                    //如果是正方形
                    if (holder.videoView.getWidth() == holder.videoView.getHeight()) {
                        // Before layout both sizes are 0 and still equal, so an unmeasured video
                        // view is also forced to screen-width square.
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.videoView.getLayoutParams();
                        linearParams.height = screenWidth;
                        linearParams.width = screenWidth;
                        holder.videoView.setLayoutParams(linearParams);
                    }


                } else {

                    holder.imageViewPlay.setVisibility(View.GONE);
                    holder.layout.setVisibility(View.GONE);
                }

                // setData places the main video at position 0, so that entry shows its play button
                // while isHideVideo is set.
                if (position == 0 && data.contains("mp4") &&isHideVideo) {

                    holder.imageViewPlay.setVisibility(View.VISIBLE);
                    holder.layout.setVisibility(View.GONE);

                }

                Glide.with(GoodsDetailGroupActivity.this)
                        .load(data)
                        .centerCrop()
                        .into(holder.imageView);

                // Tapping play shows the video layout and starts playback. When playback ends only
                // the play icon returns. The banner stops so it does not scroll away during
                // playback.
                holder.imageViewPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.layout.setVisibility(View.VISIBLE);
                        holder.imageViewPlay.setVisibility(View.GONE);
                        holder.videoView.start();
                        holder.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                holder.imageViewPlay.setVisibility(View.VISIBLE);
                            }
                        });
                        // Clearing the flag keeps later rebinds of the first item from resetting
                        // it while the video plays.
                        isHideVideo = false;

                        binding.banner.stop();
                    }
                });
            }
        };
        binding.banner.setAdapter(bannerImageAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        // Returning to page 0 sets the flag and rebinds every item, which brings
                        // back the play button for the first video.
                        if (position == 0) {

                            isHideVideo = true;
                            bannerImageAdapter.notifyDataSetChanged();//及时刷新界面
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

    }

    /**
     * Fills the page and requests verification data only when the detail is non-null. A null
     * detail ends the chain here, so neither verification nor comments are requested.
     */
    @Override
    public void updateDetailData(BaseResult<GoodsDetailData> data) {
        detailData = data.getData();
        if (detailData != null) {
            setData();
            mPresenter.getVerification(detailData.getOfferId());
        }

        // This block runs even when the detail is null. In that case showPop returns without
        // opening anything.
        if (againType == 1){
            buyType = 1;
            showPop();
        }



    }

    /**
     * Expects a non-null shop record in the reply. The logo loads only when a URL is present, and
     * a load error shows the default user image.
     */
    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> data) {

        shopDetailData = data.getData();

        if (!TextUtils.isEmpty(data.getData().getShopLogo())) {

            Glide.with(this).load(data.getData().getShopLogo()).error(R.mipmap.user)
                    .into(binding.headImage);
        }

        binding.name.setText(data.getData().getShopName());


    }

    @Override
    public void updateCategory(BaseResult<ShopCategoryData> data) {

    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> data) {

    }

    /**
     * Adds one review view per comment and updates both counters. The local rList hides the field
     * of the same name.
     */
    @Override
    public void updateComment(BaseResult<GoodsCommentPageList> data) {

        ArrayList<GoodsCommentData> rList = data.getData().getList();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        number = data.getData().getTotal();

        // The empty-data label is hidden only when this page has at least one comment.
        if (rList.size()>0) {
            for (int i = 0; i < rList.size(); i++) {
                AppraiseView appraiseView = new AppraiseView(mContext);
                appraiseView.setData(rList.get(i), dm.widthPixels);
                appraiseView.setScreenWidth(screenWidth);
                binding.layoutAppraiseContent.addView(appraiseView);
            }
            binding.tvDataNull.setVisibility(View.GONE);
        }

        // For example, 7 comments plus verification data give "(8)" on the tab and "(7)" on the
        // review label.
        total = number;
        if (verificationData != null) {
            total = number + 1;
        }
        // With zero comments neither label changes, so the tab keeps the "(1)" set by
        // updateVerification when verification data exists.
        if (number > 0) {
            binding.tvAppraiseType.setText("真实口碑(" + total + ")");
            binding.tvNumber.setText("真实评价(" + number + ")");
        }



    }

    /**
     * Clears the stored user and exits through the shared logout helper.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    /**
     * Opens payment for the created order, passing its trade number, id and the type "order".
     */
    @Override
    public void updateOrderData(BaseResult<OrderData> data) {

        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("key_outTradeNo", data.getData().getOutTradeNo());
        intent.putExtra("key_id", data.getData().getId());
        intent.putExtra("key_type", "order");
        startActivity(intent);
    }

    /**
     * After a cart or group-purchase result, posts event 10014 or 10016 respectively. It then
     * shows the returned message and closes the page. Other buy types only show the message and
     * close.
     */
    @Override
    public void updateResult(BaseResult<String> data) {

        if (buyType == 2) {

            RxBusUtil.getDefault().post(new Event(10014));
        }else if (buyType ==11){

            RxBusUtil.getDefault().post(new Event(10016));
        }
        ToastUtil.show(data.getData());
        // Closes the popup and finishes the page after a delay.
        closeAll();
    }

    /**
     * Receives bus events because useEventBus returns true. Event 10009 closes the page the same
     * way a purchase result does.
     */
    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getCode()) {
            case 10009:

                closeAll();
                break;
        }
    }

    /**
     * Inserts the verification view at the top of its container and sets the tab count to 1. It
     * then takes the first non-empty video URL. The comment request is sent whether or not
     * verification data came back.
     */
    @Override
    public void updateVerification(BaseResult<GoodsVerificationData> data) {

        GoodsVerificationView verificationView = new GoodsVerificationView(mContext);
        verificationData = data.getData();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (verificationData != null) {
            // detailData is non-null here because verification is requested only after a non-null
            // detail arrives.
            verificationView.setData(data.getData(), dm.widthPixels,detailData.getZyQualityTagLevel());
            verificationView.setScreenWidth(screenWidth);
            binding.layoutVerificationContent.addView(verificationView, 0);
            binding.layoutVerificationContent.setVisibility(View.VISIBLE);
            total = 1;
            binding.tvAppraiseType.setText("真实口碑(" + total + ")");

            if(!TextUtils.isEmpty(verificationData.getVideoUrl())){

                Type type = new TypeToken<List<String>>() {
                }.getType();
                // The video field holds a JSON array of strings. Empty entries are skipped, so
                // ["", "a.mp4"] yields "a.mp4".
                ArrayList<String> picList = (ArrayList<String>) GsonUtil.getGson().fromJson(verificationData.getVideoUrl(), type);
                ArrayList<String> nList = new ArrayList<>();
                for (int i = 0; i<picList.size();i++){

                    if(!TextUtils.isEmpty(picList.get(i))){

                        nList.add(picList.get(i));
                    }
                }

                // When every entry is empty, videoUrl stays unset and the video block stays
                // hidden.
                if(nList.size()>0){
                    videoUrl = nList.get(0);
                    binding.layoutVideoApprise.setVisibility(View.VISIBLE);
                }



            }


        }

        // Always requests page 1 with up to 20 comments.
        mPresenter.getGoodsComment(id, 1, 20);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    /**
     * Copies the loaded detail into the views: price, share value, service and shipping notes,
     * banner, description web view and quality tags. It needs a non-null detailData with a
     * non-null status.
     */
    private void setData() {

        binding.title.setText(detailData.getProductTitle());
        binding.price.setText(StringUtils.deleteZero(detailData.getMultiplePayPrice()));
        binding.tvTask.setText("/"+detailData.getMultiplePayNum()+"件");
        gson = new Gson();
        binding.layoutBottom.setVisibility(View.VISIBLE);
        // Status "0" shows the xiajia layout and skips the share-value text.
        if (detailData.getStatus().equals("0")) {

            binding.layoutXiajia.setVisibility(View.VISIBLE);
        } else {
            // An empty maximum shows a single share value. Otherwise it shows a range, for example
            // "2-5元".
            if(TextUtils.isEmpty(detailData.getMaxShareValue())){

                binding.tvShare.setText(StringUtils.deleteZero(detailData.getShareValue()) + "元");
            }else {
                binding.tvShare.setText(StringUtils.deleteZero(detailData.getShareValue()) + "-" + StringUtils.deleteZero(detailData.getMaxShareValue()) + "元");
            }

            // These two product ids hide the share layout. The hasPid check at the end of this
            // method sets that layout's visibility again, so its result is the one that stays.
            if (detailData.getId() == 100001 || detailData.getId() == 80001){
                binding.layoutShare.setVisibility(View.GONE);
            }
        }

        // The refund tag extends the base notice. The same text is then shown in the dialog opened
        // by tapping the notice.
        String noticeContent = "7天无理由退货、退货包运费";
        if (!TextUtils.isEmpty(detailData.getOceanTagInfo()) && detailData.getOceanTagInfo().contains("极速退款")) {
            noticeContent = noticeContent + "、极速退款";
        }

        binding.tvServiceNotice.setText(noticeContent);


        String postContent = "快递：厂家包邮";
        // The 24-hour tag is checked first, so tags containing both 24 and 72 show 24. With
        // neither tag, 48 hours is shown.
        if (!TextUtils.isEmpty(detailData.getOceanTagInfo()) && detailData.getOceanTagInfo().contains("24小时发货")) {
            postContent = postContent + "、24小时发货";
        } else if (!TextUtils.isEmpty(detailData.getOceanTagInfo()) && detailData.getOceanTagInfo().contains("72小时发货")) {
            postContent = postContent + "、72小时发货";
        } else {
            postContent = postContent + "、48小时发货";
        }
        binding.tvPost.setText(postContent);


        // The banner uses the image list when one is present and falls back to the JSON picture
        // field. With neither, setBanner is not called and the banner stays empty.
        picList = new ArrayList<>();
        contentList = new ArrayList<>();
        Type type = new TypeToken<List<GoodsPicData>>() {
        }.getType();
        if (detailData.getImageList() != null) {
            picList = detailData.getImageList();
            // The main video goes to position 0 of the list from getImageList. The banner's
            // first-item video handling relies on this position.
            if (!TextUtils.isEmpty(detailData.getMainVedio())) {
                picList.add(0, detailData.getMainVedio());
            }
            setBanner();

        } else if (!TextUtils.isEmpty(detailData.getPicUrlJson())) {

            // The JSON is parsed into picture records and reduced to their URLs.
            picList = getPicList((ArrayList<GoodsPicData>) gson.fromJson(detailData.getPicUrlJson(), type));
            setBanner();
        }

        if (!TextUtils.isEmpty(detailData.getDescription())) {
            String content = detailData.getDescription();
            setWebView(content);
        }

        binding.title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                CopyLinkTextHelper.getInstance(mContext).CopyText(detailData.getProductTitle());
                Utils.getResponesError("复制成功");

                // Returning false leaves the long press unconsumed after the title is copied.
                return false;
            }
        });

        // Quality level 200 shows the extra mark. Any other level hides it.
        if (detailData.getZyQualityLevel() == 200) {

            binding.tvDian.setVisibility(View.VISIBLE);
        } else {
            binding.tvDian.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detailData.getZyQualityTagLevel())){
            binding.tvYan.setVisibility(View.VISIBLE);

            binding.tvYan.setText(detailData.getZyQualityTagLevel());
        }else {
            binding.tvYan.setVisibility(View.GONE);
        }

        // This sets the share layout's final visibility, whatever the status or id checks above
        // decided.
        if (!UserData.hasPid()){
            binding.layoutShare.setVisibility(View.GONE);
        }else {
            binding.layoutShare.setVisibility(View.VISIBLE);
        }


    }


    //默认的html解码成utf-8
    public void setWebView(String data) {
        // Rewrites the description HTML before loading it. A fixed width style becomes 100%, every
        // "http:" becomes "https:" and the remaining width values become 100%, so content fits the
        // screen. JavaScript must be enabled for imgReset to run later.
        String loadStr = data.replace("width: 395.0px;padding: 10.0px", "width: 100%");
        loadStr = loadStr.replace("http:", "https:");
        loadStr = findWith(loadStr);
        LogUtils.e("haitou1",loadStr);
        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new ArticleWebViewClient());
        // Relative links in the description resolve against the fixed HTTPS base passed here.
        binding.webView.loadDataWithBaseURL("https://www.1688.com",loadStr, "text/html", "UTF-8",null);
    }



    /**
     * Resizes images after each load and keeps link navigation inside the same WebView.
     */
    private class ArticleWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Images are resized only after the page finishes, when the img elements exist.
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this WebView. Returning true stops the system from opening
            // another app.
            view.loadUrl(url);
            return true;

        }
    }
    /**
     * Replaces every value between "width:" and the next ";" with "100%". For example, "width:
     * 395px;" becomes "width:100%;", because the captured " 395px" includes the leading space.
     */
    public  String findWith(String text){
        Pattern p = Pattern.compile("(width:)(.*?)(;)");
        Matcher m = p.matcher(text);
        // The matcher scans the original text, so reassigning text does not change which matches
        // are found.
        while (m.find()) {
            System.out.println("Found value: " + m.group(2));
            // String.replace swaps every occurrence of the captured value across the whole text,
            // not only at the matched position.
            text = text.replace(m.group(2),"100%");
        }
        return text;
    }
    /**
     * 页面中所有图片宽度设为100%，高度按比例自适应
     */
    private void imgReset() {
        // Runs script in the page that caps every image at full width and sets height to auto, so
        // images keep their aspect ratio.
        binding.webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");

    }

    /**
     * Keeps only each record's URL, in order. The list must be non-null, and an empty list gives
     * an empty result.
     */
    public ArrayList<String> getPicList(ArrayList<GoodsPicData> list) {
        ArrayList<String> rlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            rlist.add(list.get(i).getUrl());

        }

        return rlist;
    }

    /**
     * Handles the two requests started by the buy popup: 100 returns an address and 200 returns a
     * SKU choice from the image preview.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // An address result with no AddressData makes the popup reload its address instead.
        if ((requestCode == 100) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {

                AddressData addressData = (AddressData) data.getSerializableExtra("result");
                if (addressData != null) {
                    popupWindow.setAddressData(addressData);
                } else {
                    popupWindow.getAddress();
                }
            }
        } else if ((requestCode == 200) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                // Missing extras default to index 0.
                int pos = data.getIntExtra("index", 0);
                int subIndex = data.getIntExtra("sub_index", 0);

                // Closes the current popup and stores the selection on the detail. showPop then
                // builds a new popup that starts on that SKU.
                popupWindow.dismiss();
                detailData.setSkuIndex(pos);
                detailData.setSkuSubIndex(subIndex);

                showPop();
            }
        }
    }

    /**
     * Closes the buy popup, then waits 1000 ms before leaving. The Handler uses the calling
     * thread's looper, so this must be called on the main thread.
     */
    public void closeAll(){

        if (popupWindow != null){
            popupWindow.dismiss();
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // In group-purchase mode the purchase list opens before the page finishes.
                if (buyType ==11){
                    Intent intent = new Intent(mContext, PurchaseActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        }, 1000);

    }
    /**
     * Clears the cached lists and drops the presenter reference when the page is destroyed.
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
        if (rList != null && rList.size() > 0) {
            rList.clear();
        }


    }

    @Override
    public void error(String msg) {

    }

    /**
     * Gives the presenter and dialogs this activity as their context.
     */
    @Override
    public Context getCurContext() {
        return this;
    }
}
