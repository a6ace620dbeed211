/*
 * Shows LLLM sale listings in a pull-to-refresh list and lets the user take one through a transfer
 * dialog and then a confirmation. The fragment owns a separate TradeLllmPresenter, created when
 * its view is built, and each list request sends the fixed saleType "0". Replies arrive in
 * updateList, which replaces the rows. Sale parameters come from the host activity's updateData or
 * from this fragment's own reload after a successful operation, and each transfer dialog receives
 * them.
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
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.TransferLllmDialog;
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

public class PurchaseLllmMarketFragment extends BaseFragment implements TradeLllmContract.View{

    private FragmentTradeLllmMarketBinding binding;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    private BaseRecyclerAdapter<SaleLllmData> mAdapter;

    private TradeLllmPresenter mPresenter;
    private Context mContext;
    private SaleLllmData saleLllmParam;
    /**
     * Sent unchanged with every list request.
     */
    private String saleType = "0";
    /**
     * Load-more page counter. It is reset to 1 on pull-to-refresh and after a successful
     * operation.
     */
    private int pageNum = 1;
    /**
     * Upper bound on rows; load-more continues only while the adapter holds fewer than this.
     */
    private int total = 0;

    @Override
    public View initView(LayoutInflater inflater) {

        binding = FragmentTradeLllmMarketBinding.inflate(getLayoutInflater());
        mRefreshLayout = binding.refreshLayout;
        mContext = getActivity();

        initView();

        mPresenter = new TradeLllmPresenter(getActivity(), this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is reloaded each time the fragment resumes.
        mPresenter.getSaleLllmList(saleType);
    }

    public void onRefresh(){
        mPresenter.getSaleLllmList(saleType);
    }

    private void initView(){
        Random random = new Random();
        // The offset is random and below one week (60·60·1000·24·7 = 604,800,000 ms), so the
        // header's last-update time falls within the past seven days.
        int randomTime = random.nextInt(60 * 60 * 1000 * 24 * 7);

        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - randomTime));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This replaces the SimpleDateFormat set just above, so the dynamic format is the one in
        // effect.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        ImageView imageView = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = imageView.getDrawable();
        // For a layered progress image, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable)mDrawableProgress).getDrawable(0);
        }

        View view = binding.recyclerView;
        // If the binding's view is not a RecyclerView, no adapter is created and mAdapter stays
        // null.
        if(view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            setAdapter();
            recyclerView.setAdapter(mAdapter);
            mRecyclerView = recyclerView;
        }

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
     * Pull-to-refresh restarts paging at page 1 before requesting the list.
     */
    private void loadData(){
        pageNum = 1;
        mPresenter.getSaleLllmList(saleType);
    }

    public void morData(){
        // Another page is requested only while fewer rows are shown than total. For example, 20
        // rows with total 35 moves pageNum from 1 to 2. Otherwise the load-more indicator is
        // closed at once so it doesn't keep spinning.
        if(mAdapter.getCount() >= 0 && mAdapter.getCount() < total) {
            pageNum++;
            mPresenter.getSaleLllmList(saleType);
        }else{
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public Context getCurContext() {
        return getActivity();
    }

    @Override
    public void updateResultData(BaseResult<String> result) {
        // After a successful operation, paging restarts at 1 and the sale parameters are fetched
        // again, so the transfer dialog gets fresh data.
        pageNum = 1;
        mPresenter.getSaleLllmList(saleType);
        mPresenter.getSaleLllmParam();
    }

    @Override
    public void updateResultData1(BaseResult<String> result) {

    }

    @Override
    public void updateData(BaseResult<SaleLllmData> result) {
        if(result != null) {
            saleLllmParam = result.getData();
        }
    }

    @Override
    public void updateList(BaseResult<ArrayList<SaleLllmData>> result) {
        // Both indicators are closed because this one callback answers refresh, load-more and
        // plain reloads alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if(result.getData() != null) {
            ArrayList<SaleLllmData> data = result.getData();
            // refresh replaces the rows rather than appending, and a reply with null data leaves
            // the current rows unchanged.
            mAdapter.refresh(data);
        }
    }

    @Override
    public void updateMyList(BaseResult<ArrayList<SaleLllmData>> result) {

    }

    @Override
    public void updateOrderData(BaseResult<OrderData> result) {
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("key_outTradeNo", result.getData().getOutTradeNo());
        intent.putExtra("key_id", result.getData().getId());
        intent.putExtra("key_type", "lllm");
        startActivity(intent);
    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String message) {
        // A failed load-more undoes its page step so the next attempt asks for the same page; for
        // example, 3 goes back to 2. Page 1 is never decremented.
        if (mRefreshLayout.isLoading() && pageNum > 1) {
            pageNum--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if(!TextUtils.isEmpty(message)) {
            Utils.getResponesError(message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    public void setAdapter(){
        ArrayList<SaleLllmData> models = new ArrayList<>();

        mAdapter = new BaseRecyclerAdapter<SaleLllmData>(models, R.layout.item_purchase_lllm, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final SaleLllmData model, int position) {

                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                TextView tvPrice = holder.itemView.findViewById(R.id.tv_price);
                TextView tvNumber = holder.itemView.findViewById(R.id.tv_number);
                TextView tvOperate = holder.itemView.findViewById(R.id.tv_operate);

                if(model != null) {
                    // toPlainString keeps the price out of exponent notation, so 1E+2 shows as
                    // 100.
                    tvPrice.setText(model.getSalePrice().toPlainString());
                    tvNumber.setText(model.getSaleNum() + "");
                }

                tvOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog gets the row's id, price and quantity plus the last known
                        // sale parameters, which are still null if none have arrived.
                        TransferLllmDialog dialog = new TransferLllmDialog(mContext, model.getId(), model.getSalePrice(),
                                model.getSaleNum(), saleLllmParam, new TransferLllmDialog.OnCloseListener() {
                            @Override
                            public void onConfirmClick(long outTradeNo) {
                                // A second confirmation comes between the dialog and the sale.
                                // Only Confirm calls sellLllm, with the trade number the dialog
                                // produced.
                                DialogUtil.customDialog(mContext, "确认转让认购订单吗？", new DialogUtil.onCallBack() {
                                    @Override
                                    public void Confirm() {
                                        mPresenter.sellLllm(outTradeNo);
                                    }

                                    @Override
                                    public void Cancel() {
                                    }
                                });
                            }
                        });
                        dialog.show();
                    }
                });
            }
        };
    }
}
