/*
 * Shows one product's detail page and handles buying it. onCreate reads the product id, spec id
 * and buy type from the Intent, then asks ShopPresenter for the detail. The presenter's callbacks
 * then run in a chain: updateDetailData fills the page and requests the verification record and
 * the recommendations, updateVerification requests the comments, and updateComment totals them.
 * Shared fields such as detailData, buyType and total carry state between these callbacks and the
 * click handlers. Purchases go through BuyPopWindow or BuyPurchaseWindow into presenter calls, and
 * their results end in closeAll, which finishes the screen after a short delay.
 */
package com.lanbevan.bj.page.shop;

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
import android.widget.AdapterView;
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
import com.lanbevan.bj.data.user.AppUser;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityShopGoodsDetailBinding;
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

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the ShopContract.View for ShopPresenter. Only the detail, verification, comment, shop,
 * order and result callbacks change this screen; the list, category and error callbacks leave it
 * as it is.
 */
public class GoodsDetailActivity extends BaseActivity implements ShopContract.View {

    private ActivityShopGoodsDetailBinding binding;

    private Context mContext;
    /**
     * Product id from the "key_id" extra, or 0 when the extra is absent. The same id is used for
     * the detail, share, appraise, recommend and comment requests.
     */
    private long id;
    /**
     * Buttons set this to 1 or 2 before opening the buy popup. A value of 11 can only arrive
     * through the "key_type" extra, and it switches the bottom bar to group purchase. updateResult
     * and closeAll read it later to choose which event to post and where to navigate.
     */
    private int buyType = 1; //1、购买，2、档案购买，
    /**
     * getStringExtra returns null when "key_specId" is missing, as it is when a recommended item
     * is opened. That null is passed on unchanged to getDetail.
     */
    private String specId = "";
    private ShopPresenter mPresenter;
    /**
     * Stays null until updateDetailData runs, so every handler that needs product data checks it
     * first.
     */
    private GoodsDetailData detailData;
    private Gson gson;
    private ArrayList<String> imageList;
    /**
     * Banner sources in display order. When the product has a main video, that video URL sits at
     * index 0, and setBanner's position-0 checks rely on this.
     */
    private ArrayList<String> picList;
    private ArrayList<GoodsPicData> contentList;
    private BannerImageAdapter bannerImageAdapter;

    private GoodsAdapter mAdapter;
    private int screenWidth;

    private BuyPopWindow popupWindow;
    private BuyPurchaseWindow popupWindow1;
    private GroupConfirmDialog groupConfirmDialog;
    private ArrayList<GoodsData> rList;
    /**
     * First non-empty entry of the verification record's video list. The video block is shown only
     * after this has been set.
     */
    private String videoUrl;
    private MediaController localMediaController;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopGoodsDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        id = getIntent().getLongExtra("key_id", 0);
        specId = getIntent().getStringExtra("key_specId");
         buyType = getIntent().getIntExtra("key_type", 1);
        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter must exist before getDetail is called. getUserInfo runs in parallel and
        // only refreshes the cached user.
        mPresenter = new ShopPresenter(this, this);
        getUserInfo();
        mPresenter.getDetail(id, specId);

        // The banner is made square: its height is set to the screen width, so a 1080 px wide
        // screen gives a 1080 px tall banner.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        lp.height = screenWidth;
        binding.banner.setLayoutParams(lp);

        // The video thumbnail height is 45% of the screen width minus 10 dp of margins. For
        // example, at density 3 on a 1080 px screen: (1080 - 30) * 45 / 100 = 472 px after integer
        // division.
        int vWidth=(screenWidth - ImageUtil.dip2px(mContext, 5 * 2)) ;
        vWidth= vWidth * 45 /100;
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) binding.videoImageApprise.getLayoutParams();
        lp1.height = vWidth;
        binding.videoImageApprise.setLayoutParams(lp1);

        initView();
    }

    private  ShopDetailData shopDetailData;

    /**
     * number is the server's comment total. total is that count plus one when a verification
     * record exists, and it is shown on the appraise tab.
     */
    private  int number=0;
    private int total=0;
    /**
     * When this is 1, updateDetailData reopens the buy popup with buyType 1 as soon as the detail
     * arrives.
     */
    private int againType = 0; //0、buy 1、 再次购买


    private boolean  isScroll=false;
    private void initView() {

        //推荐有好货
        mAdapter = new GoodsAdapter(mContext);
        mAdapter.setScreenWidth(screenWidth);
        binding.gridShop.setAdapter(mAdapter);


        // Autoplay stops once the scroll offset passes 100 px and resumes only at exactly 0.
        // Offsets from 1 to 100 leave the banner in whatever state it was already in.
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int y, int i2, int i3) {
                if (y > 100) {
                    isScroll = true;
                    binding.banner.stop();
                } else if (y == 0) {
                    isScroll = false;
                    binding.banner.start();
                }
            }
        });

        binding.gridShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A recommended item opens a fresh detail page and this one finishes, so the back
                // stack does not grow. Only "key_id" is passed, so the new page gets a null spec
                // id and buy type 1.
                Intent intent0 = new Intent(mContext, GoodsDetailActivity.class);
                intent0.putExtra("key_id", mAdapter.getItem(position).getId());
                startActivity(intent0);
                finish();
            }
        });

        //立即购买
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login guard: with no cached user, the user is sent to login and nothing else
                // happens. The same check protects archive, share and group purchase.
                if (UserData.getInst() == null || UserData.getInst().appUser == null) {
                    UtilsMag.doLogin(GoodsDetailActivity.this);
                    return;
                }
                // buyType has to be set before showPop, because the popup receives the current
                // value when it is built.
                buyType = 1;
                showPop();
            }
        });
        //一键建档
        binding.tvArchive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserData.getInst() == null || UserData.getInst().appUser == null) {
                    UtilsMag.doLogin(GoodsDetailActivity.this);
                    return;
                }
                buyType = 2;
                showPop();
            }
        });

        //立即分享
        binding.layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserData.getInst() == null || UserData.getInst().appUser == null) {
                    UtilsMag.doLogin(GoodsDetailActivity.this);
                    return;
                }

                // Sharing needs the detail to have loaded; before that, the tap does nothing.
                if (detailData != null) {
                    Intent intent = new Intent(mContext, GoodsShareActivity.class);
                    intent.putExtra("key_id", id);
                    startActivity(intent);
                }
            }
        });


        //商品评论
        binding.layoutNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(mContext, GoodsAppraiseActivity.class);
                intent1.putExtra("key_id", id);
                startActivity(intent1);
            }
        });

        binding.tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailData == null) {
                    return;
                }
                String msg = "";
                // Channel "2" gets the longer message that lists the regions without free
                // shipping; every other channel gets the short free-shipping text.
                if (!TextUtils.isEmpty(detailData.getChannel()) && detailData.getChannel().equals("2")) {
                    msg = "除偏远地区外，一律包邮。偏远地区即不包邮地区：台湾 香港 澳门 海外 新疆 甘肃 青海 宁夏 内蒙古自治区 西藏自治区。";
                } else {
                    msg = "厂家包邮";
                }
                DialogUtil.customOkDialog(mContext, msg, new DialogUtil.onCallBack() {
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
            public void onClick(View v) {
                // The dialog repeats the label's current text, which setData built from the
                // product's ocean tag info.
                String msg = binding.tvServiceNotice.getText().toString();
                DialogUtil.customOkDialog(mContext, msg, new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {

                    }

                    @Override
                    public void Cancel() {

                    }
                });
            }
        });


        // Detail tab. It shows the description and bottom bar, and brings back the recommend and
        // video blocks only if their data has already arrived. The three tab handlers each
        // highlight their own tab and grey out the other two.
        binding.tvDetailType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入商品详情
                binding.layoutAppraise.setVisibility(View.GONE);
                binding.imageService.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.VISIBLE);
                binding.layoutBottom.setVisibility(View.VISIBLE);

                binding.tvDetailType.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvAppraiseType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));
                binding.tvServiceType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));
                if(rList != null && rList.size()>0){
                    binding.layoutRecommend.setVisibility(View.VISIBLE);
                }
                if(!TextUtils.isEmpty(videoUrl)){
                    binding.layoutVideoApprise.setVisibility(View.VISIBLE);
                }
            }
        });

        // Appraise tab. It shows the comments and verification area and hides the description,
        // recommendations and video block.
        binding.tvAppraiseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              //真实口碑
                binding.layoutAppraise.setVisibility(View.VISIBLE);
                binding.imageService.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.GONE);
                binding.layoutRecommend.setVisibility(View.GONE);

                binding.tvAppraiseType.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvDetailType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));
                binding.tvServiceType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));

                binding.layoutVideoApprise.setVisibility(View.GONE);

            }
        });

        // The quality badge acts as a shortcut to the appraise tab and applies the same visibility
        // and colours.
        binding.tvYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //真实口碑
                binding.layoutAppraise.setVisibility(View.VISIBLE);
                binding.imageService.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.GONE);
                binding.layoutRecommend.setVisibility(View.GONE);
                binding.layoutVideoApprise.setVisibility(View.GONE);

                binding.tvAppraiseType.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvDetailType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));
                binding.tvServiceType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));

            }
        });

        binding.layoutNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(mContext, GoodsAppraiseActivity.class);
                intent1.putExtra("key_id", id);
                startActivity(intent1);
            }
        });

        binding.tvServiceType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入服务承诺
                binding.layoutAppraise.setVisibility(View.GONE);
                binding.imageService.setVisibility(View.VISIBLE);
                binding.layoutContent.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.GONE);
                binding.layoutRecommend.setVisibility(View.GONE);

                binding.tvServiceType.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvDetailType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));
                binding.tvAppraiseType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));

                binding.layoutVideoApprise.setVisibility(View.GONE);
            }
        });

        // Opens the player on videoUrl. The thumbnail is only reachable after updateVerification
        // has set the URL and shown its layout.
        binding.videoImageApprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyPalyerActivity.class);
                intent.putExtra("video", videoUrl);
                mContext.startActivity(intent);
            }
        });

        // This is checked once during setup, so only a buy type of 11 from the Intent swaps the
        // buy and archive buttons for the group-purchase button.
        if (buyType == 11){
            binding.tvBuy.setVisibility(View.GONE);
            binding.tvArchive.setVisibility(View.GONE);
            binding.tvPurchase.setVisibility(View.VISIBLE);
            //发起拼团
            binding.tvPurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserData.getInst() == null || UserData.getInst().appUser == null) {
                        UtilsMag.doLogin(GoodsDetailActivity.this);
                        return;
                    }
                    // Group purchase first asks the server whether the user is a group leader
                    // before any popup opens.
                    getLeader();
                }
            });
        }

        // A one-way expand: the full statement string replaces the short text and the icon
        // disappears.
        binding.expandIcon.setOnClickListener(view -> {
            binding.statement.setText(getString(R.string.goods_content_statement));
            binding.expandIcon.setVisibility(View.GONE);
        });

    }


    /**
     * A new BuyPopWindow is built on every call from the current detailData, including any SKU
     * index set in onActivityResult, and from buyType. The callback's type decides the presenter
     * call: 1 places an order, 2 or 3 adds to the cart, 10 sends a gift order and 20 joins a
     * group. Any other type does nothing.
     */
    public void showPop() {
        if (detailData == null)
            return;

        popupWindow = new BuyPopWindow(GoodsDetailActivity.this, detailData, buyType, 1, "", new BuyPopWindow.OnClickListener() {
            @Override
            public void onClick(OrderSendData orderSendData, int type) {
                if (type == 1) {
                    mPresenter.buyOrder(orderSendData);
                } else  if (type == 2 || type == 3) {
                    mPresenter.buyShopCart(orderSendData);
                } else if (type == 10) {
                    mPresenter.sendGifOrder(orderSendData);
                } else if (type == 20) {
                    mPresenter.joinGroup(orderSendData);
                }
            }

            @Override
            public void onChoose() {
                // Request code 100 is the address picker and 200 is the SKU image preview.
                // onActivityResult tells them apart by these codes.
                Intent intent0 = new Intent(mContext, AddressActivity.class);
                startActivityForResult(intent0, 100);
            }

            @Override
            public void onSku(int index, ArrayList<ImageData> imageList) {
                Intent intent0 = new Intent(mContext, ImagePreviewActivity.class);
                intent0.putExtra("image_urls", imageList);
                intent0.putExtra("image_index", index);
                startActivityForResult(intent0, 200);
            }
        });
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    private ApplyGroupData groupData;
    /**
     * Requests the user's leader record. A non-null id means the user is a leader, so the purchase
     * popup opens. Otherwise a dialog explains that only leaders can start a group and offers the
     * next step.
     */
    public void getLeader() {
        RetrofitUtil.getInstance().initRetrofit().getLeaderInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApplyGroupData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<ApplyGroupData> retData) throws Exception {
                        if (retData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            if (retData.getData().getId() != null) {
                                showPurchasePop();
                            } else {
                                // An empty or "0" isFlag sends the user to certification first.
                                // Any other value goes straight to the leader application.
                                if (UserData.getInst() != null && (TextUtils.isEmpty(UserData.getInst().appUser.isFlag) || UserData.getInst().appUser.isFlag.equals("0"))) {
                                    DialogUtil.withdrawContentDialog(mContext, "只有团长才可以发起拼团，你目前还不是团长，请先实名认证，再免费申请成为团长，即可发起拼团！", new DialogUtil.onCallBack() {
                                        @Override
                                        public void Confirm() {
                                            //认证
                                            Intent intent = new Intent(getCurContext(), CertifyActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void Cancel() {

                                        }
                                    });
                                } else {
                                    DialogUtil.withdrawContentDialog(mContext, "只有团长才可以发起拼团，你目前还不是团长，请免费申请成为团长，即可发起拼团！", new DialogUtil.onCallBack() {
                                        @Override
                                        public void Confirm() {
                                            //申请团长
                                            Intent intent = new Intent(mContext, ApplyGroupActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void Cancel() {

                                        }
                                    });
                                }

                            }

                        } else {
                            ToastUtil.show(retData.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network failures show a toast; other failures are silent.
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }


    /**
     * The purchase popup does not order directly. Its data goes into a confirmation dialog, where
     * confirming calls applyGroup, whose result comes back through updateResult. Editing opens the
     * leader application instead.
     */
    public void showPurchasePop() {
        if (detailData == null)
            return;
        popupWindow1 = new BuyPurchaseWindow(this, detailData, new BuyPurchaseWindow.OnClickListener() {
            @Override
            public void onClick(OrderSendData sendData) {
                groupConfirmDialog = new GroupConfirmDialog(mContext, groupData, new GroupConfirmDialog.OnCloseListener() {

                    @Override
                    public void onEditClick() {
                        Intent intent0 = new Intent(mContext, ApplyGroupActivity.class);
                        startActivity(intent0);
                    }

                    @Override
                    public void onConfirmClick() {
                        mPresenter.applyGroup(sendData);
                    }
                });
                groupConfirmDialog.show();

            }

            @Override
            public void onSku(int index, ArrayList<ImageData> imageList) {
                Intent intent0 = new Intent(mContext, ImagePreviewActivity.class);
                intent0.putExtra("image_urls", imageList);
                intent0.putExtra("image_index", index);
                startActivityForResult(intent0, 200);
            }
        });
        popupWindow1.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Binds picList to the banner with a 5 second loop. Any entry whose URL contains "mp4" is
     * treated as a video page with a play button; all other entries are plain images.
     */
    public void setBanner() {
        binding.banner.setLoopTime(5000);
        //设置适配器
        bannerImageAdapter = new BannerImageAdapter<String>(picList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                if (data.contains("mp4")) {
                    holder.imageViewPlay.setVisibility(View.VISIBLE);
                    holder.layout.setVisibility(View.GONE);
                    localMediaController = new MediaController(mContext);
                    holder.videoView.setMediaController(localMediaController);
                    holder.videoView.setVideoURI(Uri.parse(data));

                    // Before the view has been laid out, both sizes are 0 and therefore equal, so
                    // the video view is forced to a square of the screen width.
                    if(holder.videoView.getWidth()== holder.videoView.getHeight()){
                        LinearLayout.LayoutParams  layoutParams= (LinearLayout.LayoutParams)holder.videoView.getLayoutParams();
                        layoutParams.height=screenWidth;
                        layoutParams.width=screenWidth;
                        holder.videoView.setLayoutParams(layoutParams);
                    }

                } else {
                    holder.imageViewPlay.setVisibility(View.GONE);
                    holder.layout.setVisibility(View.GONE);
                }
                // While isHideVideo is true, the first page shows its play button with the player
                // hidden, which resets the video page to its cover.
                if (position == 0 && data.contains("mp4") && isHideVideo) {
                    holder.imageViewPlay.setVisibility(View.VISIBLE);
                    holder.layout.setVisibility(View.GONE);
                }

                // Glide loads every entry into the cover image, video URLs included, so a video
                // page always has a cover frame behind the play button.
                Glide.with(GoodsDetailActivity.this).load(data)
                        .centerCrop()
                        .into(holder.imageView);

                // Tapping play shows the player and starts it, and shows the play button again
                // when playback completes. Clearing isHideVideo and stopping autoplay keeps the
                // banner on this page and stops rebinds from hiding the player mid-playback.
                holder.imageViewPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.layout.setVisibility(View.VISIBLE);
                        holder.imageViewPlay.setVisibility(View.GONE);

                        holder.videoView.start();
                        holder.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                holder.imageViewPlay.setVisibility(View.VISIBLE);
                            }
                        });

                        isHideVideo = false;
                        binding.banner.stop();
                    }
                });

            }
        };
        binding.banner.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));


        // This fires on every scroll frame while position 0 is involved. It raises isHideVideo and
        // rebinds all pages, which returns the video page to its cover state.
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(position==0) {
                    isHideVideo = true;
                    bannerImageAdapter.notifyDataSetChanged();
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
     * Shared between the adapter and the page listener: true means the first-page video should
     * show as a cover, not as a player.
     */
    boolean  isHideVideo=true;



    @Override
    public void updateListData(BaseResult<GoodsPageList> result) {

    }

    /**
     * Stores the detail and fills the page only when data is present. It then requests the
     * verification record and the recommendations, and the verification callback in turn triggers
     * the comment request.
     */
    @Override
    public void updateDetailData(BaseResult<GoodsDetailData> result) {
        detailData = result.getData();
        if (detailData != null)
            setData();
        mPresenter.getVerification(detailData.getOfferId());
        getRecommend();
        if (againType==1){
            buyType=1;
            showPop();
        }
    }

    /**
     * rList is kept even when it is empty, because the detail tab handler reads it later. The
     * recommend section is shown only when there is at least one item.
     */
    private void getRecommend() {
        RetrofitUtil.getInstance().initRetrofit().getShopRecommend(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<GoodsData>>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<GoodsData>> retData) throws Exception {
                        if (retData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            rList=retData.getData();
                            if (retData.getData().size()> 0) {
                                mAdapter.setScreenWidth(screenWidth);
                                mAdapter.setList(retData.getData());
                               binding.layoutRecommend.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Refreshes the cached user and saves it through DataStore, so later login checks and isFlag
     * reads see current data. Failures are ignored.
     */
    public void getUserInfo() {
        RetrofitUtil.getInstance().initRetrofit().getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppUser>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseResult<AppUser> retData) throws Exception {
                        if (retData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            AppUser appUser = retData.getData();
                            if (UserData.getInst() != null) {
                                UserData.getInst().setAppUser(appUser);
                            }
                            DataStore.saveUserOBJ(mContext);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * The shop logo is loaded only when its URL is non-empty, and falls back to the default user
     * image on a load error.
     */
    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> result) {
        shopDetailData=result.getData();
        if(!TextUtils.isEmpty(result.getData().getShopLogo())){
            Glide.with(this).load(result.getData().getShopLogo()).error(R.mipmap.user) .into(binding.headImage);
        }
        binding.name.setText(result.getData().getShopName() );
    }

    /**
     * Appends one AppraiseView per comment in this page of results. Any existing views, such as
     * the verification view, stay in place.
     */
    @Override
    public void updateComment(BaseResult<GoodsCommentPageList> result) {
        ArrayList<GoodsCommentData> cList = result.getData().getList();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Taken from the server's total, not the list size, so it can be larger than the 20
        // comments shown.
        number = result.getData().getTotal();
        if(cList.size()>0){
            for(int i=0;i<cList.size();i++){
                AppraiseView appraiseView=new AppraiseView(mContext);
                appraiseView.setData(cList.get(i),dm.widthPixels);
                appraiseView.setScreenWidth(screenWidth);
                binding.layoutAppraiseContent.addView(appraiseView);
            }
            binding.tvDataNull.setVisibility(View.GONE);
        }
         // Example: 12 comments with a verification record give total 13, so the tab reads "(13)"
         // and the count reads "(12)". With zero comments both labels stay as they were, and the
         // tab keeps the "(1)" set by updateVerification.
         total = number;
        if(verificationData!=null){
            total += 1;
        }

        if (number > 0) {
            binding.tvAppraiseType.setText("真实口碑(" + total + ")");
            binding.tvNumber.setText("真实评价(" + number + ")");
        }
    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.doLogin(this);
    }

    private GoodsVerificationData verificationData;
    /**
     * Puts the verification view at index 0 of its container, sets total to 1 and extracts an
     * optional video. The comment request is made at the end whether or not a record exists, so
     * the comment count is always computed after the verification state is known.
     */
    @Override
    public void updateVerification(BaseResult<GoodsVerificationData> result) {
        GoodsVerificationView verificationView=new GoodsVerificationView(mContext);
        verificationData=result.getData();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        if(verificationData!=null){
            verificationView.setData(result.getData(),dm.widthPixels,detailData.getZyQualityTagLevel());
            verificationView.setScreenWidth(screenWidth);
            binding.layoutVerificationContent.addView(verificationView,0);
            binding.layoutVerificationContent.setVisibility(View.VISIBLE);
            total=1;
            binding.tvAppraiseType.setText("真实口碑(" + total + ")");
            if (!TextUtils.isEmpty(verificationData.getVideoUrl())) {
                // The video field holds a JSON array of strings. Empty entries are dropped and the
                // first remaining one is used; for example, ["", "a.mp4"] gives videoUrl "a.mp4".
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                List<String> pList = GsonUtil.getGson().fromJson(verificationData.getVideoUrl(), listType);
                List<String> pList1 = new ArrayList<>();
                for (int i = 0; i < pList.size(); i++) {
                    if (!TextUtils.isEmpty(pList.get(i))) {
                        pList1.add(pList.get(i));
                    }
                }

                if (pList1.size() > 0) {
                    videoUrl = pList1.get(0);
                    binding.layoutVideoApprise.setVisibility(View.VISIBLE);
                }
            }
        }

        // Requests page 1 with 20 comments; the total comes back in updateComment.
        mPresenter.getGoodsComment(id, 1, 20);
    }

    /**
     * Fills the labels, banner and description from detailData, which must be non-null here.
     */
    private void setData() {

        binding.title.setText(detailData.getProductTitle());
        // A non-empty maximum price turns the label into a "min-max" range; both values go through
        // StringUtils.deleteZero.
        if (TextUtils.isEmpty(detailData.getMaxSalePrice())) {
            binding.price.setText(StringUtils.deleteZero(detailData.getSalePrice()));
        } else {
            binding.price.setText(StringUtils.deleteZero(detailData.getSalePrice()) +"-" + StringUtils.deleteZero(detailData.getMaxSalePrice()));
        }

        gson = new Gson();

        binding.layoutBottom.setVisibility(View.VISIBLE);
        // Status "0" shows the off-shelf layer and disables only the buy button; the archive
        // button stays enabled.
        if (detailData.getStatus().equals("0")) {
            binding.layoutXiajia.setVisibility(View.VISIBLE);
            binding.tvBuy.setEnabled(false);
        } else {

            if (TextUtils.isEmpty(detailData.getMaxTaskValue())) {
                binding.tvTask.setText("贡献值：" + StringUtils.deleteZero(detailData.getTaskValue()));
            } else {
                binding.tvTask.setText("贡献值：" + StringUtils.deleteZero(detailData.getTaskValue())
                    +"-"+StringUtils.deleteZero( detailData.getMaxTaskValue()));
            }

            if (TextUtils.isEmpty(detailData.getMaxShareValue())) {
                binding.tvShare.setText(StringUtils.deleteZero(detailData.getShareValue()) + "元");
            } else {
                binding.tvShare.setText(StringUtils.deleteZero(detailData.getShareValue()) +
                        "-" + StringUtils.deleteZero(detailData.getMaxShareValue()) + "元");
            }

            if (!TextUtils.isEmpty(detailData.getPromotionDetail())) {
                binding.tvDiscount.setText(detailData.getPromotionDetail());
                binding.tvDiscount.setVisibility(View.VISIBLE);
            } else {
                // With no promotion text, the discount label stays visible but empty, which keeps
                // the layout unchanged.
                binding.tvDiscount.setText("");
                binding.tvDiscount.setVisibility(View.VISIBLE);
            }


            // Channel "3" shows the LLLM value instead of the discount. The minimum must be
            // non-null because toPlainString is called on it; the maximum is optional and adds a
            // "-max" suffix.
            if ("3".equals(detailData.getChannel())) {
                binding.tvDiscount.setVisibility(View.GONE);
                binding.tvLllm.setVisibility(View.VISIBLE);
                String lllmStr = "LLLM值：";
                lllmStr += StringUtils.deleteZero(detailData.getMinLllm().toPlainString());
                if (detailData.getMaxLllm() != null) {
                    lllmStr += "-" + StringUtils.deleteZero(detailData.getMaxLllm().toPlainString());
                }
                binding.tvLllm.setText(lllmStr);
            } else {
                binding.tvLllm.setVisibility(View.GONE);
            }

            // For these two product ids, the share icon is hidden and the share listener removed,
            // so tapping the share area does nothing.
            if (detailData.getId() == 100001 || detailData.getId() == 80001) {
                binding.ivShare.setVisibility(View.GONE);
                binding.layoutShare.setOnClickListener(null);
            }
        }

        // The refund text starts from the base wording and adds the fast-refund item when the tag
        // info contains that phrase.
        String oceanTagInfo="7天无理由退货、退货包运费";
        if(!TextUtils.isEmpty(detailData.getOceanTagInfo()) && detailData.getOceanTagInfo().contains("极速退款")){
            oceanTagInfo=oceanTagInfo+ "、" +"极速退款";
        }

        String oceanTagInfo1="7天无理由退货、退货包运费";
        // These same two ids replace the refund text with an exchange-and-upgrade notice; all
        // other products use the text built above.
        if (detailData.getId() == 100001 || detailData.getId() == 80001) {
            oceanTagInfo1="质量问题无理由换货，系统终身免费升级";
        }else{
            oceanTagInfo1=oceanTagInfo;
        }
        binding.tvServiceNotice.setText(oceanTagInfo1);

        // The shipping label defaults to 48 hours. A "24小时发货" tag wins over a "72小时发货" tag because
        // it is checked first.
        String oceanTagInfo2="快递：厂家包邮"+"、48小时发货";
        if(!TextUtils.isEmpty(detailData.getOceanTagInfo()) && detailData.getOceanTagInfo().contains("24小时发货")){
            oceanTagInfo2="快递：厂家包邮"+"、24小时发货";
        }else if(!TextUtils.isEmpty(detailData.getOceanTagInfo()) && detailData.getOceanTagInfo().contains("72小时发货")){
            oceanTagInfo2="快递：厂家包邮"+"、72小时发货";
        }
        binding.tvPost.setText(oceanTagInfo2);

        picList = new ArrayList<>();
        contentList = new ArrayList<>();
        Type listType = new TypeToken<List<GoodsPicData>>() {
        }.getType();

        // The image list is preferred, and the main video is inserted at index 0 so the video is
        // always the first banner page. The JSON picture field is used only when the image list is
        // null, and with neither present no banner is set up.
        if (detailData.getImageList() != null) {
            picList = detailData.getImageList();
            if(!TextUtils.isEmpty(detailData.getMainVedio())){
                picList.add(0, detailData.getMainVedio());
            }
            setBanner();
        } else {
            if (!TextUtils.isEmpty(detailData.getPicUrlJson()) ) {
                picList = getPicList(gson.fromJson(detailData.getPicUrlJson(), listType));
                setBanner();
            }
        }

        if (!TextUtils.isEmpty(detailData.getDescription())) {
            setWebView(detailData.getDescription());
        }

        // A long press copies the title. Returning false leaves the event unconsumed.
        binding.title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {//长按监听
                CopyLinkTextHelper.getInstance(mContext).CopyText(detailData.getProductTitle());
                Utils.getResponesError("复制成功");
                return false;
            }
        });

        // Quality level 200 shows the tvDian badge; a non-empty tag level shows tvYan with that
        // tag as its text.
        if (detailData.getZyQualityLevel() == 200) {
            binding.tvDian.setVisibility(View.VISIBLE);
        } else {
            binding.tvDian.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(detailData.getZyQualityTagLevel())){
            binding.tvYan.setVisibility(View.VISIBLE);
            binding.tvYan.setText(detailData.getZyQualityTagLevel());
        }else{
            binding.tvYan.setVisibility(View.GONE);
        }

        // Without a pid, the share, LLLM and contribution views are hidden. With one, share and
        // contribution reappear, while LLLM keeps the visibility chosen by the channel check.
        if (!UserData.hasPid()) {
            binding.layoutShare.setVisibility(View.GONE);
            binding.tvLllm.setVisibility(View.GONE);
            binding.tvTask.setVisibility(View.GONE);
        } else {
            binding.layoutShare.setVisibility(View.VISIBLE);
            binding.tvTask.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Rewrites the seller HTML to fit the screen. Pixel widths become 100%, every padding
     * declaration is removed up to its semicolon, pixel heights become auto and every "http:"
     * becomes "https:". For example, "width: 750px;padding-left:10px;" becomes "width:100%;;". A
     * viewport head is prepended so the page scales to the device width.
     */
    public void setWebView(String s) {
        // 去掉固定宽高和内边距，使详情内容适应屏幕宽度
        String hear = "<head><meta name='viewport' content='width=device-width, initial-scale=1.0'></head>";
        String ss = s.replaceAll("(width\\s*:\\s*)(\\d+(\\.\\d+)?)(\\s*px)", "width:100%");
        ss = ss.replaceAll("(padding[^:]*:)([^;]*)", "");
        ss = ss.replaceAll("(height\\s*:\\s*)(\\d+(\\.\\d+)?)(\\s*px)", "height:auto");
        ss = ss.replace("http:", "https:");
        String newContent = hear + ss;

        LogUtils.e("haitou1",newContent);
        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // JavaScript must be enabled for the script that imgReset injects to run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        // The client keeps link taps inside this WebView and resizes images once each page
        // finishes loading.
        binding.webView.setWebViewClient(new ArticleWebViewClient());
        binding.webView.loadDataWithBaseURL("https://www.1688.com", newContent, "text/html", "UTF-8",  null);
    }


    /**
     * For each "width:...;" found in the original text, every occurrence of the captured value
     * anywhere in the content is replaced with 100%. For example, "width:300px;" becomes
     * "width:100%;", and any other "300px" in the content changes too.
     */
    public String findWith(String content) {
        String pattern = "(width:)(.*?)(;)";

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(content);
        while (m.find()) {
            System.out.println("Found value: " + m.group(2));
            content = content.replace(m.group(2),"100%");
        }

        return content;
    }

    /**
     * Opens the payment screen with the new order's trade number, id, product id, initial price
     * and join price map, tagged with type "order". The map is cast to Serializable so it can
     * travel in the Intent.
     */
    @Override
    public void updateOrderData(BaseResult<OrderData> result) {
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("key_outTradeNo", result.getData().getOutTradeNo());
        intent.putExtra("key_id", result.getData().getId());
        intent.putExtra("key_productId", result.getData().getProductId());
        intent.putExtra("key_type", "order");
        intent.putExtra("key_initPrice", result.getData().getInitPrice());
        intent.putExtra("key_joinPriceMap", (Serializable) result.getData().getJoinPriceMap());
        startActivity(intent);
    }

    /**
     * Posts an event chosen by buyType: 2 posts 10014 and 11 posts 10016; other types post
     * nothing. It then shows the server message and closes through closeAll.
     */
    @Override
    public void updateResult(BaseResult<String> result) {
        if (buyType == 2) {
            //加入购物车
            RxBusUtil.getDefault().post(new Event<String>(10014));
        } else if (buyType == 11) {
            //申请团长
            RxBusUtil.getDefault().post(new Event<String>(10016));
        }
        ToastUtil.show(result.getData());
        closeAll();
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // Event 10009 closes the screen the same way a completed purchase does.
        if(event.getCode() == 10009){
            closeAll();
        }
    }

    @Override
    public void updateCategory(BaseResult<ShopCategoryData> result) {

    }

    @Override
    public void error(String msg) {

    }

    private class ArticleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here stops the system from handing links to
            // another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    }

    /**
     * The injected script limits every image to the page width and keeps its aspect ratio by
     * setting the height to auto.
     */
    private void imgReset() {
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
     * Maps picture objects to their URLs in the same order. Entries with a null URL are kept as
     * they are.
     */
    public ArrayList<String> getPicList(ArrayList<GoodsPicData> list) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            urls.add(list.get(i).getUrl());
        }
        return urls;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Address result: the chosen address goes into the open popup, and a null result makes the
        // popup reload its address instead.
        if (requestCode == 100 && resultCode == RESULT_OK && intent != null) {
            AddressData addressData = (AddressData) intent.getSerializableExtra("result");
            if (addressData != null) {
                popupWindow.setAddressData(addressData);
            } else {
                popupWindow.getAddress();
            }
        }else if (requestCode == 200 && resultCode == RESULT_OK && intent != null) {
            int Index = intent.getIntExtra("index", 0);
            int subIndex = intent.getIntExtra("sub_index", 0);
            popupWindow.dismiss();
            detailData.setSkuIndex(Index);
            detailData.setSkuSubIndex(subIndex);
            showPop();
        }

    }

    /**
     * The popup is dismissed at once, and the screen finishes after 1 second so the toast can be
     * read first. For buy type 11, the purchase page is opened before finishing.
     */
    public void closeAll() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }


        // Created on the calling thread, which is the main thread in every callback shown here, so
        // the delayed run also happens on the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (buyType == 11) {
                    Intent intent0 = new Intent(mContext, PurchaseActivity.class);
                    startActivity(intent0);
                    //申请团长，跳转到团长页面。
                }
                finish();
            }
        }, 1000);
    }


    @Override
    protected void onDestroy() {
        // The presenter and adapter are dropped and the lists cleared after the base class has
        // finished its own teardown.
        super.onDestroy();
        mPresenter = null;
        if (mAdapter != null) {
            mAdapter = null;
        }
        if (picList != null && picList.size() > 0)
            picList.clear();
        if (contentList != null && contentList.size() > 0)
            contentList.clear();
        if (rList != null && rList.size() > 0)
            rList.clear();

    }

    @Override
    public Context getCurContext() {
        return this;
    }
}
