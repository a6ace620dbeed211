/*
 * Shows a paged, searchable list of goods, each row with a purchase button, and loads its data
 * through PurchasePresenter. The page number, keyword and fixed status are kept in fields and sent
 * again on every request. A pull-to-refresh, a search or a cancel resets the page to 1. Loading
 * more increments the page. The presenter calls back into updateListData on success, into error on
 * failure, and into goLogin when the session has expired. updateListData either replaces the
 * adapter's rows or appends to them, depending on the current page, and error rolls the page back.
 */
package com.lanbevan.bj.page.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.PageGroupList;
import com.lanbevan.bj.databinding.ActivityPurchaseManagerBinding;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.OvalImageCartView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class PurchaseManagerActivity extends BaseActivity implements PurchaseContract.View, View.OnClickListener{

    private ActivityPurchaseManagerBinding binding;
    private Context mContext;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<GoodsData> mAdapter;
    /**
     * One-based page number of the last request sent; updateListData uses it to decide between
     * replacing rows (page 1) and appending them.
     */
    private int page=1;
    /**
     * Total item count reported by the server on the latest response; morData stops requesting
     * pages once the adapter holds this many rows.
     */
    private int total=0;
    /**
     * Search keyword sent with every request; empty means no filter and also selects which
     * empty-list message is shown.
     */
    private String key = "";
    /**
     * Status filter passed unchanged on every getEntityList call; nothing on this screen changes
     * it.
     */
    private String status="1";
    private PurchasePresenter mPresenter;

    private ClassicsHeader mClassicsHeader;
    /**
     * Holds the refresh header's progress drawable, unwrapped to its first layer when the image
     * holds a LayerDrawable.
     */
    private Drawable mDrawableProgress;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchaseManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        mPresenter = new PurchasePresenter(this, this);
        // The first load runs only after initView, because the presenter's callback touches
        // mRefreshLayout and mAdapter, which initView creates.
        mPresenter.getEntityList(status,key,page);

    }

    public void initView(){
        mRefreshLayout = binding.refreshLayout;
        // Random offset below 604,800,000 ms (seven days), so the header's initial "last updated"
        // time falls somewhere within the past week.
        int hour = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - hour));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        ImageView imageView = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = imageView.getDrawable();

        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        mRecyclerView = binding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        setAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                morData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so the response replaces the adapter
                // contents instead of appending to them.
                page=1;
                mPresenter.getEntityList(status,key,page);
            }
        });

        binding.tvSearch.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }



    /**
     * Builds the adapter over an initially empty list; rows arrive later through refresh or
     * loadMore in updateListData.
     */
    public void setAdapter(){
        ArrayList<GoodsData> titleList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<GoodsData>(titleList,R.layout.goods_item_entity_list,null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, GoodsData fModel, int position) {
                OvalImageCartView image = holder.itemView.findViewById(R.id.image);
                TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_purchase = holder.itemView.findViewById(R.id.tv_purchase);
                LinearLayout layout_ma = holder.itemView.findViewById(R.id.layout_ma);
                LinearLayout layout_switch = holder.itemView.findViewById(R.id.layout_switch);
                LinearLayout layout_purchase = holder.itemView.findViewById(R.id.layout_purchase);

                tv_price.setText(StringUtils.onlyTwo(fModel.getSalePrice()));
                // With no picture URL the image is cleared explicitly, so a recycled row never
                // keeps the previous item's picture.
                if(!TextUtils.isEmpty(fModel.getMainPicUrl())){
                    Glide.with(mContext).load(fModel.getMainPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(image);
                }else{
                    image.setImageDrawable(null);
                }
                // Every row hides the layout_ma and layout_switch sections and shows only the
                // purchase section.
                layout_ma.setVisibility(View.GONE);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.putExtra("key_id",fModel.getId());
                        startActivity(intent);
                    }
                });
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.putExtra("key_id",fModel.getId());
                        startActivity(intent);
                    }
                });
                tv_title.setText(fModel.getProductTitle());
                layout_switch.setVisibility(View.GONE);
                layout_purchase.setVisibility(View.VISIBLE);
                tv_purchase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.putExtra("key_id",fModel.getId());
                        // The purchase button opens the same detail screen as the image and title,
                        // but adds key_type 11.
                        intent.putExtra("key_type",11);
                        startActivity(intent);
                    }
                });

            }
        };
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
    public void updateListData(BaseResult<GoodsPageList> mResult) {
        // Both the refresh and load-more indicators are stopped, whichever one started the
        // request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.layoutNull.setVisibility(View.GONE);
        // Assumes getData() is non-null on a success code; total is overwritten on every page.
        total = mResult.getData().getTotal();
        // An empty page beyond the first changes nothing, so the rows already loaded stay visible.
        if(mResult.getData().getList().size() == 0){
            if (page == 1) {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.layoutNull.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(key)){
                    binding.tvNull.setText("你还没有上架商品，请先购买样品。");
                }else{
                    binding.tvNull.setText("没有符合条件的商品");
                }
            }
        } else {
            // Page 1 replaces the rows; later pages append. For example, after a refresh followed
            // by one load-more, page is 2 and the second batch is added below the first.
            if(page==1){
                mAdapter.refresh(mResult.getData().getList());
            }else{
                mAdapter.loadMore(mResult.getData().getList());
            }
        }

    }
    public void morData() {
        // Requests the next page only while fewer rows are loaded than the server total. For
        // example, with total 25: 20 rows leads to a request for page+1, while 25 rows just closes
        // the load-more indicator.
        if(mAdapter.getCount()>=0&&mAdapter.getCount()<total) {
            page++;
            mPresenter.getEntityList(status,key,page);
        }else{
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void goLogin() {
        // Clears the stored user before exiting, so that the next start has no saved session.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Undoes the increment from morData, so the next load-more asks for the same page again.
        // For example, if page 3 fails, page drops to 2 and the retry requests 3.
        if (page > 1) {
            page--;
        }
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    @Override
    public void updateGroupListData(BaseResult<PageGroupList> data) {

    }

    @Override
    public void updateData(BaseResult<GoodsOrderList> data) {

    }

    @Override
    public void updateResult(BaseResult<String> data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_search:
                // The keyword is read only when search is tapped; text typed afterwards is not
                // used until the next search or cancel.
                key = binding.etKey.getText().toString();
                page = 1;
                mPresenter.getEntityList(status,key,page);
                break;
            case R.id.tv_cancel:
                // Clearing the field first makes the key that is read back empty, so the list
                // reloads without a filter.
                binding.etKey.setText("");
                page = 1;
                key = binding.etKey.getText().toString();
                mPresenter.getEntityList(status,key,page);
                break;
        }
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getCode()) {
            // Event code 10016, received through the event bus that useEventBus enables, closes
            // this screen.
            case 10016:
                finish();
                break;
            default:
                break;
        }
    }
}
