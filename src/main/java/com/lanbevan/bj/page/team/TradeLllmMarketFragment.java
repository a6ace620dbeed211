/*
 * Shows the market's sale listings in a RecyclerView inside a pull-to-refresh layout, with a buy
 * button on each row. The list is requested on resume, on pull-down, on load-more, when the
 * activity calls onRefresh and after a string result, and each list reply replaces the adapter
 * contents in updateList. Confirming a purchase dialog calls buyLllm, and an order reply opens the
 * payment screen. pageNum and total gate load-more, and error rolls back a page that failed to
 * load.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;
import android.content.Intent;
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
import com.lanbevan.bj.dailog.PurchaseLllmDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.user.SaleLllmData;
import com.lanbevan.bj.databinding.FragmentTradeLllmMarketBinding;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.utils.DynamicTimeFormat;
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

public class TradeLllmMarketFragment extends BaseFragment implements TradeLllmContract.View {

    private RecyclerView mRecyclerView;
    private ClassicsHeader mClassicsHeader;
    private RefreshLayout mRefreshLayout;
    private FragmentTradeLllmMarketBinding binding;
    private BaseRecyclerAdapter<SaleLllmData> mAdapter;
    private TradeLllmPresenter mPresenter;
    private Context mContext;
    /**
     * Sent with every list request from this fragment.
     */
    private String saleType = "1";
    /**
     * When the header's progress image is a LayerDrawable, this holds only its first layer.
     */
    private Drawable mDrawableProgress;

    @Override
    public View initView(LayoutInflater inflater) {
        binding = FragmentTradeLllmMarketBinding.inflate(getLayoutInflater());
        mRefreshLayout = binding.refreshLayout;
        mContext = getActivity();
        initView();
        // Created after initView, and the listeners set there only reach mPresenter when the user
        // pulls, scrolls or taps.
        mPresenter = new TradeLllmPresenter(getActivity(), this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getSaleLllmList(saleType);
    }

    /**
     * Called by the activity on a tab switch and after publishing. Unlike loadData, it leaves
     * pageNum unchanged.
     */
    public void onRefresh() {
        mPresenter.getSaleLllmList(saleType);
    }

    private void initView() {
        Random rnd = new Random();
        // Picks a random offset under one week: 1000*60*60*24*7 = 604,800,000 ms, which still fits
        // in an int, so the shown time falls between now and seven days ago.
        int plus = rnd.nextInt(1000 * 60 * 60 * 24 * 7);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - plus));//模拟更新时间
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));//修改时间显示格式

        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {//修改进度图标
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        RecyclerView contentLayout = binding.recyclerView;
        if (contentLayout instanceof RecyclerView) {
            RecyclerView listView = (RecyclerView) contentLayout;
            listView.setLayoutManager(new LinearLayoutManager(getActivity()));
            listView.setItemAnimator(new DefaultItemAnimator());
            // Must run before listView.setAdapter, because it is what creates mAdapter.
            setAdapter();
            listView.setAdapter(mAdapter);
            mRecyclerView = listView;
        }

        //下拉刷新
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
        // A pull-down always starts again from page 1.
        pageNum = 1;
        mPresenter.getSaleLllmList(saleType);
    }

    private int pageNum = 1;
    private int total = 0;

    public void morData() {
        // Requests more only while fewer rows are shown than total. For example, with 20 rows and
        // a total of 35, pageNum goes up and a request is sent; with 35 rows and a total of 35,
        // the footer is just closed.
        if (mAdapter.getCount() >= 0 && mAdapter.getCount() < total) {
            pageNum++;
            mPresenter.getSaleLllmList(saleType);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public Context getCurContext() {
        return getActivity();
    }

    /**
     * After a string result, starts again from page 1 and reloads the list.
     */
    @Override
    public void updateResultData(BaseResult<String> resultData) {
        pageNum = 1;
        mPresenter.getSaleLllmList(saleType);
    }

    @Override
    public void updateResultData1(BaseResult<String> resultData) {

    }

    @Override
    public void updateData(BaseResult<SaleLllmData> resultData) {

    }

    @Override
    public void updateList(BaseResult<ArrayList<SaleLllmData>> resultData) {
        // Finishes both gestures, so whichever one started the request stops its spinner.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A reply with null data keeps the rows already shown.
        if (resultData.getData() != null) {
            ArrayList<SaleLllmData> beans = resultData.getData();
            mAdapter.refresh(beans);
        }

    }

    @Override
    public void updateMyList(BaseResult<ArrayList<SaleLllmData>> resultData) {

    }

    @Override
    public void updateOrderData(BaseResult<OrderData> resultData) {
        // Passes the order's outTradeNo and id, plus the type tag "lllm", to OrderPayActivity.
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("key_outTradeNo", resultData.getData().getOutTradeNo());
        intent.putExtra("key_id", resultData.getData().getId());
        intent.putExtra("key_type", "lllm");
        startActivity(intent);
    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String error) {
        // When load-more fails, the page counter is stepped back (3 becomes 2, for example) so the
        // next attempt asks for the same page again. A failure on page 1 leaves it at 1.
        if (mRefreshLayout.isLoading() && pageNum > 1) {
            pageNum--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(error)) {
            Utils.getResponesError(error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }


    public void setAdapter() {
        ArrayList<SaleLllmData> sc = new ArrayList<>();
        // Starts with an empty list and the item_trade_lllm row layout. Rows are filled in as list
        // replies arrive.
        mAdapter = new BaseRecyclerAdapter<SaleLllmData>(sc, R.layout.item_trade_lllm, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SaleLllmData model, int position) {
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
                TextView tv_number = holder.itemView.findViewById(R.id.tv_number);
                TextView tv_purchase = holder.itemView.findViewById(R.id.tv_purchase);
                // A null model leaves the price and count views showing their previous text.
                if (model != null) {
                    tv_price.setText(model.getSalePrice().toPlainString());
                    tv_number.setText(model.getSaleNum() + "");
                }
                tv_purchase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog gets the listing's id as a long, along with its price and
                        // quantity. On confirm it hands an id back, and buyLllm sends it; the
                        // reply arrives through this fragment's View callbacks.
                        new PurchaseLllmDialog(mContext, model.getId().longValue(), model.getSalePrice(), model.getSaleNum(), new PurchaseLllmDialog.OnCloseListener() {
                            @Override
                            public void onConfirmClick(long id) {
                                mPresenter.buyLllm(id);
                            }
                        }).show();
                    }
                });
            }
        };
    }
}
