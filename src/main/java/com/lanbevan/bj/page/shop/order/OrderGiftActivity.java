/*
 * Shows the gift details of one order: onCreate reads the order id from the "key_id" extra, sets
 * up the pull-to-refresh header and an empty list adapter, then requests the gift detail.
 * Pull-to-refresh sends the same request again. A success response is stored in giftDetail, and
 * updateData writes the two counts and replaces the list rows. An expired-session code clears the
 * saved user and exits; any other code toasts the server message. Every path in the response
 * callbacks stops the refresh indicator.
 */
package com.lanbevan.bj.page.shop.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.order.OrderGiftData;
import com.lanbevan.bj.data.order.OrderGiftDetail;
import com.lanbevan.bj.databinding.ActivityBaseGiftListBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.ToastUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class OrderGiftActivity extends BaseActivity {

    private ActivityBaseGiftListBinding binding;
    private RefreshLayout mRefreshLayout;
    private Drawable mDrawableProgress;
    private ClassicsHeader mClassicsHeader;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<OrderGiftData> mAdapter;
    private Context mContext;
    /**
     * Order id from the "key_id" extra; 0 when the extra is missing, and that 0 is still sent in
     * the request.
     */
    private long id;
    /**
     * Latest successful response; null until the first success, so updateData must only run after
     * it is set.
     */
    private OrderGiftDetail giftDetail;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        binding = ActivityBaseGiftListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRefreshLayout = binding.refreshLayout;
        id = getIntent().getLongExtra("key_id", 0);
        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initView builds mAdapter, which updateData fills once the request started on the next
        // lines returns.
        initView();
        binding.textView20.setText("礼物详情");
        getDetail(id);
    }

    private void initView() {
        // 24*60*60*1000*7 = 604,800,000 ms (seven days), which still fits in an int.
        int maxHourMs = 24 * 60 * 60 * 1000 * 7;
        int randomTime = new Random().nextInt(maxHourMs);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        // The header's "last updated" time is set to a random moment between now and just under
        // seven days ago.
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - randomTime));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This format is set after the SimpleDateFormat one, so it is the format left on the
        // header.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // Takes the header's progress image; for a LayerDrawable, only its first layer is kept.
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        if (binding.recyclerView instanceof RecyclerView) {
            RecyclerView mRecyclerView = (RecyclerView) binding.recyclerView;
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // The adapter is created before the view is given it, so mAdapter is non-null by the
            // next line.
            setAdapter();
            mRecyclerView.setAdapter(mAdapter);
            this.mRecyclerView = mRecyclerView;
        }
        // Refresh reloads the whole detail from the server; there is no paging.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mRecyclerView.setBackgroundColor(mContext.getColor(R.color.bg_color_grey));
    }

    private void loadData() {
        getDetail(id);
    }

    /**
     * Stores a null user, then calls UtilsMag.outExit with the application instance.
     */
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    public void error(String msg) {
        if (!TextUtils.isEmpty(msg))
            ToastUtil.show(msg);
    }


    /**
     * The backing list starts empty; rows arrive only through mAdapter.refresh in updateData.
     */
    public void setAdapter() {
        List<OrderGiftData> mDataList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<OrderGiftData>(mDataList, R.layout.item_gift_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, OrderGiftData model, int position) {
                ImageView ivHead = holder.itemView.findViewById(R.id.headImage);
                TextView username = holder.itemView.findViewById(R.id.tv_username);
                TextView phone = holder.itemView.findViewById(R.id.tv_phone);
                TextView phone_call = holder.itemView.findViewById(R.id.tv_phone_call);
                TextView status = holder.itemView.findViewById(R.id.tv_status);
                // An empty avatar URL shows the default user image; a URL that fails to load falls
                // back to the same image through Glide's error().
                if (!TextUtils.isEmpty(model.getAvatar()))
                    Glide.with(mContext)
                            .load(model.getAvatar())
                            .error(R.mipmap.user)
                            .into(ivHead);
                else
                    ivHead.setImageResource(R.mipmap.user);
                username.setText(model.getUserName());
                phone.setText(model.getPhone());
                phone_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number already filled in; it does
                        // not place the call.
                        Intent mIntent = new Intent("android.intent.action.DIAL");
                        mIntent.setData(Uri.parse("tel:" + model.getPhone()));
                        startActivity(mIntent);
                    }
                });
                status.setText(getStatus(model.getStatus()));
            }
        };
    }

    /**
     * 状态 0待支付 1已支付待发货 2已取消退款 5已发货 6已收货 7已完成
     */
    public String getStatus(String status) {
        // Codes without a case, such as "3" or "4", return an empty string. A null status throws
        // NullPointerException because Java switches on String call hashCode.
        String stateName = "";
        switch (status) {
            case "0":
                stateName = "待支付";
                break;
            case "1":
                stateName = "已支付,待发货";
                break;
            case "5":
                stateName = "已发货";
                break;
            case "6":
                stateName = "已收货";
                break;
            case "7":
                stateName = "已完成";
                break;
            case "2":
                stateName = "已取消,退款";
                break;
        }
        return stateName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getDetail(long id) {
        // The request runs on the io scheduler, and its callbacks come back on the main thread,
        // where the views are touched.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getGiftDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderGiftDetail>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderGiftDetail> result) throws Exception {
                        // Success hands off to updateData, which stops the refresh itself; the
                        // other two branches stop it here.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            giftDetail = result.getData();
                            updateData();
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mRefreshLayout.finishRefresh();
                            // An expired session clears the saved user and exits, with no toast.
                            goLogin();
                        } else {
                            mRefreshLayout.finishRefresh();
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures that are not network errors stop the spinner but show no
                        // message.
                        mRefreshLayout.finishRefresh();
                        if (isNetWorkError)
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    public void updateData() {
        // Count plus a fixed label, e.g. a gift count of 3 gives "3份礼物".
        binding.tvDataNumber.setText(giftDetail.getGiftNum() + "份礼物");
        binding.tvDataReceive.setText(giftDetail.getReceiveNum() + "份已送达");
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Replaces the rows with the server's gift list, then redraws the whole list.
        mAdapter.refresh(giftDetail.getGiftList());
        mAdapter.notifyDataSetChanged();
    }
}
