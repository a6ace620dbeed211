/*
 * Shows one user's shop: its name and logo, then a grid of its goods with pull-to-refresh and
 * load-more, plus a button that shares the shop as a WeChat mini-program. Startup reads the shop
 * id from the intent and asks the presenter for the shop detail. Only a detail with a non-empty
 * shop name triggers the first goods page, so on startup the two requests run in that order.
 * Paging state lives in page and total; updateListData overwrites both from each response, and
 * morData reads them to decide whether another page exists.
 */
package com.lanbevan.bj.page.myshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.shop.ShopMessageData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityUserShopBinding;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.shop.GoodsAdapter;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.wxapi.WeChatShareUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

//我的用户小店
public class MyUserShopActivity extends BaseActivity implements MyShopContract.View {
    /**
     * Set to this activity in onCreate before initView runs, because the adapter and the
     * item-click intent are built with it.
     */
    private Context mContext;
    private GoodsAdapter mAdapter;
    private RefreshLayout mRefreshLayout; //刷新布局
    /**
     * Page number of the last list response, starting at 1. morData pre-increments it before a
     * request, and updateListData replaces it with the server's pageNum.
     */
    private int page = 1;
    /**
     * Total goods count reported by the server. It stays 0 until the first list response, so until
     * then morData only closes the load-more spinner.
     */
    private int total = 0;
    private MyShopPresenter mPresenter;
    private ActivityUserShopBinding binding;
    private ShopDetailData detailData;
    /**
     * Read from the key_shopId extra, defaulting to 0 when the extra is absent; it is used for the
     * detail request, the goods list and the share link.
     */
    private Long shopId;
    private int screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserShopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        shopId = getIntent().getLongExtra("key_shopId", 0L);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initView must run before the presenter request, because the response callbacks use the
        // mAdapter and mRefreshLayout it creates.
        initView();
        mPresenter = new MyShopPresenter(this, this);
        mPresenter.getMyShopInfo(shopId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mPresenter = null;
    }

    public void initView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth =displayMetrics.widthPixels;

        mAdapter = new GoodsAdapter(mContext);
        mAdapter.setScreenWidth(screenWidth);
        mRefreshLayout = binding.refreshLayout;
        binding.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                handleShare();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                morData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so updateListData replaces the adapter contents
                // instead of appending to them.
                page =1;
                mPresenter.getShopGoodsList(shopId, page);
            }
        });
        binding.gridShop.setAdapter(mAdapter);
        binding.gridShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // Passes the clicked goods' id to GoodsDetailActivity under key_id.
                intent.putExtra("key_id", mAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public Context getCurContext() {
        return mContext;
    }

    /**
     * Requests the next page while fewer items are shown than total; otherwise it just closes the
     * load-more spinner. With a total of 45: at 20 items page 2 is requested, at 40 page 3, and at
     * 45 the count equals total and loading stops.
     */
    public void morData() {
        if (mAdapter.getCount() >= 0 && mAdapter.getCount() < total) {
            mPresenter.getShopGoodsList(shopId, ++page);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void updateShopData(BaseResult<ShopDetailData> result) {
        // An empty shop name is treated as no shop: a toast is shown and the goods list is never
        // requested.
        if (TextUtils.isEmpty(result.getData().getShopName())) {
            ToastUtil.show("没有店铺");
        } else {
            detailData = result.getData();
            // When the shop has no logo, the signed-in user's avatar is shown instead; both loads
            // fall back to the same error image.
            if (!TextUtils.isEmpty(detailData.getShopLogo())) {
                Glide.with(this).load(detailData.getShopLogo())
                        .error(R.mipmap.icon_user_deu).into(binding.headImage);
            } else {
                Glide.with(this).load(UserData.getInst().appUser.avatar)
                        .error(R.mipmap.icon_user_deu).into(binding.headImage);
            }
            binding.tvName.setText(detailData.getShopName());
            // Requests the first goods page only after the detail arrives, with page still at its
            // initial value of 1.
            mPresenter.getShopGoodsList(shopId, page);
        }

    }

    /**
     * This screen calls only getMyShopInfo and getShopGoodsList, so this and the other remaining
     * update callbacks get no data from it and stay empty.
     */
    @Override
    public void updateGoodsData(BaseResult<ArrayList<GoodsData>> result) {

    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> result) {
        // Both spinners are closed first, so they stop even when the response carries no data.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (result.getData() != null) {
            ArrayList<GoodsData> list = result.getData().getList();
            total = result.getData().getTotal();
            // The server's pageNum replaces the local counter, so the branch below follows the
            // page that was actually returned.
            page = result.getData().getPageNum();
            if (page == 1) {
                mAdapter.setList(list);
                // The share button appears only when the first page has goods. The first item's
                // picture is loaded into imageShareBbj, which handleShare later captures as the
                // share thumbnail.
                if (list.size() > 0) {
                    binding.imageShare.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(mAdapter.getItem(0).getMainPicUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(binding.imageShareBbj);
                } else {
                    binding.imageShare.setVisibility(View.GONE);
                }
            } else {
                mAdapter.addList(list);
            }

        }
    }

    @Override
    public void updateApplyData(BaseResult<String> result) {

    }

    @Override
    public void updateOrderData(BaseResult<OrderData> result) {

    }

    @Override
    public void updateMessagePushData(BaseResult<ArrayList<ShopMessageData>> result) {

    }

    @Override
    public void goLogin() {
        // Clears the saved user and then calls UtilsMag.outExit, both with the application
        // instance rather than this activity.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Null or empty messages are ignored, so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }

    private void handleShare() {
        // The mini-program path carries the shop id, the current user's id and the user's
        // invitation code as query parameters.
        String shareUrl = "/pages/shop/usershop/index?shopid=" + shopId + "&userid=" + UserData.getInst().appUser.userId + "&invCode=" + UserData.getInst().appUser.invitationCode;
        WeChatShareUtils wechatUtils = WeChatShareUtils.getInstance(mContext);
        // When WeChat is not supported, nothing is shared and no share is reported.
        if (wechatUtils.isSupportWX()) {
            // The thumbnail bitmap comes from the drawing cache of imageShareBbj, so it shows
            // whatever updateListData last loaded there.
            binding.imageShareBbj.buildDrawingCache();
            Bitmap bt=binding.imageShareBbj.getDrawingCache();
            wechatUtils.shareMiniProgram(shareUrl, "我在乐享的小店，进来逛逛，喜欢请下单，还能代理赚钱哟！", bt,
                    "我在乐享的小店，进来逛逛，喜欢请下单，还能代理赚钱哟！", 0);
            // Reports the share to the server only after it has been handed to WeChat.
            shareData(-1);
        }
    }

    /**
     * On success, waits 6000 ms on the main looper and then toasts the returned text if it is not
     * empty; failures are ignored.
     */
    public void shareData(long id) {
        RetrofitUtil.getInstance().initRetrofit()
                .shareGoodsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getCurContext(), false) {
                    @Override
                    protected void onSuccess(BaseResult<String> jsopToken) throws Exception {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(jsopToken.getData()))
                                    ToastUtil.show(jsopToken.getData());
                            }
                        },6000);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
