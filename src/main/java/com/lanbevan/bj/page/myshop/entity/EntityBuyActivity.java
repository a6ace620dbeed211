/*
 * Shows the goods list of the entity-shop purchase page, paged and filtered by one of two category
 * tabs and an optional search key, and lets the user open a goods item or the order page. Every
 * list request goes through EntityShopPresenter.getGoodsList(key, page, zyTuan), and its answer
 * comes back in updateListData. On page 1 that answer replaces the adapter list, and on later
 * pages it is appended. The fields page, total, key, zyTuan and type are shared by the click,
 * refresh and load-more handlers, so each handler sets them before it asks for data. The other
 * view callbacks of the contract are left empty here.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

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
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.shop.ShopPurchaseData;
import com.lanbevan.bj.databinding.ActivityMyEntityBuyBinding;
import com.lanbevan.bj.page.shop.GoodsAdapter;
import com.lanbevan.bj.page.shop.GoodsDetailEntityActivity;
import com.lanbevan.bj.utils.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class EntityBuyActivity extends BaseActivity implements EntityShopContract.View {

    private ActivityMyEntityBuyBinding binding; // 布局绑定
    private EntityShopPresenter mPresenter;  // 控制器
    private GoodsAdapter mAdapter; // 列表适配器
    private int screenWidth; // 屏幕宽度
    private ShopDetailData detailData;  // 店铺信息
    private Context mContext;  // Context
    /**
     * page is overwritten with the pageNum of each answer, and total with its total; load-more
     * compares total against the adapter size.
     */
    private int page =1,total=0; // 分页请求参数 page  / 列表总数 total
    private Long shopId;  // 店铺id
    /**
     * Kept in step with zyTuan: type 0 goes with "1", and type 1 goes with "".
     */
    private int type =0;  // 当前选中的分类：0 为第一项，1 为第二项
    private RefreshLayout mRefreshLayout; // 刷新布局
    /**
     * "1" while the first tab is selected; empty for the second tab and for searches.
     */
    private String zyTuan = "1"; // 列表请求的分类参数
    /**
     * Search key sent with every list request; an empty key means no keyword.
     */
    private String key ="";

    @Override
    protected boolean useEventBus(){
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyEntityBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext =this;
        // Read with a default of 0 when the extra is missing.
        shopId = getIntent().getLongExtra("key_shopId",0L);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EntityBuyActivity.this.finish();
            }
        });
        // The adapter and listeners must exist before the first request, because its answer fills
        // mAdapter.
        initView();
        mPresenter = new EntityShopPresenter(this,this);
        // First load asks for page 1 of the first tab with no key.
        mPresenter.getGoodsList(key,page,zyTuan);
    }

    public void initView(){
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Passed to the adapter for laying out the grid items.
        screenWidth = dm.widthPixels;

        mAdapter =new GoodsAdapter(mContext);
        mAdapter.setScreenWidth(screenWidth);
        mAdapter.setEntityBuy(true);
        mRefreshLayout = binding.refreshLayout;
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                morData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so updateListData replaces the list instead
                // of appending to it.
                page = 1;
                mPresenter.getGoodsList(key,page,zyTuan);
            }
        });
        binding.gridShop.setAdapter(mAdapter);
        binding.gridShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, GoodsDetailEntityActivity.class);
                // The detail page gets the id of the tapped goods item under "key_id".
                intent.putExtra("key_id",mAdapter.getItem(i).getId());
                startActivity(intent);
            }
        });
        binding.btnImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,OrderEntityActivity.class);
                startActivity(intent);
            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search always switches to the second tab and its empty category parameter,
                // then restarts at page 1 with the typed key.
                zyTuan ="";
                type = 1;
                setCheckTextView();
                key = binding.etKey.getText().toString();
                page = 1;
                mPresenter.getGoodsList(key,page,zyTuan);
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field empties key, then reloads page 1 of the tab that is currently
                // selected.
                binding.etKey.setText("");
                page = 1;
                key = binding.etKey.getText().toString();
                mPresenter.getGoodsList(key,page,zyTuan);
            }
        });
        binding.imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the search bar between shown and gone.
                if(binding.layoutSearch.getVisibility() == View.VISIBLE){
                    binding.layoutSearch.setVisibility(View.GONE);
                }else{
                    binding.layoutSearch.setVisibility(View.VISIBLE);
                }

            }
        });
        binding.tvType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tab that is already selected returns early, so no duplicate request
                // is made.
                if(type == 0){
                    return;
                }else{
                    type = 0;
                }
                zyTuan ="1";
                setCheckTextView();
                page = 1;
                mPresenter.getGoodsList(key,page,zyTuan);
            }
        });
        binding.tvType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type == 1){
                    return;
                }else{
                    type = 1;
                }
                zyTuan ="";
                setCheckTextView();
                page = 1;
                mPresenter.getGoodsList(key,page,zyTuan);
            }
        });
    }
    /**
     * Highlights the tab given by type with the pressed background and main text color, and resets
     * the other tab to a white background with dark text.
     */
    private void setCheckTextView(){
        if(type ==0){
            binding.tvType1.setBackground(mContext.getResources().getDrawable(R.drawable.tag_pressed_bg));
            binding.tvType2.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            binding.tvType1.setTextColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvType2.setTextColor(mContext.getResources().getColor(R.color.text_333));
        }else{
            binding.tvType2.setBackground(mContext.getResources().getDrawable(R.drawable.tag_pressed_bg));
            binding.tvType1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            binding.tvType2.setTextColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvType1.setTextColor(mContext.getResources().getColor(R.color.text_333));
        }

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
     * Asks for the next page only while fewer items are shown than total. With total 25 and 20
     * items shown it requests page + 1; with 25 items shown it only stops the loading spinner.
     * page is not advanced here; updateListData sets it from the answer.
     */
    public void morData() {
        if (mAdapter.getCount() >= 0 && mAdapter.getCount() < total) {
            mPresenter.getGoodsList(key,page + 1,zyTuan);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 更新店铺信息回调
     */
    @Override
    public void updateShopData(BaseResult<EntityDetailData> result) {
    }

    /**
     * 更新列表回调
     */
    @Override
    public void updateListData(BaseResult<GoodsPageList> result) {
        // Both spinners are stopped first, so they also end when the answer carries no data.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if(result.getData() == null){
            return;
        }
        ArrayList<GoodsData> list = result.getData().getList();
        // Both values come from the answer. With pageNum 1 the adapter list is replaced; with
        // pageNum 3 the new items are appended after those already shown.
        total = result.getData().getTotal();
        page = result.getData().getPageNum();
        if (page == 1) {
            mAdapter.setList(list);
        } else {
            mAdapter.addList(list);
        }
        // The title shows the total count reported by the server, not the number of items loaded
        // so far.
        binding.textView20.setText("购买样品("+result.getData().getTotal()+")");
    }

    @Override
    public void updateManager(BaseResult<GoodsManagerData> result) {

    }

    @Override
    public void updateOrderData(BaseResult<OrderData> result) {

    }

    /**
     * 更新申请结果回调
     */
    @Override
    public void updateApplyData(BaseResult<String> result) {

    }

    /**
     * 更新采购信息回调
     */
    @Override
    public void updatePurchase(BaseResult<ShopPurchaseData> result) {

    }

    @Override
    public void goLogin() {
        // Clears the stored user and calls UtilsMag.outExit; the presenter calls this when it
        // reports an expired login.
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Empty messages are skipped, so no blank toast appears.
        if(!TextUtils.isEmpty(msg)){
            ToastUtil.show(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference when the page is destroyed.
        mPresenter = null;
    }

}
