/*
 * Shows one stock product's detail screen. It reads the product id, spec id and buy type from the
 * launching Intent, asks StockPresenter for the detail, and fills in the banner, prices, service
 * texts, HTML description and tabs as results come back through the ShopContract.View callbacks.
 * Loading runs as a chain: updateDetailData asks for the verification data and the recommend list,
 * updateVerification then asks for the first 20 comments, and updateComment adds the comment total
 * to the verification count for the tab label. Buying goes through BuyPopWindow, or, when buyType
 * is 11, through a leader check, then BuyPurchaseWindow and a confirm dialog. Address and SKU
 * choices come back through onActivityResult into the popup, and closeAll dismisses the popup and
 * finishes one second later.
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
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityStockGoodsDetailBinding;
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

public class StockDetailActivity extends BaseActivity implements ShopContract.View {

    /**
     * Inflated in onCreate; every view in this screen is reached through this binding.
     */
    private ActivityStockGoodsDetailBinding binding;

    /**
     * Sends the detail, verification, comment, order and group requests; set to null in onDestroy.
     */
    private StockPresenter mPresenter;

    /**
     * Banner sources in display order: the image URLs, with the main video URL put at index 0 when
     * there is one.
     */
    private ArrayList<String> picList;
    private ArrayList<String> imageList;

    /**
     * Created empty in setData and cleared in onDestroy.
     */
    private ArrayList<GoodsPicData> contentList;

    private Context mContext;

    /**
     * Read from the "key_type" extra with a default of 1. The buy button resets it to 1, the value
     * 11 read at creation switches the bottom bar to the purchase flow, and updateResult posts a
     * different event for 2 and for 11.
     */
    private int buyType = 1;
    /**
     * Null until updateDetailData delivers it; showPop and showPurchasePop do nothing while it is
     * null.
     */
    private GoodsDetailData detailData;

    private BuyPopWindow popupWindow;
    private BuyPurchaseWindow popupWindow1;

    private ShopDetailData shopDetailData;

    /**
     * From the "key_specId" extra; getStringExtra gives null when the extra is absent, replacing
     * the "" default.
     */
    private String specId = "";

    /**
     * The last recommend list from the server, kept so that onDestroy can clear it.
     */
    private ArrayList<GoodsData> rList;

    private GoodsAdapter mAdapter;

    private GroupConfirmDialog groupConfirmDialog;

    /**
     * Display width in pixels, taken once in onCreate and used to size the banner, grid items,
     * comment views and videos.
     */
    private int screenWidth;

    /**
     * True while the banner's first slide, when it is a video, should show its play icon instead
     * of the player. A play tap clears it; scrolling back to page 0 sets it again.
     */
    boolean isHideVideo = true;

    private BannerImageAdapter bannerImageAdapter;
    private MediaController localMediaController;

    private Gson gson;

    /**
     * Comment total reported by the comment page request.
     */
    private int number = 0;

    /**
     * Label count for the appraise tab: number, plus one when verification data exists.
     */
    private int total = 0;

    /**
     * When it equals 1, updateDetailData opens the buy popup again as soon as the detail arrives.
     */
    private int againType = 0;

    /**
     * Set by updateVerification; null when the server returned no verification data.
     */
    private GoodsVerificationData verificationData;

    /**
     * First non-empty video URL from the verification data; the detail tab shows the video
     * appraisal row again only when this is non-empty.
     */
    private String videoUrl;

    /**
     * Product id from the "key_id" extra, or 0 when it is absent; used for the detail, recommend
     * and comment requests and for the appraisal list.
     */
    private long id;

    private ApplyGroupData groupData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockGoodsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Extras are read before the presenter is built because getDetail needs id and specId, and
        // initView checks buyType.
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
        mPresenter = new StockPresenter(this, this);
        // The detail request goes out before the views are sized; its result arrives in
        // updateDetailData.
        mPresenter.getDetail(id, specId);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;

        // square banner: height equals screen width
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        linearParams.height = screenWidth;
        binding.banner.setLayoutParams(linearParams);

        // The video appraisal image is 45% as tall as the screen width minus 10dp. For example, a
        // width of 1080px at density 3 gives (1080 - 30) * 45 / 100 = 472px, using integer
        // division.
        int bannerHeight = (screenWidth - ImageUtil.dip2px(mContext, 10)) * 45 / 100;
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) binding.videoImageApprise.getLayoutParams();
        linearParams1.height = bannerHeight;
        binding.videoImageApprise.setLayoutParams(linearParams1);
        initView();
    }

    /**
     * Wires the recommend grid, the scroll behaviour, the buy and purchase buttons, the notice
     * dialogs and the three tabs. It runs once from onCreate, after buyType is known.
     */
    private void initView() {
        mAdapter = new GoodsAdapter(mContext);
        mAdapter.setScreenWidth(screenWidth);
        binding.gridShop.setAdapter(mAdapter);
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // i1 is the new scroll Y. Past 100px the banner's auto loop stops, and only at
                // exactly 0 does it start again, so positions from 1 to 100 keep whatever state
                // was last set.
                if (i1 > 100) {
                    isScroll = true;
                    binding.banner.stop();
                } else if (i1 == 0) {
                    isScroll = false;
                    binding.banner.start();
                }
            }
        });
        binding.gridShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The new screen gets only "key_id", so it starts with buyType 1 and a null
                // specId; this screen finishes so the two do not stack.
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                intent.putExtra("key_id", mAdapter.getItem(i).getId());
                startActivity(intent);
                finish();
            }
        });
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buying needs a logged-in user with appUser set; without one the login flow
                // starts instead.
                if (UserData.getInst() != null && UserData.getInst().appUser != null) {
                    buyType = 1;
                    showPop();
                } else {
                    UtilsMag.doLogin(StockDetailActivity.this);
                }
            }
        });
        // Archive and share stay hidden from the start; setData hides share again once the detail
        // loads.
        binding.tvArchive.setVisibility(View.GONE);
        binding.layoutShare.setVisibility(View.GONE);

        binding.layoutNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full appraisal list for this product id.
                Intent intent = new Intent(mContext, GoodsAppraiseActivity.class);
                intent.putExtra("key_id", id);
                startActivity(intent);
            }
        });

        binding.tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailData == null) {
                    return;
                }
                // Channel "2" gets the long text listing the regions without free shipping; any
                // other or empty channel gets the short factory-shipping line. The dialog
                // callbacks do nothing.
                String text = "";
                if (!TextUtils.isEmpty(detailData.getChannel()) && detailData.getChannel().equals("2")) {
                    text = "除偏远地区外，一律包邮。偏远地区即不包邮地区：台湾 香港 澳门 海外 新疆 甘肃 青海 宁夏 内蒙古自治区 西藏自治区。";
                } else {
                    text = "厂家包邮";
                }
                DialogUtil.customOkDialog(mContext, text, new DialogUtil.onCallBack() {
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
                // Shows the notice's own text, which setData builds from the product's tag info.
                String value = binding.tvServiceNotice.getText().toString();
                DialogUtil.customOkDialog(mContext, value, new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {
                    }

                    @Override
                    public void Cancel() {
                    }
                });
            }
        });

        // The detail, appraise and service tabs each switch the same group of layouts and give
        // their own label the bg_main colour while the other two turn grey.
        binding.tvDetailType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layoutAppraise.setVisibility(View.GONE);
                binding.imageService.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.VISIBLE);
                binding.layoutBottom.setVisibility(View.VISIBLE);

                binding.tvDetailType.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvAppraiseType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));
                binding.tvServiceType.setBackgroundColor(mContext.getResources().getColor(R.color.grey_bg_c0));
                // The video appraisal row comes back only when updateVerification found a video
                // URL.
                if (!TextUtils.isEmpty(videoUrl)) {
                    binding.layoutVideoApprise.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.tvAppraiseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        binding.tvYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the quality tag has the same effect as the appraise tab.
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
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GoodsAppraiseActivity.class);
                intent.putExtra("key_id", id);
                startActivity(intent);
            }
        });

        binding.tvServiceType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        binding.videoImageApprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyPalyerActivity.class);
                intent.putExtra("video", videoUrl);
                mContext.startActivity(intent);
            }
        });
        // Checked only once here at creation: in this mode the buy button is hidden and the
        // purchase button first checks login, then leader status through getLeader.
        if (buyType == 11) {
            binding.tvBuy.setVisibility(View.GONE);
            binding.tvArchive.setVisibility(View.GONE);
            binding.tvPurchase.setVisibility(View.VISIBLE);
            binding.tvPurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserData.getInst() != null && UserData.getInst().appUser != null) {
                        getLeader();
                    } else {
                        UtilsMag.doLogin(StockDetailActivity.this);
                    }
                }
            });
        }
    }


    /**
     * Builds a new BuyPopWindow on every call, using the current detailData, including any SKU
     * indexes set in onActivityResult. Only a popup result with buyType 1 sends an order, which
     * comes back in updateOrderData. Address picks use request code 100 and SKU image previews use
     * 200; both are handled in onActivityResult.
     */
    public void showPop() {
        if (detailData == null) {
            return;
        }

        popupWindow = new BuyPopWindow(this, detailData, buyType, 1, "", new BuyPopWindow.OnClickListener() {
            @Override
            public void onClick(OrderSendData orderReq, int buyType) {
                if (buyType == 1) {
                    mPresenter.buyOrder(orderReq);
                }
            }

            @Override
            public void onChoose() {
                Intent intent = new Intent(mContext, AddressActivity.class);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onSku(int index, ArrayList<ImageData> imageList) {
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                intent.putExtra("image_urls", imageList);
                intent.putExtra("image_index", index);
                startActivityForResult(intent, 200);
            }
        });
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        popupWindow.setStockFlag(true);
    }

    /**
     * Asks the server for the current user's leader info. A non-null id opens the purchase popup.
     * Without one, a dialog is shown: when appUser.isFlag is empty or "0" it leads to
     * certification, otherwise to the leader application page. A non-success code shows the server
     * message, a network error shows the network toast, and other failures show nothing.
     */
    public void getLeader() {
        RetrofitUtil.getInstance().initRetrofit().getLeaderInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApplyGroupData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<ApplyGroupData> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            if (baseResult.getData().getId() != null) {
                                showPurchasePop();
                            } else {
                                if (UserData.getInst() != null && (TextUtils.isEmpty(UserData.getInst().appUser.isFlag) || UserData.getInst().appUser.isFlag.equals("0"))) {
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
                                } else {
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
                                }
                            }
                        } else {
                            ToastUtil.show(baseResult.getMsg());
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
     * Does nothing while detailData is null. Confirming in the popup opens GroupConfirmDialog with
     * groupData, where edit goes to the application page and confirm sends applyGroup, whose
     * result arrives in updateResult.
     */
    public void showPurchasePop() {
        if (detailData == null) {
            return;
        }

        popupWindow1 = new BuyPurchaseWindow(this, detailData, new BuyPurchaseWindow.OnClickListener() {

            @Override
            public void onClick(OrderSendData orderData) {
                groupConfirmDialog = new GroupConfirmDialog(mContext, groupData, new GroupConfirmDialog.OnCloseListener() {
                    @Override
                    public void onEditClick() {
                        Intent intent = new Intent(mContext, ApplyGroupActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onConfirmClick() {
                        mPresenter.applyGroup(orderData);
                    }
                });
                groupConfirmDialog.show();
            }

            @Override
            public void onSku(int index, ArrayList<ImageData> imageList) {
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                intent.putExtra("image_urls", imageList);
                intent.putExtra("image_index", index);
                startActivityForResult(intent, 200);
            }
        });
        popupWindow1.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }


    private boolean isScroll = false;


    /**
     * Builds the banner from picList with a 5000ms loop, a circle indicator and the activity
     * lifecycle attached. An entry is treated as a video when its URL contains "mp4".
     */
    public void setBanner() {
        binding.banner.setLoopTime(5000);
        bannerImageAdapter = new BannerImageAdapter<String>(picList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                if (data.contains("mp4")) {
                    holder.imageViewPlay.setVisibility(View.VISIBLE);
                    holder.layout.setVisibility(View.GONE);
                    // Each bind of a video slide creates a new MediaController and sets the URI
                    // again, so the player is reset whenever the page is rebound.
                    localMediaController = new MediaController(mContext);
                    holder.videoView.setMediaController(localMediaController);
                    holder.videoView.setVideoURI(Uri.parse(data));
                    // Before layout both sizes are 0, so this check passes on the first bind and
                    // the video gets a square of screenWidth.
                    if (holder.videoView.getWidth() == holder.videoView.getHeight()) {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.videoView.getLayoutParams();
                        linearParams.height = screenWidth;
                        linearParams.width = screenWidth;
                        holder.videoView.setLayoutParams(linearParams);
                    }

                } else {
                    holder.imageViewPlay.setVisibility(View.GONE);
                    holder.layout.setVisibility(View.GONE);
                }

                // A video on the first slide shows its play icon again after a rebind, as long as
                // isHideVideo is true.
                if (position == 0 && data.contains("mp4") && isHideVideo) {
                    holder.imageViewPlay.setVisibility(View.VISIBLE);
                    holder.layout.setVisibility(View.GONE);
                }

                // Glide loads every entry into the cover image, video URLs included.
                Glide.with(StockDetailActivity.this).load(data).centerCrop().into(holder.imageView);
                // Playing shows the player and hides the icon, which comes back when playback
                // completes. Clearing isHideVideo keeps the next rebind from covering the player,
                // and stopping the loop keeps the banner from sliding away during playback.
                holder.imageViewPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.layout.setVisibility(View.VISIBLE);
                        holder.imageViewPlay.setVisibility(View.GONE);
                        holder.videoView.start();

                        holder.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mPlayer) {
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
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Any scroll event at position 0 sets isHideVideo again and rebinds all pages,
                // which brings the first slide back to its play icon.
                if (i == 0) {
                    isHideVideo = true;
                    bannerImageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    //详情
    @Override
    public void updateDetailData(BaseResult<GoodsDetailData> baseResult) {
        // When the detail is null, setData and the verification request are skipped, but
        // recommendations still load and againType is still checked.
        detailData = baseResult.getData();
        if (detailData != null) {
            setData();
            mPresenter.getVerification(detailData.getOfferId());
        }
        getRecommend();
        if (againType == 1) {
            buyType = 1;
            showPop();
        }
    }

    /**
     * Loads recommended goods for this id without a progress dialog. An empty list leaves the grid
     * as it was; a non-empty list replaces the adapter's items.
     */
    private void getRecommend() {
        RetrofitUtil.getInstance().initRetrofit().getShopRecommend(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<GoodsData>>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<GoodsData>> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            rList = baseResult.getData();
                            if (baseResult.getData().size() > 0) {
                                mAdapter.setScreenWidth(screenWidth);
                                mAdapter.setList(baseResult.getData());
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

    //店铺
    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> baseResult) {
        // The logo is loaded only when non-empty, falling back to the user icon if it fails; the
        // shop name is set in either case.
        shopDetailData = baseResult.getData();
        if (!TextUtils.isEmpty(baseResult.getData().getShopLogo())) {
            Glide.with(StockDetailActivity.this).load(baseResult.getData().getShopLogo()).error(R.mipmap.user).into(binding.headImage);
        }

        binding.name.setText(baseResult.getData().getShopName());
    }


    @Override
    public void error(String msg) {

    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void updateCategory(BaseResult<ShopCategoryData> baseResult) {

    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> baseResult) {

    }

    @Override
    public void updateComment(BaseResult<GoodsCommentPageList> baseResult) {
        // Adds one AppraiseView per comment and hides the empty notice only when at least one
        // exists. Labels change only when the total is above 0; otherwise the count set by
        // updateVerification stays. For example, 12 comments plus verification data give "(13)" on
        // the tab and "(12)" on the count line.
        ArrayList<GoodsCommentData> dataList = baseResult.getData().getList();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        number = baseResult.getData().getTotal();
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                AppraiseView appraiseView = new AppraiseView(mContext);
                appraiseView.setData(dataList.get(i), dm.widthPixels);
                appraiseView.setScreenWidth(screenWidth);
                binding.layoutAppraiseContent.addView(appraiseView);
            }
            binding.tvDataNull.setVisibility(View.GONE);
        }
        total = number;
        if (verificationData != null) {
            total = total + 1;
        }
        if (number > 0) {
            binding.tvAppraiseType.setText("真实口碑(" + total + ")");
            binding.tvNumber.setText("真实评价(" + number + ")");
        }

    }

    @Override
    public void goLogin() {
        // Clears the saved user before starting login, so the login screen does not see a stale
        // session.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.doLogin(this);
    }

    @Override
    public void updateVerification(BaseResult<GoodsVerificationData> baseResult) {
        // Puts the verification card first in its container and shows a count of 1 right away,
        // before the comment total is known. The video field holds a JSON array of strings; empty
        // entries are dropped and the first one left is kept, so ["", "a.mp4"] gives "a.mp4".
        GoodsVerificationView verificationView = new GoodsVerificationView(mContext);
        verificationData = baseResult.getData();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (verificationData != null) {
            verificationView.setData(baseResult.getData(), dm.widthPixels, detailData.getZyQualityTagLevel());
            verificationView.setScreenWidth(screenWidth);
            binding.layoutVerificationContent.addView(verificationView, 0);
            binding.layoutVerificationContent.setVisibility(View.VISIBLE);
            total = 1;
            binding.tvAppraiseType.setText("真实口碑(" + total + ")");

            if (!TextUtils.isEmpty(verificationData.getVideoUrl())) {
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                ArrayList<String> list = (ArrayList<String>) GsonUtil.getGson().fromJson(verificationData.getVideoUrl(), listType);
                ArrayList<String> videoListValue = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i))) {
                        videoListValue.add(list.get(i));
                    }
                }
                if (videoListValue.size() > 0) {
                    videoUrl = videoListValue.get(0);
                    binding.layoutVideoApprise.setVisibility(View.VISIBLE);
                }
            }

        }
        // Page 1 with 20 comments is requested whether or not verification data came back, which
        // keeps the chain going to updateComment.
        mPresenter.getGoodsComment(id, 1, 20);
    }

    /**
     * Fills the header and bottom bar from detailData, which must be non-null; updateDetailData
     * checks this before calling.
     */
    private void setData() {
        binding.title.setText(detailData.getProductTitle());
        // A non-empty max price turns the single price into a "sale-max" range, each part passed
        // through deleteZero; the task and share values below follow the same rule.
        if (TextUtils.isEmpty(detailData.getMaxSalePrice())) {
            binding.price.setText(StringUtils.deleteZero(detailData.getSalePrice()));
        } else {
            binding.price.setText(StringUtils.deleteZero(detailData.getSalePrice()) + "-" + StringUtils.deleteZero(detailData.getMaxSalePrice()));
        }
        gson = new Gson();
        binding.layoutBottom.setVisibility(View.VISIBLE);
        // Status "0" shows the xiajia overlay and disables the buy button, and the task, share and
        // discount fields are left unset.
        if (detailData.getStatus().equals("0")) {
            binding.layoutXiajia.setVisibility(View.VISIBLE);
            binding.tvBuy.setEnabled(false);

        } else {
            if (TextUtils.isEmpty(detailData.getMaxTaskValue())) {
                binding.tvTask.setText("贡献值" + StringUtils.deleteZero(detailData.getTaskValue()));
            } else {
                binding.tvTask.setText("贡献值" + StringUtils.deleteZero(detailData.getTaskValue())
                        + "-" + StringUtils.deleteZero(detailData.getMaxTaskValue()));
            }

            if (TextUtils.isEmpty(detailData.getMaxShareValue())) {
                binding.tvShare.setText(StringUtils.deleteZero(detailData.getShareValue()) + "元");
            } else {
                binding.tvShare.setText(StringUtils.deleteZero(detailData.getShareValue())
                        + "-" + StringUtils.deleteZero(detailData.getMaxShareValue()) + "元");
            }
            // The discount line is visible in both branches; without promotion text it is just
            // empty.
            if (!TextUtils.isEmpty(detailData.getPromotionDetail())) {
                binding.tvDiscount.setText(detailData.getPromotionDetail());
                binding.tvDiscount.setVisibility(View.VISIBLE);
            } else {
                binding.tvDiscount.setText("");
                binding.tvDiscount.setVisibility(View.VISIBLE);
            }
            binding.layoutShare.setVisibility(View.GONE);
        }

        String postValue = "";
        // Both service texts come from substring checks on the tag info. For shipping, 24 hours is
        // tested before 72 hours, and anything else falls back to 48 hours.
        if (!TextUtils.isEmpty(detailData.getOceanTagInfo()) && detailData.getOceanTagInfo().contains("极速退款")) {
            postValue = "7天无理由退货、退货包运费" + "、极速退款";
        } else {
            postValue = "7天无理由退货、退货包运费";
        }
        binding.tvServiceNotice.setText(postValue);

        postValue = "";
        if (!TextUtils.isEmpty(detailData.getOceanTagInfo()) && detailData.getOceanTagInfo().contains("24小时发货")) {
            postValue = "快递：厂家包邮" + "、24小时发货";
        } else if (!TextUtils.isEmpty(detailData.getOceanTagInfo()) && detailData.getOceanTagInfo().contains("72小时发货")) {
            postValue = "快递：厂家包邮" + "、72小时发货";
        } else {
            postValue = "快递：厂家包邮" + "、48小时发货";
        }
        binding.tvPost.setText(postValue);
        picList = new ArrayList<>();
        contentList = new ArrayList<>();
        Type type1 = new TypeToken<List<GoodsPicData>>() {
        }.getType();
        // The image list takes precedence over picUrlJson. Putting the main video at index 0 makes
        // it the first slide, which the position 0 check in setBanner depends on. When neither
        // source is present, the banner is never set up.
        if (detailData.getImageList() != null) {
            picList = detailData.getImageList();
            if (!TextUtils.isEmpty(detailData.getMainVedio())) {
                picList.add(0, detailData.getMainVedio());
            }
            setBanner();

        } else {
            if (!TextUtils.isEmpty(detailData.getPicUrlJson())) {
                picList = getPicList((ArrayList<GoodsPicData>) gson.fromJson(detailData.getPicUrlJson(), type1));
                setBanner();
            }
        }
        if (!TextUtils.isEmpty(detailData.getDescription())) {
            setWebView(detailData.getDescription());
        }
        // Long press copies the title; returning false leaves the event unconsumed.
        binding.title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CopyLinkTextHelper.getInstance(mContext).CopyText(detailData.getProductTitle());
                Utils.getResponesError("复制成功");
                return false;
            }
        });
        // Only a quality level of exactly 200 shows tvDian.
        if (detailData.getZyQualityLevel() == 200) {
            binding.tvDian.setVisibility(View.VISIBLE);
        } else {
            binding.tvDian.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detailData.getZyQualityTagLevel())) {
            binding.tvYan.setVisibility(View.VISIBLE);
            binding.tvYan.setText(detailData.getZyQualityTagLevel());
        } else {
            binding.tvYan.setVisibility(View.GONE);
        }

    }

    /**
     * Rewrites the description HTML before loading: one fixed width style becomes 100%, every
     * "http:" becomes "https:", and findWith sets every width value to 100%. It then loads with a
     * fixed https base URL, and ArticleWebViewClient fits the images once loading finishes.
     */
    public void setWebView(String content) {
        content = content.replace("width: 395.0px;padding: 10.0px", "width: 100%");
        content = content.replace("http:", "https:");
        content = findWith(content);
        LogUtils.e("haitou1", content);
        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new ArticleWebViewClient());
        binding.webView.loadDataWithBaseURL("https://www.1688.com", content, "text/html", "UTF-8", null);
    }

    /**
     * The lazy pattern captures the text between "width:" and the next ";". Each captured value is
     * replaced everywhere in the string with "100%", so "width: 750px;" becomes "width:100%;".
     * Matching runs over the original string, so a repeated value is simply replaced again with no
     * effect.
     */
    public String findWith(String content) {
        Pattern pattern = Pattern.compile("(width:)(.*?)(;)");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            System.out.println("Found value: " + matcher.group(2));
            content = content.replace(matcher.group(2), "100%");
        }
        return content;
    }


    @Override
    public void updateOrderData(BaseResult<OrderData> baseResult) {

        // Opens the pay page with the trade number, the order id and the type "stock".
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("key_outTradeNo", baseResult.getData().getOutTradeNo());
        intent.putExtra("key_id", baseResult.getData().getId());
        intent.putExtra("key_type", "stock");
        startActivity(intent);
    }

    /**
     * Runs imgReset after each page finishes, and opens any link inside this same WebView instead
     * of handing it to another app.
     */
    private class ArticleWebViewClient extends WebViewClient {

        // 自适应屏幕
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    private void imgReset() {
        // Injected script that caps every img at the view's width and keeps its aspect ratio
        // through an auto height.
        binding.webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }


    @Override
    public void updateResult(BaseResult<String> baseResult) {
        // Handles the result of the group apply; buyType 2 and 11 each post their own bus event
        // code, and other values post nothing before the toast and close.
        if (buyType == 2) {
            RxBusUtil.getDefault().post(new Event<>(10014));
        } else if (buyType == 11) {
            RxBusUtil.getDefault().post(new Event<>(10016));
        }
        ToastUtil.show(baseResult.getData());
        closeAll();
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // Event code 10009 closes this screen the same way a successful result does.
        if (event.getCode() == 10009) {
            closeAll();
        }
    }

    /**
     * Maps the parsed picture entries to their URLs, keeping their order.
     */
    public ArrayList<String> getPicList(ArrayList<GoodsPicData> picList) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            list.add(picList.get(i).getUrl());
        }
        return list;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 100, a returned address goes into the popup; without one, the popup
        // reloads its own address.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            AddressData addressData = (AddressData) data.getSerializableExtra("result");
            if (addressData != null) {
                popupWindow.setAddressData(addressData);
            } else {
                popupWindow.getAddress();
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            // With request code 200, the chosen SKU indexes from the preview are stored on
            // detailData. The popup is then rebuilt through showPop so it opens on that selection.
            int index = data.getIntExtra("index", 0);
            int subIndex = data.getIntExtra("sub_index", 0);
            popupWindow.dismiss();
            detailData.setSkuIndex(index);
            detailData.setSkuSubIndex(subIndex);
            showPop();
        }
    }

    /**
     * Dismisses the buy popup, then after 1000ms opens the purchase list when buyType is 11 and
     * finishes. The Handler is created on the calling thread's looper.
     */
    public void closeAll() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (buyType == 11) {
                    Intent intent = new Intent(mContext, PurchaseActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drops the presenter and adapter and empties the banner, content and recommend lists.
        super.onDestroy();
        mPresenter = null;
        if (mAdapter != null) {
            mAdapter = null;
        }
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
}
