/*
 * Lists the user's own sale orders of type "0" in a pull-to-refresh list with two tabs: current
 * orders, fetched in one request, and history, fetched page by page. Pull-down refresh, resume and
 * the tab clicks all go to the presenter, which answers through updateMyList or error. The shared
 * fields isHistory and pageNum decide which request is sent, whether a reply replaces or extends
 * the list, and how each row is drawn. A row's cancel button asks for confirmation, and the
 * success callback reloads the current list and refreshes the host activity.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.user.SaleLllmData;
import com.lanbevan.bj.databinding.FragmentMyPurchaseLllmBinding;
import com.lanbevan.bj.utils.DynamicTimeFormat;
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

/**
 *我的认购
 */
public class MyPurchaseLllmFragment extends BaseFragment implements TradeLllmContract.View {
    private RecyclerView mRecyclerView;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    private RefreshLayout mRefreshLayout ;
    private BaseRecyclerAdapter<SaleLllmData> mAdapter;
    private TradeLllmPresenter mPresenter ;
    private FragmentMyPurchaseLllmBinding binding ;

    /**
     * Passed unchanged with every list, history and reload request made by this fragment.
     */
    private String saleType = "0" ; //0认购；1转让；
    private Context mContext ;

    @Override
    public View initView(LayoutInflater inflater) {
        // The fields are assigned before the private initView() runs, because it reads binding and
        // mRefreshLayout and its listeners later use mPresenter and mContext.
        binding = FragmentMyPurchaseLllmBinding.inflate(getLayoutInflater());
        mRefreshLayout = binding.refreshLayout ;
        mContext = getActivity();
        mPresenter = new TradeLllmPresenter(getActivity(),this);
        initView();

        return binding.getRoot();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 and keeps whichever tab isHistory currently selects.
        loadData();
    }

    /**
     * Public entry that does the same reload as a pull-down refresh.
     */
    public void onRefresh() {
        loadData();
    }
    /**
     * The history page last requested; 1 or less means the next reply replaces the list, and a
     * higher value means it is appended.
     */
    private int pageNum = 1;
    private int total = 0 ;

    private void initView(){
        Random r = new Random();
        // The bound is 7 days in milliseconds, 24*60*60*1000*7 = 604,800,000, which fits in an
        // int; the header therefore starts out showing an update time up to one week in the past.
        int i1 = r.nextInt(24 * 60 * 60 * 1000 * 7);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - i1));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        // For a layered drawable, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        final View view = binding.recyclerView;
        // setAdapter() must run before the adapter is attached, since mAdapter stays null until it
        // is built there.
        if (view instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) view;
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            setAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Load-more goes through morData, which only pages while history is shown.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                morData();
            }
        });

        // Current tab: this request carries no page number, so pageNum is reset to keep a later
        // reply from being appended.
        binding.tvTradeCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isHistory = false;
                pageNum = 1;
                mPresenter.getMySaleList(saleType);
                binding.tvTradeCurrent.setTextColor(getResources().getColor(R.color.bg_main));
                binding.tvTradeHistory.setTextColor(getResources().getColor(R.color.text_666));
            }
        });

        // History tab: starts again at page 1 so the reply replaces whatever list was shown.
        binding.tvTradeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isHistory = true ;
                pageNum = 1 ;
                mPresenter.getMySaleHistory(pageNum, saleType);
                binding.tvTradeCurrent.setTextColor(getResources().getColor(R.color.text_666));
                binding.tvTradeHistory.setTextColor(getResources().getColor(R.color.bg_main));
            }
        });

    }

    /**
     * Always restarts at page 1; isHistory picks the paged history request or the unpaged current
     * request.
     */
    private void loadData(){
        pageNum = 1;
        if (isHistory){
            mPresenter.getMySaleHistory(pageNum, saleType);
        }else {
            mPresenter.getMySaleList(saleType);
        }
    }

    /**
     * The selected tab; read by loadData, morData and every row bind to choose the request and
     * which row views are visible.
     */
    private boolean isHistory = false ;
    public void morData() {
        // Paging happens only in history mode with rows already shown; for example, 10 rows on
        // page 1 moves pageNum to 2 and requests page 2. Any other case stops the load-more
        // indicator at once, because the current list has no pages.
        if (mAdapter.getCount() > 0 && isHistory) {
            pageNum++ ;
            mPresenter.getMySaleHistory(pageNum, saleType);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public Context getCurContext() {
        return getActivity();
    }

    @Override
    public void updateOrderData(BaseResult<OrderData> modelBaseResult) {
    }

    @Override
    public void updateData(BaseResult<SaleLllmData> body) {
    }

    /**
     * Runs after a cancel succeeds: the current list is reloaded from page 1, and the host
     * activity must be a PurchaseLllmActivity or the cast throws ClassCastException.
     */
    @Override
    public void updateResultData1(BaseResult<String> body) {
        ToastUtil.show("取消成功");
        pageNum = 1 ;
        mPresenter.getMySaleList(saleType);
        ((PurchaseLllmActivity)getActivity()).onRefresh();;
    }
    @Override
    public void updateResultData(BaseResult<String> body) {
    }

    @Override
    public void updateList(BaseResult<ArrayList<SaleLllmData>> body) {
    }

    /**
     * Both indicators are stopped before the data check, so they finish even when the reply holds
     * no data; a null list leaves the rows as they were.
     */
    @Override
    public void updateMyList(BaseResult<ArrayList<SaleLllmData>> body) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (body.getData()!=null){
            ArrayList<SaleLllmData> data = body.getData();
            if (pageNum<=1){
                mAdapter.refresh(data);
            }else {
                mAdapter.loadMore(data);
            }
        }
    }

    /**
     * Clears the stored user before calling UtilsMag.outExit.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    /**
     * A failed load-more rolls the page back so the next attempt asks for the same page again; for
     * example, page 3 failing sets pageNum to 2, and the next load-more requests 3 again.
     */
    @Override
    public void error(String errorMsg) {
        if (mRefreshLayout.isLoading() && pageNum > 1) {
            pageNum--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(errorMsg)){
            Utils.getResponesError(errorMsg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null ;
    }

    /**
     * 创建适配器
     */
    public void setAdapter() {
        // Starts empty and is filled only through refresh and loadMore in updateMyList.
        final ArrayList data = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<SaleLllmData>(data, R.layout.item_my_purchase_lllm, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final SaleLllmData model, int position) {
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
                TextView tv_number = holder.itemView.findViewById(R.id.tv_number);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_cancel = holder.itemView.findViewById(R.id.tv_cancel);

                // Visibility is set on every bind from the current isHistory, so reused rows show
                // the trading time or the cancel button to match the tab.
                if (isHistory){
                    tv_time.setVisibility(View.VISIBLE);
                    tv_cancel.setVisibility(View.GONE);
                }else {
                    tv_time.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.VISIBLE);
                }
                if (model != null ) {
                    // The title follows each row's own sale type, not this fragment's saleType:
                    // "0" gives the subscription title, and any other value gives the transfer
                    // title.
                    if ("0".equals(model.getSaleType())){
                        tv_title.setText("认购订单");
                    }else {
                        tv_title.setText("转让订单");
                    }
                    tv_price.setText(model.getSalePrice().toPlainString());
                    tv_number.setText(model.getSaleNum()+"");
                    // The first space becomes a line break, so a date part and a time part are
                    // shown on two lines; an empty or null time leaves the view's earlier text in
                    // place.
                    if (!TextUtils.isEmpty(model.getTradingTime())){
                        tv_time.setText(model.getTradingTime().replaceFirst(" ", "\n"));
                    }
                }

                // The listener is attached on every bind, even while the button is hidden, and it
                // captures this bind's model, so cancel sends that row's id only after the dialog
                // is confirmed.
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.customDialog(mContext, "确认取消认购订单吗？", new DialogUtil.onCallBack() {
                            @Override
                            public void Confirm() {
                                mPresenter.cancelSellLllm(model.getId());
                            }
                            @Override
                            public void Cancel() {
                            }
                        });
                    }
                });
            }
        };
    }

}
