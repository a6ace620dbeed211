/*
 * Shows the shop's balance and a pageable list of income records, with a switch between all
 * records and type "9" records. On creation it asks IncomePresenter for the account summary; when
 * that arrives, updateDetail starts the first list load. After that, refreshes, filter taps and
 * load-more requests go through loadData and morData. These paths share pageNum, total and type:
 * pageNum is overwritten by the page number each response carries, and total limits how far
 * load-more goes. The withdraw button opens ShopWithdrawalActivity with the loaded account data,
 * and an event with code 10003 closes this screen.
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
import com.lanbevan.bj.utils.ToastUtil;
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

public class ShopIncomeActivity extends BaseActivity implements IncomeContract.View {

    ActivityMyshopIncomeBinding binding;
    private IncomePresenter mPresenter;
    private  Context mContext;
    /**
     * Page last requested or reported by the server. It starts at 1, so the list load chained
     * after the summary asks for page 1.
     */
    private int pageNum = 1;
    /**
     * Total record count from the latest list response; morData compares it with the adapter's row
     * count.
     */
    private int total = 0;
    /**
     * Filter sent with every list request: empty for all records, "9" when the out tab is
     * selected.
     */
    private String type = "";
    /**
     * Taken from this screen's intent and passed unchanged to ShopWithdrawalActivity.
     */
    private String status;
    /**
     * Set by updateDetail and null until the summary arrives; the withdraw button forwards
     * whatever it holds at click time.
     */
    private ShopAccountData shopAccountData;

    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<IncomeData> mAdapter;

    private RefreshLayout mRefreshLayout;
    private Drawable mDrawableProgress;
    private ClassicsHeader mClassicsHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyshopIncomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRefreshLayout = binding.refreshLayout;
        status = getIntent().getStringExtra("key_status");
        mContext = this;

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        initView();

        mPresenter = new IncomePresenter(this, this);
        // The list is not requested here. updateDetail issues the first list call once the summary
        // succeeds, so a summary answered with a non-success code never triggers the list.
        mPresenter.getShopAccount();

    }

    private void initView() {
        Random random = new Random();
        // Seeds the header's last-update label with a random moment within the past week. The
        // bound 7*24*60*60*1000 is 604,800,000 ms, which fits in an int, and nextInt returns 0 up
        // to one less than that.
        int time = random.nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - time));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This format replaces the one set on the line above, so the header shows
        // DynamicTimeFormat's output.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        ImageView progressView = (ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = progressView.getDrawable();
        // mDrawableProgress ends up holding the first layer when the progress image is a
        // LayerDrawable, and the drawable itself otherwise.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        View mRecyclerViewWrapper = binding.recyclerView;
        // The adapter is created and attached only when the bound view is a RecyclerView;
        // otherwise mAdapter stays null.
        if (mRecyclerViewWrapper instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) mRecyclerViewWrapper;
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            setAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }

        binding.tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvAll.setTextColor(mContext.getResources().getColor(R.color.text_333));
                binding.tvOut.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                // Switching the filter restarts at page 1. The response then reports page 1, which
                // makes updateListData replace the rows rather than append them.
                type = "9";
                pageNum = 1;
                loadData();
            }
        });

        binding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvOut.setTextColor(mContext.getResources().getColor(R.color.text_333));
                binding.tvAll.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                type = "";
                pageNum = 1;
                loadData();
            }
        });

        // Pull-to-refresh reloads page 1 with the current type filter.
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

        binding.tixianBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent newIntent = new Intent(mContext, ShopWithdrawalActivity.class);
                // The account summary and status are read by the withdrawal screen under these
                // same keys.
                newIntent.putExtra("key_data", shopAccountData);
                newIntent.putExtra("key_status", status);
                startActivity(newIntent);
            }
        });
        binding.tvTiqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deposit reply only shows as a toast via updateResult; the balance on screen
                // is not reloaded.
                mPresenter.depositFinance();
            }
        });
    }


    private void loadData() {
        // Resets pageNum before every request, so loadData always fetches the first page.
        pageNum = 1;
        mPresenter.getIncomeList(type, pageNum);
    }

    public void morData() {
        // Asks for the next page only while fewer rows are shown than the server's total. With
        // total 45 and 40 rows loaded, pageNum goes from 2 to 3 and the request fetches the last 5
        // rows. With 45 of 45, the load-more spinner stops at once.
        if (mAdapter.getCount() >= 0 && mAdapter.getCount() < total) {

            pageNum++;
            mPresenter.getIncomeList(type, pageNum);

        } else {
            mRefreshLayout.finishLoadMore();//没有更多数据时立刻结束加载
        }


    }
    @Override
    public void goLogin() {
        // Clears the stored user, then hands off to UtilsMag.outExit with the application
        // instance.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String error) {
        if (!TextUtils.isEmpty(error)) {
            Utils.getResponesError(error);
        }
    }

    @Override
    public void updateListData(BaseResult<PageIncomeList> result) {

        // Both indicators are closed on every successful page, whichever gesture started the
        // request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (result.getData() != null) {
            ArrayList<IncomeData> data = result.getData().getList();
            total = result.getData().getTotal();
            // pageNum is taken from the response, so paging follows what the server returned. Page
            // 1 replaces the adapter's rows; any other page appends them.
            pageNum = result.getData().getPageNum();
            if (pageNum == 1) {
                mAdapter.refresh(data);

            } else {
                mAdapter.loadMore(data);
            }
        }
    }

    @Override
    public void updateDetail(BaseResult<ShopAccountData> result) {

        // The list load is chained here, after the summary returns, and it runs even when the
        // summary data is null.
        mPresenter.getIncomeList(type, pageNum);
        if (result.getData() == null) {
            return;
        }
        binding.tvAccount.setText("￥" + result.getData().getTotalAccount());
        shopAccountData = result.getData();
        // The deposit button appears only when takeDeposit is exactly "1"; nothing here hides it
        // again.
        if (!TextUtils.isEmpty(shopAccountData.getTakeDeposit()) && shopAccountData.getTakeDeposit().equals("1")) {
            binding.tvTiqu.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void updateResult(BaseResult<String> result) {
        ToastUtil.show(result.getData());
    }
    public void setAdapter() {
        ArrayList<IncomeData> datas = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<IncomeData>(datas, R.layout.wodeqianbao_item_1, null) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, IncomeData model, int position) {
                TextView tvName = holder.itemView.findViewById(R.id.title);
                TextView tvTime = holder.itemView.findViewById(R.id.time);
                TextView tvPrice = holder.itemView.findViewById(R.id.price);

                tvName.setText(model.getTitle());
                tvTime.setText(model.getCreateTime());
                // The amount is first shown as-is, then prefixed and colored by paymentType: "0"
                // gives "-" in green, and "1" gives "+" in the main color. Any other value keeps
                // the plain amount and sets no color.
                tvPrice.setText(model.account);
                tvName.setText(model.title);
                if (model.paymentType != null && model.paymentType.equals("0")) {
                    tvPrice.setText("-" + model.account);
                    tvPrice.setTextColor(mContext.getResources().getColor(R.color.text_green));
                } else if (model.paymentType != null && model.paymentType.equals("1")) {
                    tvPrice.setText("+" + model.account);
                    tvPrice.setTextColor(mContext.getResources().getColor(R.color.bg_main));

                }
                tvTime.setText(model.createTime);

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
        // posted by ShopWithdrawalActivity after a successful withdrawal
        if (event.getCode() == 10003) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter and adapter references when the screen is destroyed.
        mPresenter = null;

        if (mAdapter != null) {
            mAdapter = null;
        }
    }

    @Override
    public Context getCurContext() {
        return this;
    }


}
