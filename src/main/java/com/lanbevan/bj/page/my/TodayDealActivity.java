/*
 * Shows the list of today's deals. At creation and on each pull-to-refresh it asks MyPresenter for
 * the day's deal data and loads the returned detail list into a RecyclerView adapter. It
 * implements the whole MyContract.View, but only updateTodayDeal, error and goLogin do anything,
 * since this screen only requests getTodayDeal. A successful or rejected response ends the refresh
 * animation through one of those two callbacks. onCreate must bind the layout and set
 * mRefreshLayout before initView, and must create the presenter before the first getListData.
 */
package com.lanbevan.bj.page.my;

import android.content.Context;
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
import com.lanbevan.bj.data.order.OrderNumberData;
import com.lanbevan.bj.data.task.AdNumData;
import com.lanbevan.bj.data.task.TaskNumberData;
import com.lanbevan.bj.data.user.AppUser;
import com.lanbevan.bj.data.user.LllmData;
import com.lanbevan.bj.data.user.NoticeData;
import com.lanbevan.bj.data.user.TodayDealData;
import com.lanbevan.bj.data.user.TodayIncomeData;
import com.lanbevan.bj.data.user.UserPermitData;
import com.lanbevan.bj.data.user.UserWalletData;
import com.lanbevan.bj.databinding.ActivityTodayListBinding;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class TodayDealActivity extends BaseActivity implements MyContract.View{

    private ActivityTodayListBinding binding;
    //刷新控件
    private RefreshLayout mRefreshLayout;
    //经典头部
    private ClassicsHeader mClassicsHeader;
    //RecyclerView
    private RecyclerView mRecyclerView;

    //刷新Drawable
    private Drawable mDrawableProgress;
    //Adapter
    private BaseRecyclerAdapter<TodayIncomeData> mAdapter;

    private Context mContext;
    private MyPresenter mPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTodayListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRefreshLayout = binding.refreshLayout;
        mContext = this;

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an Event with code 10013 on the RxBus before finishing, so subscribers
                // elsewhere receive it before this screen closes.
                RxBusUtil.getDefault().post(new Event<>(10013));
                finish();
            }
        });

        // initView reads mRefreshLayout, so the assignment above must come first. It also creates
        // the adapter that later responses are refreshed into.
        initView();

        binding.textView20.setText("今日成交");

        // The activity is both the context and the view, so presenter results come back to the
        // overrides below.
        mPresenter = new MyPresenter(this,this);

        getListData();
    }

    private void initView() {
        // A random offset below seven days in milliseconds (7*24*60*60*1000 = 604,800,000)
        // back-dates the header's last-update time to some moment within the past week. The second
        // setTimeFormat call below replaces the SimpleDateFormat set just before it.
        int angle = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        //获取刷新头部控件
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        //直接设置最后更新时间
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - angle));
        //设置更新时间格式化工具
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        //设置动态时间格式化工具
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        //获取刷新图标
        ImageView progress = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = progress.getDrawable();
        // When the progress image is a LayerDrawable, only its first layer is kept.
        if ( mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        RecyclerView recyclerView = binding.recyclerView;
        if (recyclerView instanceof RecyclerView) {
            RecyclerView mView = (RecyclerView) recyclerView;
            mView.setLayoutManager(new LinearLayoutManager(this));
            mView.setItemAnimator(new DefaultItemAnimator());
            //创建Adapter
            setAdapter();
            // setAdapter must run before this line because it is what assigns mAdapter.
            mView.setAdapter(mAdapter);
            //设置RecyclerView
            mRecyclerView = mView;
        }

        //下拉刷新时重新加载
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        getListData();
    }

    /**
     * This is the single entry point for loading, used at start-up and by pull-to-refresh through
     * loadData. The result arrives later in updateTodayDeal or error.
     */
    public void getListData() {
        mPresenter.getTodayDeal();
    }

    @Override
    public void updateUserData(BaseResult<AppUser> response) {

    }

    @Override
    public void updateUserHot(BigDecimal response) {

    }

    @Override
    public void goLogin() {
        // Clears the stored user before calling UtilsMag.outExit, passing the application object
        // to both instead of this activity.
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void updateWalletData(BaseResult<UserWalletData> response) {

    }

    @Override
    public void updatePermitData(BaseResult<UserPermitData> response) {

    }

    @Override
    public void updateTaskNumberData(BaseResult<TaskNumberData> response) {

    }

    @Override
    public void updateNumberData(BaseResult<OrderNumberData> response) {

    }

    @Override
    public void updateNotice(BaseResult<ArrayList<NoticeData>> response) {

    }

    @Override
    public void updateAd(BaseResult<Integer> response, int channel) {

    }

    @Override
    public void updateAdNumber(BaseResult<AdNumData> response) {

    }

    @Override
    public void error(String msg) {
        // Closes both the refresh and the load-more indicators so a rejected request does not
        // leave a spinner running. Empty messages are not passed on.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if(!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void updateTodayDeal(BaseResult<TodayDealData> response) {
        //结束刷新
        mRefreshLayout.finishRefresh();
        //结束加载
        mRefreshLayout.finishLoadMore();
        // A null detail list leaves the current rows as they are, while a non-null list, even an
        // empty one, replaces them through refresh.
        if(response.getData().getDealDetailList() != null) {
            List<TodayIncomeData> newlist = response.getData().getDealDetailList();
            mAdapter.refresh(newlist);
        }
    }

    @Override
    public void updateInfo(BaseResult<LllmData> response) {

    }

    /**
     * 设置Adapter
     */
    public void setAdapter() {
        List<TodayIncomeData> list = new ArrayList<>();
        // Starts from an empty list with the item_today_list row layout. Rows fill only when
        // updateTodayDeal refreshes the adapter.
        mAdapter = new BaseRecyclerAdapter<TodayIncomeData>(list, R.layout.item_today_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TodayIncomeData model, int position) {


                TextView title  = holder.itemView.findViewById(R.id.tv_title);
                TextView user  = holder.itemView.findViewById(R.id.tv_user);
                TextView amount  = holder.itemView.findViewById(R.id.tv_amount);
                TextView type  = holder.itemView.findViewById(R.id.tv_type);
                TextView rate  = holder.itemView.findViewById(R.id.tv_value);

                title.setText(model.getProductTitle());
                user.setText(model.getUserName());
                amount.setText(model.getTotalPrice());
                rate.setText(model.getBrokerage());
                // Type codes "1" to "4" map to direct-referral and indirect-referral labels, with
                // 3 and 4 as the partner variants. For any other code this method sets no text on
                // the type view.
                if(model.getType().equals("1")) {
                    type.setText("直推");
                }else if(model.getType().equals("2")) {
                    type.setText("间推");
                }else if(model.getType().equals("3")) {
                    type.setText("直推合伙人");
                }else if(model.getType().equals("4")) {
                    type.setText("间推合伙人");
                }

            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the presenter and adapter references after the base teardown. The null checks only
        // guard the assignments.
        if (mPresenter != null) {
            mPresenter = null;
        }
        if (mAdapter != null) {
            mAdapter = null;
        }
    }
}
