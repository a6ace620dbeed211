/*
 * Shows the user's own Bonus orders as a pull-to-refresh list with buy and sell tabs, and lets
 * each order be cancelled. The current tab lives in type: it is read from the key_type extra,
 * changed by tab clicks, and used by every load, dialog text and empty-state message. Loads go
 * through BonusPresenter.getMyBonusOrder and come back in updateData. A confirmed cancel calls
 * cancelOrder, and its updateCancelResult starts an auto-refresh that reloads the same tab.
 */
package com.lanbevan.bj.page.bonus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.BonusSaleData;
import com.lanbevan.bj.data.task.BonusSaleParam;
import com.lanbevan.bj.data.task.BonusTradeData;
import com.lanbevan.bj.databinding.ActivityBonusMyBinding;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/*
 * 我的拍粮记录
 * */
public class MyBonusActivity extends BaseActivity implements View.OnClickListener, BonusContract.View {
    private TextView tvBuy, tvSold;
    private int type;//0-购买拍粮记录，1-出售拍粮记录
    private Context mContext;
    private BonusPresenter mPresenter;
    private RefreshLayout mRefreshLayout;    //下啦组件
    private RecyclerView mRecyclerView;      //Recyclerview 组件
    private ClassicsHeader mClassicsHeader;  //下啦ui
    private Drawable mDrawableProgress;      //下啦图片
    private BaseRecyclerAdapter<BonusTradeData> mAdapter;
    private ActivityBonusMyBinding binding;
    private ArrayList<BonusTradeData> arrayList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBonusMyBinding.inflate(getLayoutInflater());
        // Read before the first request, so onCreate already loads the tab the caller asked for; a
        // missing extra means the buy list.
        type = getIntent().getIntExtra("key_type", 0);
        setContentView(binding.getRoot());

        mContext = this;
        tvBuy = binding.tvBuy;
        tvSold = binding.tvSold;
        binding.tvBuy.setOnClickListener(this);
        binding.tvSold.setOnClickListener(this);
        binding.back.setOnClickListener(this);

        // initView runs before the first request, so mRefreshLayout and mAdapter exist by the time
        // updateData is called.
        initView();
        arrayList = new ArrayList<>();
        mPresenter = new BonusPresenter(mContext, this);
        mPresenter.getMyBonusOrder(type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy:
                // Acts only on a real tab change, so tapping the tab already shown does not start
                // another load.
                if (type != 0) {
                    type = 0;
                    setCheckTextView();
                    mPresenter.getMyBonusOrder(type);
                }
                break;
            case R.id.tv_sold:
                if (type != 1) {
                    type = 1;
                    setCheckTextView();
                    mPresenter.getMyBonusOrder(type);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Highlights the active tab with bg_main and greys the other with text_666; any type other
     * than 0 counts as the sell tab.
     */
    private void setCheckTextView() {
        if (type == 0) {
            tvBuy.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            tvSold.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
        } else {
            tvBuy.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            tvSold.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
        }
    }


    private void loadData() {
        mPresenter.getMyBonusOrder(type);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    public void initView() {
        mRefreshLayout = binding.refreshLayout;
        Random rand = new Random();
        // The bound is one week in milliseconds, 1000*60*60*24*7 = 604,800,000, which fits in an
        // int. The header therefore shows a last update between now and just under seven days ago.
        final int rand_int1 = rand.nextInt(1000 * 60 * 60 * 24 * 7);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - rand_int1));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This replaces the SimpleDateFormat set on the previous line, so only this format is
        // displayed.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));//自定义格式
        ImageView progressView = (ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = progressView.getDrawable();
        // When the progress image is a LayerDrawable, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        mRecyclerView = binding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        setAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
    }


    /**
     * Starts from an empty list; rows arrive later through mAdapter.refresh in updateData.
     */
    public void setAdapter() {
        ArrayList<BonusTradeData> models = new ArrayList<>();
        this.mAdapter = new BaseRecyclerAdapter<BonusTradeData>(models, R.layout.bonus_item_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BonusTradeData fModel, int position) {
                TextView title = holder.itemView.findViewById(R.id.typeName);
                TextView price = holder.itemView.findViewById(R.id.price);
                TextView number = holder.itemView.findViewById(R.id.number);
                Button btn_op = holder.itemView.findViewById(R.id.btn_op);

                //0-求购，1-出售
                if (fModel.getSaleType().equals("0")) {
                    title.setText("求购");
                } else {
                    title.setText("卖出");
                }
                // The price is turned into a string with + "" before StringUtils.onlyTwo, and the
                // per-unit suffix is added afterwards.
                price.setText(StringUtils.onlyTwo(fModel.getPrice() + "") + "元/个");
                number.setText(fModel.getDvalue() + "个");
                // A new listener is set on every bind, so a recycled row always cancels the item
                // it currently shows.
                btn_op.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(fModel);
                    }
                });

            }
        };
    }

    /**
     * The text depends on the current tab, not on the item's saleType; Cancel closes the dialog
     * without sending a request.
     */
    private void showDialog(final BonusTradeData bonusTradeData) {
        String content;
        if (type == 0) {
            content = "确定取消我的买单";
        } else {
            content = "确定取消我的卖单";
        }
        DialogUtil.withdrawContentDialog(mContext, content, new DialogUtil.onCallBack() {
            @Override
            public void Confirm() {
                mPresenter.cancelOrder(bonusTradeData.id);
            }

            @Override
            public void Cancel() {

            }
        });
    }

    @Override
    public Context getCurContext() {
        return mContext;
    }

    @Override
    public void updateData(BaseResult<ArrayList<BonusTradeData>> result) {
        // Ends the refresh spinner first, since this callback also completes loads started by a
        // pull or by autoRefresh.
        mRefreshLayout.finishRefresh();
        mAdapter.refresh(result.getData());
        arrayList.clear();
        arrayList = result.getData();

        // The list is made visible again on every reply, so a tab that was empty recovers once
        // data arrives. An empty list then swaps in layoutNull with a message for the current tab.
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.layoutNull.setVisibility(View.GONE);
        if (result.getData().size() == 0) {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.layoutNull.setVisibility(View.VISIBLE);
            if (type == 0) {
                binding.tvNull.setText("您当前没有买单");
            } else {
                binding.tvNull.setText("您当前没有卖单");
            }
        }
    }

    @Override
    public void updateCancelResult(BaseResult<String> result) {
        // Shows the toast and reloads only when the reply carries text; a reply with null data
        // leaves the list as it is. autoRefresh fires onRefresh, which reloads the current type
        // through loadData.
        if (result.getData() != null) {
            ToastUtil.show(result.getData());
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Both refresh and load-more are finished so the header stops spinning after a failed
        // request; a null or empty message is not shown.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    /**
     * Left empty because this screen only lists and cancels orders: it never requests prices or
     * parameters and never places a trade.
     */
    @Override
    public void updateLast(BaseResult<BonusSaleData> result) {

    }

    @Override
    public void updateParam(BaseResult<BonusSaleParam> result) {

    }

    @Override
    public void updateResult(BaseResult<OrderData> b_result, BaseResult<String> s_result) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter and adapter references when the screen is destroyed.
        this.mPresenter = null;
        if (mAdapter != null) {
            mAdapter = null;
        }
    }
}
