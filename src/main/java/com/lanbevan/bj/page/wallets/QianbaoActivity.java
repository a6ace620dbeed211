/*
 * Wallet screen: it shows the balance and monthly figures, plus a paged list of wallet records
 * filtered by four tabs. Requests go through `WithdrawPresenter`, and results come back through
 * the `WithdrawContract.View` callbacks `updateWalletData`, `updateMonthConsume`, `updateList` and
 * `error`. The fields `page`, `type` and `isLastPage` drive the list: a tab click or
 * pull-to-refresh resets `page` to 1, and load-more increments it. Page 1 replaces the list and
 * later pages append to it. An event with code 10003 reloads only the balance.
 */
package com.lanbevan.bj.page.wallets;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.PayItem;
import com.lanbevan.bj.data.task.PayPageList;
import com.lanbevan.bj.data.user.MonthConsumeData;
import com.lanbevan.bj.data.user.TodayDealData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.user.UserWalletData;
import com.lanbevan.bj.data.user.WithdrawData;
import com.lanbevan.bj.data.user.WithdrawMsg;
import com.lanbevan.bj.databinding.ActivityWodeqianbaoBinding;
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
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class QianbaoActivity extends BaseActivity implements AdapterView.OnItemClickListener, WithdrawContract.View {

    ActivityWodeqianbaoBinding binding;
    private boolean isFirstEnter = true;
    /**
     * Filter code passed unchanged to `getWalletList`. An empty string is used for the "all" tab
     * and is the starting value.
     */
    private String type = "";
    private int total = 1;
    /**
     * 1-based page number of the last list request. `updateList` compares it with 1 to decide
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * Copied from each list response. When true, `morData` stops requesting pages and just ends
     * the load-more animation.
     */
    private boolean isLastPage;

    private BaseRecyclerAdapter<PayItem> mAdapter;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;

    private WithdrawPresenter mPresenter;
    private Context mContext;

    private UserWalletData walletData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWodeqianbaoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;

        // Empty placeholder until `updateWalletData` replaces it with the server's data.
        walletData = new UserWalletData();
        binding.chongzhiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QianbaoActivity.this, RechargeActivity.class);
                startActivity(intent);
            }
        });

        binding.tixianBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QianbaoActivity.this, WithdrawActivity.class);
                startActivity(intent);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QianbaoActivity.this.finish();
            }
        });


        // Each tab highlights only itself with `bg_main`, greys the other three, sets its type
        // code and restarts from page 1.
        binding.tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvAll.setTextColor(mContext.getResources().getColor(R.color.text_333));
                binding.tvOut.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvFenhong.setTextColor(mContext.getResources().getColor(R.color.text_333));
                binding.tvHongbao.setTextColor(mContext.getResources().getColor(R.color.text_333));

                type = "50";
                page = 1;
                loadData();
            }
        });

        binding.tvAll.setOnClickListener(new View.OnClickListener() { //全部
            @Override
            public void onClick(View v) {
                binding.tvOut.setTextColor(mContext.getResources().getColor(R.color.text_333));
                binding.tvAll.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvFenhong.setTextColor(mContext.getResources().getColor(R.color.text_333));
                binding.tvHongbao.setTextColor(mContext.getResources().getColor(R.color.text_333));

                type = "";
                page = 1;
                loadData();
            }
        });

        binding.tvFenhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvOut.setTextColor(mContext.getResources().getColor(R.color.text_333));
                binding.tvAll.setTextColor(mContext.getResources().getColor(R.color.text_333));
                binding.tvFenhong.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvHongbao.setTextColor(mContext.getResources().getColor(R.color.text_333));

                type = "5";
                page = 1;
                loadData();
            }
        });

        binding.tvHongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvOut.setTextColor(mContext.getResources().getColor(R.color.text_333));
                binding.tvAll.setTextColor(mContext.getResources().getColor(R.color.text_333));
                binding.tvFenhong.setTextColor(mContext.getResources().getColor(R.color.text_333));
                binding.tvHongbao.setTextColor(mContext.getResources().getColor(R.color.bg_main));

                type = "76";
                page = 1;
                loadData();
            }
        });

        // The `tvHongbao` tab appears only when the user's `partnerFlag` is "1".
        if ("1".equals(UserData.getInst().appUser.partnerFlag)) {
            binding.tvHongbao.setVisibility(View.VISIBLE);
        } else {
            binding.tvHongbao.setVisibility(View.GONE);
        }


        // The presenter must exist before `initView`, because the refresh listener installed there
        // calls `loadData`, which uses `mPresenter`.
        mPresenter = new WithdrawPresenter(this, this);
        initView();
        initDataInfo();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Two independent requests, answered through `updateWalletData` and `updateMonthConsume`.
     */
    private void initDataInfo() {
        mPresenter.getWalletAccount();
        mPresenter.getMonthConsume();
    }

    /**
     * Fetches `page` with the current `type`. `updateList` decides from `page` whether to replace
     * or append.
     */
    private void loadData() {
        mPresenter.getWalletList(page, type);
    }

    /**
     * `page` is advanced before the request is sent. On the last page the footer animation is
     * finished at once, so it does not keep spinning with no request pending.
     */
    public void morData() {
        if (!isLastPage) {
            page++;
            mPresenter.getWalletList(page, type);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void initView() {
        mRefreshLayout = binding.refreshLayout;
        // 604800000 ms is 7 × 24 × 3600 × 1000, so the header's "last updated" time falls at a
        // random moment within the past week.
        int times = new Random().nextInt(604800000);//随机时间（这里随机7天以内）
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - times));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        ImageView imageView = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = imageView.getDrawable();
        // When the header's progress image is layered, only its first layer is kept as the
        // progress drawable.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        View view = binding.recyclerView;
        if (view instanceof RecyclerView) {
            final RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            ArrayList<PayItem> datas = new ArrayList<>();
            // The price text gets a sign and colour from `paymentType`: "0" gives minus and green,
            // "1" and "2" give plus and `bg_main`, and "3" gives no sign and `text_333`. A null or
            // other value leaves the unsigned amount set just before.
            mAdapter = new BaseRecyclerAdapter<PayItem>(datas, R.layout.wodeqianbao_item, this) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, PayItem bank, int position) {
                    TextView title = holder.itemView.findViewById(R.id.title);
                    TextView time = holder.itemView.findViewById(R.id.time);
                    TextView price = holder.itemView.findViewById(R.id.price);
                    price.setText(bank.getAccount());
                    title.setText(bank.getTitle());
                    if (bank.getPaymentType() != null && bank.getPaymentType().equals("0")) {
                        price.setText("-" + bank.getAccount());
                        price.setTextColor(mContext.getResources().getColor(R.color.text_green));
                    } else if (bank.getPaymentType() != null && bank.getPaymentType().equals("1")) {
                        price.setText("+" + bank.getAccount());
                        price.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                    } else if (bank.getPaymentType() != null && bank.getPaymentType().equals("2")) {
                        price.setText("+" + bank.getAccount());
                        price.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                    } else if (bank.getPaymentType() != null && bank.getPaymentType().equals("3")) {
                        price.setText(bank.getAccount());
                        price.setTextColor(mContext.getResources().getColor(R.color.text_333));
                    }

                    time.setText(bank.getCreateTime());
                }
            };
            recyclerView.setAdapter(mAdapter);
            mRecyclerView = recyclerView;
        }
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes `updateList` replace the list instead of appending.
                page = 1;
                loadData();
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                morData();
            }
        });
        // Starts the refresh animation, which triggers `onRefresh` and so loads page 1 with the
        // current type.
        mRefreshLayout.autoRefresh();

        if (isFirstEnter) {
            isFirstEnter = false;
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // Only code 10003 is handled, and it refreshes just the balance, not the list or monthly
        // figures.
        if (event.getCode() == 10003) {
            mPresenter.getWalletAccount();
        }
    }

    @Override
    public void updateList(BaseResult<PayPageList> payPageListBaseResult) {
        // Both animations are finished because the response may answer either a refresh or a
        // load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        isLastPage = payPageListBaseResult.getData().isLastPage();
        if (page == 1) {
            // An empty first page clears the adapter and shows a toast. An empty later page
            // appends nothing.
            if (payPageListBaseResult.getData().getList().size() > 0) {
                mAdapter.refresh(payPageListBaseResult.getData().getList());
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.show("暂无数据");
                mAdapter.refresh(null);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mAdapter.loadMore(payPageListBaseResult.getData().getList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateWalletData(BaseResult<UserWalletData> walletDataBaseResult) {
        walletData = walletDataBaseResult.getData();
        // The balance is copied into the shared `UserData` and the user object is saved through
        // `DataStore` before the label is updated.
        UserData.getInst().account = walletData.getAccount().toString();
        DataStore.saveUserOBJ(this);

        binding.account.setText("￥" + walletData.getAccount() + "");
    }

    @Override
    public void goLogin() {
        // Clears the stored user, then leaves through `UtilsMag.outExit`.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String errMsg) {
        // Stops both animations so a failed request does not leave a spinner. The message is
        // forwarded only when it is non-empty.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(errMsg)) {
            Utils.getResponesError(errMsg);
        }

    }

    @Override
    public Context getCurContext() {
        return null;
    }

    /**
     * The withdraw-related callbacks are left empty: this screen only requests the wallet account,
     * the monthly figures and the list.
     */
    @Override
    public void updateWithdrawMsg(BaseResult<List<WithdrawMsg>> withdrawMsgBaseResult) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void updateWithdrawData(BaseResult<WithdrawData> withdrawDataBaseResult) {

    }

    @Override
    public void updateMonthConsume(BaseResult<MonthConsumeData> monthConsumeDataBaseResult) {
        MonthConsumeData monthConsumeData = monthConsumeDataBaseResult.getData();
        // Each figure is written only when present, so a missing field keeps the label's previous
        // text. `toPlainString` prints without an exponent, for example 1E+3 as "1000元".
        if (monthConsumeData != null) {
            if (monthConsumeData.getConsumeMonth() != null)
                binding.monthComsumption.setText(monthConsumeData.getConsumeMonth().toPlainString() + "元");
            if (monthConsumeData.getIncomeMonth() != null)
                binding.monthIncome.setText(monthConsumeData.getIncomeMonth().toPlainString() + "元");
            if (monthConsumeData.getAssetSum() != null)
                binding.assetValue.setText(monthConsumeData.getAssetSum().toPlainString() + "元");
        }
    }

    @Override
    public void updateData(BaseResult<OrderData> orderDataBaseResult) {

    }

    @Override
    public void updateResult(BaseResult<String> orderBaseResult) {

    }

    @Override
    public void updateMessage(BaseResult<String> withdrawMsg) {

    }

    @Override
    public void cardError(String errMsg) {

    }

    @Override
    public void updateTodayDeal(BaseResult<TodayDealData> todayDealDataBaseResult) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
