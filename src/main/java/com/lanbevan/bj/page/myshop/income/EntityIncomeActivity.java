/*
 * Shows the shop account balance and a paged list of income and expense records. onCreate asks the
 * presenter for the account; updateDetail shows the total and then requests the first list page.
 * updateListData then replaces or extends the adapter, depending on the page number the server
 * returns. The filter tabs, pull-to-refresh and load-more all go through getEntityIncomeList, and
 * the current type filter is stored in a field. The withdraw button forwards the account data and
 * status to EntityWithdrawalActivity, and event 10003 closes this screen.
 */
package com.lanbevan.bj.page.myshop.income;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.shop.IncomeData;
import com.lanbevan.bj.data.shop.PageIncomeList;
import com.lanbevan.bj.data.shop.ShopAccountData;
import com.lanbevan.bj.databinding.ActivityMyshopIncomeBinding;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class EntityIncomeActivity extends BaseActivity implements IncomeContract.View{
    private Context mContext;
    ActivityMyshopIncomeBinding binding;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private IncomePresenter mPresenter;
    /**
     * Current page, starting at 1. updateListData overwrites it with the page number the server
     * reports, and morData increments it before asking for the next page.
     */
    private int pageNum = 1;
    /**
     * Total record count reported by the server, which morData uses to stop paging. It stays 0
     * until the first list reply.
     */
    private int total = 0;
    private BaseRecyclerAdapter<IncomeData> mAdapter;

    private Drawable mDrawableProgress;
    private ClassicsHeader mClassicsHeader;
    /**
     * List filter sent unchanged to the presenter: "" for the all tab, "9" for the out tab.
     */
    private String type="";
    /**
     * Null until updateDetail runs. Passed to the withdrawal screen as it is.
     */
    private ShopAccountData shopAccountData;
    private String status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyshopIncomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRefreshLayout=binding.refreshLayout;
        // status is never used on this screen; it is only passed on to EntityWithdrawalActivity.
        status = getIntent().getStringExtra("key_status");

        mContext=this;

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initView runs before the presenter exists. That works because its listeners only use
        // mPresenter when the user acts.
        initView();
        mPresenter = new IncomePresenter(this,this);
        // Only the account is requested here. The first list page is requested from updateDetail
        // once the account reply arrives.
        mPresenter.getEntityShopAccount();
    }

    private void initView() {
        Random mRandom = new Random();
        //模拟一个刷新时间
        long lastTime = mRandom.nextInt(7 * 24 * 3600 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - lastTime));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        ImageView imageView = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = imageView.getDrawable();
        // If the header's progress image is a LayerDrawable, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        RecyclerView recyclerView = binding.recyclerView;
        if (recyclerView instanceof RecyclerView) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            setAdapter();
            recyclerView.setAdapter(mAdapter);
            this.mRecyclerView = recyclerView;
        }


        // The out tab highlights itself, dims the all tab, switches the filter to "9", and reloads
        // from page 1.
        binding.tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvAll.setTextColor(mContext.getResources().getColor(R.color.text_333));
                binding.tvOut.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                type="9";
                pageNum = 1;
                loadData();
            }
        });
        // The all tab highlights itself, dims the out tab, clears the filter to "", and reloads
        // from page 1.
        binding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvOut.setTextColor(mContext.getResources().getColor(R.color.text_333));
                binding.tvAll.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                type="";
                pageNum = 1;
                loadData();
            }
        });

        // Pull-to-refresh reloads page 1 with whatever filter is current.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                morData();
            }
        });

        // If the account reply has not arrived yet, shopAccountData is still null when this puts
        // it into the intent.
        binding.tixianBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(mContext, EntityWithdrawalActivity.class);
                intent.putExtra("key_data",shopAccountData);
                intent.putExtra("key_status",status);
                startActivity(intent);
            }
        });
    }

    /**
     * Resets to page 1 before the request. The reply's pageNum of 1 then makes updateListData
     * replace the list, not append to it.
     */
    private void loadData() {
        pageNum = 1;
        mPresenter.getEntityIncomeList(type,pageNum);
    }

    /**
     * Stops paging once the adapter holds total rows. For example, with total 25 and 20 rows
     * shown, pageNum goes from 2 to 3 and another page is requested; with 25 rows shown, only
     * finishLoadMore runs.
     */
    public void morData() {
        if (mAdapter.getCount() < 0 || mAdapter.getCount() >= total){
            mRefreshLayout.finishLoadMore();
        }else {
            pageNum ++;
            mPresenter.getEntityIncomeList(type,pageNum);
        }
    }


    @Override
    public void goLogin() {
        // Clears the stored user by saving null, then calls UtilsMag.outExit with the application
        // context.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }


    @Override
    public void error(String msg) {
        // Null or empty messages are dropped, so nothing is shown for them.
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    @Override
    public void updateResult(BaseResult<String> result) {

    }

    @Override
    public void updateListData(BaseResult<PageIncomeList> result) {
        // Both spinners are stopped whichever action started the request. They stop even when the
        // reply carries no data.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // With null data, the list, total and pageNum keep their old values.
        if (result.getData()!=null){
            ArrayList<IncomeData> data = result.getData().getList();
            total = result.getData().getTotal();
            // The server's page number decides between replacing and appending. For example, a
            // reply for page 1 after a tab switch replaces the rows, while page 3 adds to them.
            pageNum = result.getData().getPageNum();
            if (pageNum == 1){
                mAdapter.refresh(data);
            }else {
                mAdapter.loadMore(data);
            }
        }
    }

    @Override
    public void updateDetail(BaseResult<ShopAccountData> result) {
        // The list request is chained here, so it starts only after the account reply reaches this
        // method, even when that reply has no data. On the first call it uses pageNum 1.
        mPresenter.getEntityIncomeList(type,pageNum);
        if (result.getData() != null) {
            // The balance is shown as the yuan sign followed by totalAccount.
            binding.tvAccount.setText("￥"+result.getData().getTotalAccount());
        }
        // Stored even when null, which replaces any earlier account data.
        shopAccountData = result.getData();
    }

    @Override
    public Context getCurContext() {
        return this;
    }


    /**
     * Builds the adapter over an empty list. Rows arrive later through refresh and loadMore in
     * updateListData.
     */
    public void setAdapter() {
        ArrayList<IncomeData> mArray = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<IncomeData>(mArray, R.layout.wodeqianbao_item_1,null) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, IncomeData goodsData, int position) {
                TextView titleT = holder.itemView.findViewById(R.id.title);
                TextView timeT = holder.itemView.findViewById(R.id.time);
                TextView numT = holder.itemView.findViewById(R.id.price);
                titleT.setText(goodsData.getTitle());
                timeT.setText(goodsData.getCreateTime());
                numT.setText(goodsData.getAmount());
                // paymentType "0" shows the amount with a minus sign in green, and "1" shows it
                // with a plus sign in bg_main colour, both formatted by StringUtils.onlyTwo. Any
                // other value, including null, keeps the raw amount from the line above and leaves
                // the text colour as it was.
                if (goodsData.paymentType != null && goodsData.paymentType.equals("0")){//支出
                    numT.setText("-"+StringUtils.onlyTwo(goodsData.getAmount()));
                    numT.setTextColor(mContext.getResources().getColor(R.color.text_green));
                }else if (goodsData.paymentType != null && goodsData.paymentType.equals("1")){//收益
                    numT.setText("+"+StringUtils.onlyTwo(goodsData.getAmount()));
                    numT.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                }
                // Sets the time again from the createTime field, replacing the text set from
                // getCreateTime above.
                timeT.setText(goodsData.createTime);

            }
        };
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // EntityWithdrawalActivity posts 10003 after a successful withdrawal, so this screen
        // closes along with it.
        if (event.getCode()== 10003){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter and adapter so this screen no longer holds them after destruction.
        mPresenter = null;
        if (mAdapter != null)
            mAdapter = null;
    }
}
