/*
 * Shows a physical shop's goods page and lets the user share it as a WeChat mini-program card.
 * Loading is a chain: onCreate asks the presenter for shop details, updateShopData fills the
 * header and requests the first goods page, and updateListData fills the grid plus the preview
 * images that sharing later captures. The page and total fields are shared by pull-to-refresh,
 * load-more and the list reply, which rewrites page from the server's page number. handleShare
 * builds a mini-program path from shopId and the current user and sends a bitmap of either the
 * four-image layout or the single image.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsManagerData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.shop.ShopPurchaseData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityUserShopBinding;
import com.lanbevan.bj.page.shop.GoodsAdapter;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.wxapi.WeChatShareUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class MyUserEntityActivity extends BaseActivity implements EntityShopContract.View {

    private ActivityUserShopBinding binding;
    /**
     * One-based page number. Refresh resets it to 1, morData increments it, and updateListData
     * overwrites it with the page number the server returns.
     */
    private int page=1;
    /**
     * Total item count reported by the server. morData compares the adapter's item count against
     * it to stop paging, and handleShare uses it to choose which preview bitmap to send.
     */
    private int total=0;
    private Context mContext;
    private EntityShopPresenter mPresenter;
    private EntityDetailData detailData;
    /**
     * Starts as the intent extra and is replaced by the id from the shop detail reply, so a share
     * made after loading uses the server's id.
     */
    private Long  shopId;
    private GoodsAdapter mAdapter;
    private int screenWidth;
    private RefreshLayout mRefreshLayout;
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserShopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        // Falls back to 0 when the intent carries no "key_shopId" extra.
        shopId = getIntent().getLongExtra("key_shopId", 0);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();
        // The presenter is created after initView; this works because the listeners set there only
        // reach mPresenter when a refresh or load-more actually fires.
        mPresenter = new EntityShopPresenter(this, this);
        // Only the detail request starts here; the first goods request waits until updateShopData
        // succeeds.
        mPresenter.getEntityShopDetail();
    }

    public void initView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width in physical pixels, handed to the adapter before it is attached to the grid.
        screenWidth = displayMetrics.widthPixels;
        mAdapter = new GoodsAdapter(this);
        mAdapter.setScreenWidth(screenWidth);

        mRefreshLayout = binding.refreshLayout;
        binding.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                morData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes updateListData replace the grid contents instead of
                // appending to them.
                page = 1;
                mPresenter.getEntityList("1","",page);

            }
        });
        binding.gridShop.setAdapter(mAdapter);
        binding.gridShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // The clicked position indexes the adapter's current list, and the goods id is
                // passed to the detail screen under "key_id".
                GoodsData goodsData = mAdapter.getItem(i);
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("key_id",goodsData.getId());
                startActivity(intent);

            }
        });
        binding.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleShare();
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
    public void updateShopData(BaseResult<EntityDetailData> data) {
        // An empty shop name counts as "no shop": a toast is shown and no goods request is made,
        // so the grid stays empty. data.getData() is assumed to be non-null here.
        if(TextUtils.isEmpty( data.getData().getEntityShopName())){
            ToastUtil.show("没有店铺");
            return;
        }
        detailData = data.getData();
        // Uses the shop logo when present and otherwise the logged-in user's avatar; either load
        // falls back to the default icon on error.
        if(!TextUtils.isEmpty(  detailData.getEntityShopLogo())){
            Glide.with(this).load(detailData.getEntityShopLogo()).error(R.mipmap.icon_user_deu).into( binding.headImage);
        }else{
            Glide.with(this).load(UserData.getInst().appUser.avatar).error(R.mipmap.icon_user_deu).into( binding.headImage);
        }
        shopId = data.getData().getId();
        binding.tvName.setText(detailData.getEntityShopName()+"加盟店");
        // Requests the current page, which is 1 on first load.
        mPresenter.getEntityList("1","",page);

    }
    public void morData() {
        // Stops once the adapter already holds every item; for example, with total 25 and 25 items
        // loaded it only ends the load-more spinner. Otherwise it asks for the next page.
        if(mAdapter.getCount() < 0 ||  mAdapter.getCount() >= total){
            mRefreshLayout.finishLoadMore();
            return;
        }else{
            page++;
            mPresenter.getEntityList("1","",page); 

        }
    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> data) {
        // Both indicators are finished because this reply may answer either a refresh or a
        // load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if(data.getData()!=null) {
            ArrayList<GoodsData> goodsDataAry = data.getData().getList();
            total = data.getData().getTotal();
            // Taking the page from the reply means the next morData call counts up from the page
            // the server actually sent.
            page = data.getData().getPageNum();
            if (page == 1) {
                mAdapter.setList(goodsDataAry);
                // With four or more items, the first four fill the four-image tiles; with one to
                // three items, only the first item's image goes into imageShareBbj. With 2 items,
                // for example, only imageShareBbj gets a picture.
                if(goodsDataAry.size()>3){
                    //显示
                    Glide.with(mContext).load( mAdapter.getItem(0).getMainPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(  binding.image1);
                    Glide.with(mContext).load( mAdapter.getItem(1).getMainPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(  binding.image2);
                    Glide.with(mContext).load( mAdapter.getItem(2).getMainPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(  binding.image3);
                    Glide.with(mContext).load( mAdapter.getItem(3).getMainPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(  binding.image4);

                }else if(mAdapter.getCount()>0){
                    Glide.with(mContext).load( mAdapter.getItem(0).getMainPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(  binding.imageShareBbj);

                }
            } else {
                // Later pages are appended to what is already shown.
                mAdapter.addList(goodsDataAry);
            }
        }

    }

    @Override
    public void goLogin() {
        // Clears the stored user and leaves through UtilsMag.outExit, both using the application
        // context.
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Empty or null messages produce no toast.
        if(!TextUtils.isEmpty(msg))
            ToastUtil.show(msg);
    }



    @Override
    public void updateApplyData(BaseResult<String> data) {

    }



    @Override
    public void updateManager(BaseResult<GoodsManagerData> data) {

    }

    @Override
    public void updateOrderData(BaseResult<OrderData> data) {

    }

    @Override
    public void updatePurchase(BaseResult<ShopPurchaseData> data) {



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference when the activity is destroyed.
        mPresenter=null;
    }

    private void handleShare(){
        // The mini-program path carries the shop id plus the current user's id and invitation code
        // as query parameters.
        String path = "/pages/shop/userEntity/index?entityShopId="+shopId+"&userid="+ UserData.getInst().appUser.userId+"&invCode="+ UserData.getInst().appUser.invitationCode;
        //分享
        if(WeChatShareUtils.getInstance(mContext).isSupportWX()){
            String des = "我开了个线下超市，这是超市里的实物商品，有没有你需要的？";
            binding.imageShareBbj.buildDrawingCache();
            Bitmap bbjMap = null;
            // The choice uses the server total, not the list size: more than 3 goods captures
            // layoutFour, otherwise the single imageShareBbj view is captured.
            if(total>3){
                binding.layoutFour.buildDrawingCache();
                bbjMap = binding.layoutFour.getDrawingCache();
            }else{
                binding.imageShareBbj.buildDrawingCache();
                bbjMap = binding.imageShareBbj.getDrawingCache();
            }
            WeChatShareUtils.getInstance(mContext).shareMiniProgram(path,des,bbjMap,des,0);

        }

    }

}
