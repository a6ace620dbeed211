/*
 * Shows one shop's header and its paged goods for the shop id passed in the "key_shopId" extra,
 * which is 0 when the extra is missing. Calls follow a fixed order: onCreate builds the views,
 * creates MyShopPresenter and requests the shop info. updateShopData fills the header and only
 * then requests the first page of goods, while refresh and load-more request further pages. The
 * share button sends a mini-program path carrying the shop id, with the first product's picture as
 * the thumbnail.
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

import androidx.annotation.NonNull;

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

public class UserShopActivity extends BaseActivity implements MyShopContract.View {
    private ActivityUserShopBinding binding;
    private GoodsAdapter mAdapter;
    private Context mContext;
    private RefreshLayout mRefreshLayout;
    private MyShopPresenter mPresenter;
    /**
     * page is the last page requested or received, and total is the server's item count that
     * bounds load-more.
     */
    private int page = 1,total = 0;
    /**
     * Read once from the intent and sent with every shop and goods request.
     */
    private Long shopId;
    private int screenWidth;
    /**
     * Kept from the last successful shop response.
     */
    private ShopDetailData detailData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserShopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        // initView must run before the presenter requests anything, because the response callbacks
        // use mAdapter and mRefreshLayout.
        shopId = getIntent().getLongExtra("key_shopId",0);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        mPresenter = new MyShopPresenter(this,this);
        // No goods are requested here; the first page is requested from updateShopData once the
        // shop is confirmed.
        mPresenter.getShopInfo(shopId);
    }



    public void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        mAdapter = new GoodsAdapter(mContext);
        // Item width is derived from the screen width measured above.
        mAdapter.setScreenWidth(screenWidth);
        mRefreshLayout = binding.refreshLayout;
        binding.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleShare();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                morData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes updateListData replace the grid rather than append.
                page =1;
                mPresenter.getShopsList(shopId,page);
            }
        });
        binding.gridShop.setAdapter(mAdapter);

        binding.gridShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("key_id",mAdapter.getItem(position).getId());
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

    @Override
    protected boolean useEventBus() {
        return true;
    }

    public void morData() {

        // Requests another page only while fewer items are loaded than total. For example, with
        // total 12 and 10 items loaded, page goes to 2; at 12 items, only the load-more indicator
        // stops.
        if(mAdapter.getCount()>=0&&mAdapter.getCount()<total){
            page++;
            mPresenter.getShopsList(shopId,page);
        }else {
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void updateApplyData(BaseResult<String> data) {

    }

    @Override
    public void updateMessagePushData(BaseResult<ArrayList<ShopMessageData>> data) {

    }

    @Override
    public void updateOrderData(BaseResult<OrderData> data) {

    }

    @Override
    public void updateGoodsData(BaseResult<ArrayList<GoodsData>> data) {

    }


    @Override
    public void updateListData(BaseResult<GoodsPageList> data) {
        // Both indicators stop because either gesture may have made this request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (data.getData() != null) {
            ArrayList<GoodsData> shopGoods = data.getData().getList();
            total = data.getData().getTotal();
            // The page comes from the response, so a page-1 response always replaces the list.
            page = data.getData().getPageNum();
            if (page == 1) {
                mAdapter.setList(shopGoods);
                // A non-empty first page shows the share button and loads the first product's
                // picture into imageShareBbj for the share thumbnail; an empty one hides the
                // button.
                if(shopGoods.size()>0){
                    binding.imageShare.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(mAdapter.getItem(0).getMainPicUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .centerCrop()
                            .into(binding.imageShareBbj);
                }else {
                    binding.imageShare.setVisibility(View.GONE);
                }

            } else {
                mAdapter.addList(shopGoods);
            }
        }

    }

    @Override
    public void updateShopData(BaseResult<ShopDetailData> data) {
        // A missing shop or an empty shop name only shows a toast, and no goods are requested.
        if(data.getData() == null || TextUtils.isEmpty(data.getData().getShopName())){
            ToastUtil.show("没有店铺");
        }else {
            detailData = data.getData();
            // The shop logo is used when present, otherwise the user's avatar, with icon_user_deu
            // as the error image in both cases.
            if (!TextUtils.isEmpty(detailData.getShopLogo())) {
                Glide.with(this).load(detailData.getShopLogo()).error(R.mipmap.icon_user_deu).into(binding.headImage);
            } else {
                Glide.with(this).load(UserData.getInst().appUser.avatar).error(R.mipmap.icon_user_deu).into(binding.headImage);
            }
            binding.tvName.setText(detailData.getShopName());
            // Uses the current page, which is still 1 on the first response.
            mPresenter.getShopsList(shopId, page);

        }
    }

    @Override
    public void goLogin() {
        // Clears the stored user and lets UtilsMag handle the exit.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String error) {
        // Only non-empty messages are toasted.
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.show(error);
        }
    }

    private void handleShare() {
        String id=UserData.getInst().appUser.userId+"";
        // The mini-program path carries the shop id together with the current user's id and
        // invitation code.
        String props = "/pages/shop/usershop/index?shopid="+shopId+"&userid="+id+"&invCode="+UserData.getInst().appUser.invitationCode;
        if (WeChatShareUtils.getInstance(mContext).isSupportWX()) {
            // The drawing cache of imageShareBbj, loaded in updateListData, becomes the thumbnail.
            binding.imageShareBbj.buildDrawingCache();
            Bitmap bitmap = binding.imageShareBbj.getDrawingCache();
            String shareText = "我在星联的小店，进来逛逛，喜欢请下单，还能代理赚钱哟！";
            WeChatShareUtils.getInstance(mContext).shareMiniProgram(props, shareText, bitmap, shareText, 0);
            // The share is reported only after a share was attempted.
            shareData(-1L);
        }
    }

    public void shareData(long id) {
        // The result is observed on the main thread, and a success message is toasted 6000 ms
        // later through a main-looper Handler; failures are ignored.
        RetrofitUtil.getInstance().initRetrofit().shareGoodsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getCurContext(), false) {

                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        Handler handler = new Handler(Looper.getMainLooper());
                        Runnable runnable = new Runnable(){
                            public void run() {
                                if (!TextUtils.isEmpty(t.getData())) {
                                    ToastUtil.show(t.getData());
                                }
                            }
                        };
                        handler.postDelayed(runnable, 6000);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }

                });

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter reference when the activity is destroyed.
        mPresenter = null;
    }

}
