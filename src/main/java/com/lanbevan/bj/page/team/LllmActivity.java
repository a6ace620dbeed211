/*
 * Shows a paged list of LLLM records in a pull-to-refresh RecyclerView. onCreate inflates the
 * layout, sets up the header, list and listeners through initView, then asks TeamPresenter for
 * page 1. The presenter answers through the TeamContract.View callbacks, and only updateList,
 * error and goLogin act on them here. Pull-to-refresh resets pageNum to 1, while load-more
 * advances it until the adapter holds total rows. updateList overwrites pageNum with the page the
 * server reports, and that value decides whether the rows replace or extend the list.
 */
package com.lanbevan.bj.page.team;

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
import com.lanbevan.bj.data.user.LllmData;
import com.lanbevan.bj.data.user.PageLllmList;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.data.user.UserBaseData;
import com.lanbevan.bj.data.user.UserTeamNumData;
import com.lanbevan.bj.databinding.ActivityBaseListBinding;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;
import com.lanbevan.bj.utils.TimeUtil;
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

/**
 * LLLM明细
 */
public class LllmActivity extends BaseActivity implements TeamContract.View {
    /**
     * Created in onCreate right after initView, so it exists before the user can trigger the
     * refresh or load-more listeners; set to null in onDestroy.
     */
    private TeamPresenter mPresenter;
    private ActivityBaseListBinding binding;

    /**
     * Page last requested or, once a reply arrives, the page number the server reported; it starts
     * at 1 and a refresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Total row count reported by the server. It stays 0 until the first reply, so load-more
     * before then only closes the footer.
     */
    private int total = 0;

    private int index = 0;
    private BaseRecyclerAdapter<LllmData> mAdapter;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRefreshLayout = binding.refreshLayout;
        mContext = this;

        // Posts an Event with code 10013 on the RxBus before finishing, so subscribers hear of the
        // exit before the activity goes away.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBusUtil.getDefault().post(new Event<>(10013));
                finish();
            }
        });
        initView();
        binding.textView20.setText("LLLM明细");
        mPresenter = new TeamPresenter(this, this);
        // The reply arrives later through updateList on success or error on failure.
        mPresenter.getLllmList(pageNum);
    }

    private void initView() {

        // random offset of up to one week
        Random rand = new Random();
        // k lies between 0 and 604,799,999 ms, so the header's first "last updated" time falls
        // within the past seven days.
        int k = rand.nextInt(7 * 24 * 60 * 60 * 1000);

        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - k));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // Keeps the header's progress image drawable, looked up by the library's ID; a
        // LayerDrawable is reduced to its layer at index 0.
        ImageView progress = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = progress.getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        RecyclerView listView = binding.recyclerView;
        if (listView instanceof RecyclerView) {

            listView.setLayoutManager(new LinearLayoutManager(this));
            listView.setItemAnimator(new DefaultItemAnimator());
            // setAdapter is what creates mAdapter, so it has to run before the adapter is attached
            // on the next line.
            setAdapter();
            listView.setAdapter(mAdapter);
            mRecyclerView = listView;
        }

        // Pull-down reloads page 1 and load-more asks for the next page; updateList or error then
        // closes the indicator.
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
    }

    private void loadData() {
        pageNum = 1;
        mPresenter.getLllmList(pageNum);
    }

    public void morData() {
        // The next page is requested only while the adapter holds fewer rows than total. For
        // example, with total 25 and 20 rows shown, page pageNum+1 is requested; with 25 rows
        // shown, the footer is closed instead.
        if (mAdapter.getCount() >= 0 && mAdapter.getCount() < total) {
            pageNum = pageNum + 1;
            mPresenter.getLllmList(pageNum);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void updateData(BaseResult<ArrayList<RecommendData>> dataResult) {

    }

    @Override
    public void updateList(BaseResult<PageLllmList> listResult) {
        // Both finish calls run on every reply, so whichever of refresh or load-more started the
        // request stops its indicator.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A reply with no data body leaves the rows, total and pageNum as they were.
        if (listResult.getData() != null) {
            ArrayList<LllmData> dataList = listResult.getData().getList();
            total = listResult.getData().getTotal();
            // pageNum now follows the server: a reply for page 1 replaces the adapter's rows, and
            // any other page appends to them.
            pageNum = listResult.getData().getPageNum();
            if (pageNum == 1) {
                mAdapter.refresh(dataList);
            } else {
                mAdapter.loadMore(dataList);
            }
        }
    }

    @Override
    public void updateTeamNum(BaseResult<UserTeamNumData> dataResult) {

    }

    @Override
    public void updateResultData(BaseResult<UserBaseData> dataResult) {

    }

    @Override
    public void goLogin() {
        // Saves a null user to clear the stored login, then calls UtilsMag.outExit with the
        // application context.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void error(String msg) {
        // Undoes the increment from morData when a load-more fails, so the next load-more asks for
        // the same page again. For example, a failed request for page 3 leaves pageNum at 2; page
        // 1 is never decremented.
        if (mRefreshLayout.isLoading() && pageNum > 1) {
            pageNum--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A null or empty message is not shown.
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    public void setAdapter() {
        ArrayList<LllmData> lists = new ArrayList<>();
        // Starts empty and binds each LllmData with item_team_lllm, showing the remark as the
        // title and partnerLllm as the value.
        mAdapter = new BaseRecyclerAdapter<LllmData>(lists, R.layout.item_team_lllm, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, LllmData model, int position) {
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_value = holder.itemView.findViewById(R.id.tv_value);
                // Every branch below sets the value text again.
                tv_value.setText(model.getPartnerLllm());
                tv_title.setText(model.getRemark());

                // The flag picks the sign and colour. "增加" adds a "+" prefix in bg_main, "减少"
                // shows the value as it is in text_green, and any other flag adds a "+" prefix in
                // text_666. A null flag throws NullPointerException at equals.
                if (model.getFlag().equals("增加")) {
                    tv_value.setText("+" + model.getPartnerLllm());
                    tv_value.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                } else if (model.getFlag().equals("减少")) {
                    tv_value.setText(model.getPartnerLllm());
                    tv_value.setTextColor(mContext.getResources().getColor(R.color.text_green));
                } else {
                    tv_value.setText("+" + model.getPartnerLllm());
                    tv_value.setTextColor(mContext.getResources().getColor(R.color.text_666));
                }
                // The time view is left untouched when createTime is null or empty.
                if (!TextUtils.isEmpty(model.getCreateTime())) {
                    String time = TimeUtil.getTimeToDate(model.getCreateTime());
                    tv_time.setText(time);
                }
            }
        };
    }
}
