/*
 * Shows one amount column of LLLM quota records in a pull-to-refresh RecyclerView that has a
 * header row. The key_type extra picks the column: 1 frozenLllm, 2 availableLllm, 3 remainderLllm.
 * onCreate reads the type and title from the Intent, builds the list through initView and asks
 * TeamPresenter for page 1; replies come back through updateList or error. updateList removes rows
 * whose amount for the current type is "0", puts an empty LllmData at position 0 on page 1 as the
 * header, then replaces or extends the adapter's rows. loadedCount counts the raw rows, so paging
 * against the server's total is not thrown off by filtering or by the header.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lanbevan.bj.databinding.ActivityLllmQuotaListBinding;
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
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

/**
 * LLLM额度明细
 */
public class LllmQuotaActivity extends BaseActivity implements TeamContract.View {
    /**
     * Created in onCreate after initView; set to null in onDestroy.
     */
    private TeamPresenter mPresenter;
    private ActivityLllmQuotaListBinding binding;

    /**
     * Page last requested or, once a reply arrives, the page the server reported; a refresh sets
     * it back to 1.
     */
    private int pageNum = 1;
    /**
     * Server's total row count. It is 0 before the first reply, so an early load-more only closes
     * the footer.
     */
    private int total = 0;
    /** Rows received from the server so far, counted before filtering and without the header. */
    private int loadedCount = 0;
    /**
     * Selects the amount used both for filtering in updateList and for display in the adapter; it
     * defaults to 1. Any other value filters nothing and sets no header text or value visibility.
     */
    private int type = 1;
    private BaseRecyclerAdapter<LllmData> mAdapter;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLllmQuotaListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRefreshLayout = binding.refreshLayout;
        mContext = this;
        // Posts an Event with code 10013 on the RxBus, then finishes.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBusUtil.getDefault().post(new Event<>(10013));
                finish();
            }
        });
        // Read before initView and before the first request, so the adapter and the filter see the
        // right type from the first reply. A missing key_title leaves the title empty.
        type = getIntent().getIntExtra("key_type",1);
        binding.textView20.setText(getIntent().getStringExtra("key_title"));
        initView();
        mPresenter = new TeamPresenter(this, this);
        mPresenter.getLllmList(pageNum);
    }

    private void initView() {
        // random offset of up to one week
        Random rand = new Random();
        // k lies between 0 and 604,799,999 ms, so the first "last updated" time falls within the
        // past seven days.
        int k = rand.nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - k));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // Keeps the header's progress drawable, reduced to its layer at index 0 when it is a
        // LayerDrawable.
        ImageView progress = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = progress.getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        RecyclerView listView = binding.recyclerView;
        if (listView instanceof RecyclerView) {
            listView.setLayoutManager(new LinearLayoutManager(this));
            listView.setItemAnimator(new DefaultItemAnimator());
            // setAdapter creates mAdapter, so it must run before the adapter is attached.
            setAdapter();
            listView.setAdapter(mAdapter);
            mRecyclerView = listView;
        }
        // Both listeners only send requests; updateList or error closes the indicators.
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

    /**
     * loadedCount is not cleared here; the page-1 reply resets it in updateList.
     */
    private void loadData() {
        pageNum = 1;
        mPresenter.getLllmList(pageNum);
    }

    public void morData() {
        // The next page is requested only while fewer rows have been received than the server's
        // total. Otherwise the load-more footer is closed so it does not keep spinning.
        if (mAdapter.getCount() >= 0 && loadedCount < total) {
            // For example, with total 30 and 20 rows received after page 2, page 3 is requested.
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
        // Runs on every reply, so whichever indicator started the request is closed.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A reply with no data body leaves the rows, counts and page unchanged.
        if (listResult.getData() != null) {
            ArrayList<LllmData> dataList = listResult.getData().getList();
            total = listResult.getData().getTotal();
            pageNum = listResult.getData().getPageNum();
            // Page 1 restarts the count and later pages add to it. With pages of 10 rows the count
            // goes 10, 20, 30, even if filtering then hides some of those rows.
            loadedCount = (pageNum == 1 ? 0 : loadedCount) + dataList.size();
            // 不显示当前类型金额为0的
            Iterator<LllmData> it = dataList.iterator();
            while (it.hasNext()) {
                LllmData item=it.next();
                if (type == 1 && item.getFrozenLllm().equals("0")) {
                    it.remove();
                } else if (type == 2 && item.getAvailableLllm().equals("0")) {
                    it.remove();
                } else if (type == 3 && item.getRemainderLllm().equals("0")) {
                    it.remove();
                }
            }
            // The header placeholder is added after filtering, so it is never removed and always
            // sits at adapter position 0; replies for later pages get no placeholder.
            if (pageNum == 1) {
                // 第一个显示表头
                dataList.add(0, new LllmData());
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
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void error(String msg) {
        // Undoes the increment from morData after a failed load-more, so the same page is asked
        // for again; page 1 is never decremented.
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
        // The single layout item_lllm_quota holds both a header block (layout_title) and a record
        // block (layout_content); the bind code shows one of them according to position.
        mAdapter = new BaseRecyclerAdapter<LllmData>(lists, R.layout.item_lllm_quota, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, LllmData model, int position) {
                LinearLayout layout_title = holder.itemView.findViewById(R.id.layout_title);
                LinearLayout layout_content = holder.itemView.findViewById(R.id.layout_content);
                TextView tv_head = holder.itemView.findViewById(R.id.tv_head);
                TextView tv_tag = holder.itemView.findViewById(R.id.tv_tag);

                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_value = holder.itemView.findViewById(R.id.tv_value);
                TextView tv_value1 = holder.itemView.findViewById(R.id.tv_value1);
                TextView tv_value2 = holder.itemView.findViewById(R.id.tv_value2);
                // Position 0 is the header placeholder from updateList. It gets the HTML
                // description and tag for the type, then returns before any field of the
                // placeholder is read or parsed.
                if (position == 0) {
                    layout_title.setVisibility(View.VISIBLE);
                    layout_content.setVisibility(View.GONE);
                    if (type == 1) {
                        // Html.FROM_HTML_MODE_LEGACY needs API level 24 or higher.
                        tv_head.setText(Html.fromHtml(getString(R.string.frozen_lllm_desc),Html.FROM_HTML_MODE_LEGACY));
                        tv_tag.setText("冻结额度明细");
                    }else if(type == 2){
                        tv_head.setText(Html.fromHtml(getString(R.string.available_lllm_desc),Html.FROM_HTML_MODE_LEGACY));
                        tv_tag.setText("分红权益明细");
                    }else if(type == 3){
                        tv_head.setText(Html.fromHtml(getString(R.string.remainder_lllm_desc),Html.FROM_HTML_MODE_LEGACY));
                        tv_tag.setText("剩余额度明细");
                    }
                    return;
                }
                layout_title.setVisibility(View.GONE);
                layout_content.setVisibility(View.VISIBLE);
                // Only the value view that matches the type is shown, but all three views are
                // filled below whatever the type.
                if (type == 1) {
                    tv_value.setVisibility(View.VISIBLE);
                    tv_value1.setVisibility(View.GONE);
                    tv_value2.setVisibility(View.GONE);
                }else if (type == 2) {
                    tv_value.setVisibility(View.GONE);
                    tv_value1.setVisibility(View.VISIBLE);
                    tv_value2.setVisibility(View.GONE);
                }else if (type == 3) {
                    tv_value.setVisibility(View.GONE);
                    tv_value1.setVisibility(View.GONE);
                    tv_value2.setVisibility(View.VISIBLE);
                }
                // This text is replaced by the frozenLllm branches below.
                tv_value.setText(model.getPartnerLllm());
                tv_title.setText(model.getRemark());

                // Each amount is parsed with Double.parseDouble to choose its sign and colour:
                // above zero gets a "+" prefix in bg_main, below zero is shown as it is in
                // text_green, and zero uses text_666. For example, "12.5" shows "+12.5" and "-3"
                // shows "-3". Text that is not a number throws NumberFormatException.
                if(Double.parseDouble(model.getFrozenLllm())>0){
                    tv_value.setText("+" + model.getFrozenLllm());
                    tv_value.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                }else if(Double.parseDouble(model.getFrozenLllm())<0){
                    tv_value.setText(model.getFrozenLllm());
                    tv_value.setTextColor(mContext.getResources().getColor(R.color.text_green));
                }else {
                    tv_value.setText(model.getFrozenLllm());
                    tv_value.setTextColor(mContext.getResources().getColor(R.color.text_666));
                }

                // Same rule for availableLllm, shown in tv_value1.
                if(Double.parseDouble(model.getAvailableLllm())>0){
                    tv_value1.setText("+" + model.getAvailableLllm());
                    tv_value1.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                }else if(Double.parseDouble(model.getAvailableLllm())<0){
                    tv_value1.setText(model.getAvailableLllm());
                    tv_value1.setTextColor(mContext.getResources().getColor(R.color.text_green));
                }else {
                    tv_value1.setText(model.getAvailableLllm());
                    tv_value1.setTextColor(mContext.getResources().getColor(R.color.text_666));
                }

                // Same rule for remainderLllm, shown in tv_value2.
                if(Double.parseDouble(model.getRemainderLllm())>0){
                    tv_value2.setText("+" + model.getRemainderLllm());
                    tv_value2.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                }else if(Double.parseDouble(model.getRemainderLllm())<0){
                    tv_value2.setText(model.getRemainderLllm());
                    tv_value2.setTextColor(mContext.getResources().getColor(R.color.text_green));
                }else {
                    tv_value2.setText(model.getRemainderLllm());
                    tv_value2.setTextColor(mContext.getResources().getColor(R.color.text_666));
                }

                // The time view is left unchanged when createTime is null or empty.
                if (!TextUtils.isEmpty(model.getCreateTime())) {
                    String time = TimeUtil.getTimeToDate(model.getCreateTime());
                    tv_time.setText(time);
                }
            }
        };
    }
}
