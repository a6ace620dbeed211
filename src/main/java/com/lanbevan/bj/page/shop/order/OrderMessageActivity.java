/*
 * Shows an order's after-sales conversation, with two tabs: the seller thread (type 1) and the
 * buyer thread (type 2). AppraisePresenter fetches each thread and reports back through the
 * AppraiseContract.View methods implemented here. updateList fills the shared adapter and toggles
 * the empty-state text. error stops the refresh indicators. updateResult handles the reply after a
 * message is sent from SendMessageDialog. Pull-to-refresh reloads the thread that type currently
 * selects. The presenter is created in onCreate after initView and set to null in onDestroy.
 */
package com.lanbevan.bj.page.shop.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lanbevan.bj.dailog.SendMessageDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsCommentData;
import com.lanbevan.bj.data.order.OrderMessageData;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.databinding.ActivityOrderMessageBinding;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class OrderMessageActivity extends BaseActivity implements AppraiseContract.View {

    private ActivityOrderMessageBinding binding;
    private RefreshLayout mRefreshLayout;
    private Drawable mDrawableProgress;
    private ClassicsHeader mClassicsHeader;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<OrderMessageData> mAdapter;
    /**
     * A new dialog is created on each send tap; updateResult dismisses whichever one this field
     * holds.
     */
    private SendMessageDialog dialog;
    private Context mContext;
    private long id;
    /**
     * 1 selects the seller thread and 2 the buyer thread. It starts at 1 to match the seller
     * request made in onCreate.
     */
    private int type = 1;
    private int total = 0;
    /**
     * Receives this activity as both context and view, and drives every request on this screen.
     */
    private AppraisePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        binding = ActivityOrderMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRefreshLayout = binding.refreshLayout;
        // A missing "key_id" extra gives 0, which is passed on to every request.
        id = getIntent().getLongExtra("key_id", 0);
        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        binding.textView20.setText("售后对话");

        // The click listeners set in initView read mPresenter only when tapped, so creating it
        // after initView works.
        mPresenter = new AppraisePresenter(OrderMessageActivity.this, this);
        // The first load uses the seller thread, matching the initial type of 1.
        mPresenter.getSellerMessage(id);
    }

    private void initView() {
        // Seven days in milliseconds (604,800,000); the header's last-update time is set to a
        // random point up to that far back.
        int maxHourMs = 24 * 60 * 60 * 1000 * 7;
        int randomTime = new Random().nextInt(maxHourMs);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - randomTime));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This format replaces the SimpleDateFormat set just before it.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        if (binding.recyclerView instanceof RecyclerView) {
            RecyclerView mRecyclerView = (RecyclerView) binding.recyclerView;
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            List<OrderMessageData> list = new ArrayList<>();
            // One adapter serves both tabs; switching tabs only swaps its rows through refresh.
            mRecyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<OrderMessageData>(list, R.layout.order_message_item, null) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, OrderMessageData model, int position) {
                    TextView description = holder.itemView.findViewById(R.id.tv_description);
                    TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                    TextView tv_reason = holder.itemView.findViewById(R.id.tv_reason);
                    TextView tv_status = holder.itemView.findViewById(R.id.tv_status);
                    // Shows gmtCreate, or createTime when gmtCreate is empty.
                    if (TextUtils.isEmpty(model.getGmtCreate()))
                        tv_time.setText(model.getCreateTime());
                    else
                        tv_time.setText(model.getGmtCreate());
                    // Each optional field sets both GONE and VISIBLE explicitly, because a
                    // recycled row would otherwise keep the previous row's visibility.
                    if (TextUtils.isEmpty(model.getOperateRemark()))
                        tv_status.setVisibility(View.GONE);
                    else {
                        tv_status.setText(model.getOperateRemark());
                        tv_status.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(model.getDescription()))
                        description.setVisibility(View.GONE);
                    else {
                        description.setText(model.getDescription());
                        description.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(model.getRejectReason()))
                        tv_reason.setVisibility(View.GONE);
                    else {
                        // A reject reason is shown after a fixed label; when it is empty the view
                        // is hidden.
                        tv_reason.setText("拒绝原因：" + model.getRejectReason());
                        tv_reason.setVisibility(View.VISIBLE);
                    }
                }
            });
            this.mRecyclerView = mRecyclerView;
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        binding.tvSeller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing. Otherwise the tab
                // switches type, recolours both tabs and fetches that thread.
                if (type != 1) {
                    type = 1;
                    setCheckTextView();
                    mPresenter.getSellerMessage(id);
                }
            }
        });
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 2) {
                    type = 2;
                    setCheckTextView();
                    mPresenter.getBuyerMessage(id);
                }
            }
        });
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new SendMessageDialog(mContext, new SendMessageDialog.OnClickListener() {
                    @Override
                    public void onClick(String s) {
                        // The outgoing message carries only the order id and the typed text.
                        OrderMessageData data = new OrderMessageData();
                        data.setOrderId(id);
                        data.setDescription(s);
                        mPresenter.sendMessage(data);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Reloads the thread for the current tab: seller when type is 1, buyer otherwise.
     */
    private void loadData() {
        if (type == 1)
            mPresenter.getSellerMessage(id);
        else
            mPresenter.getBuyerMessage(id);
    }

    @Override
    public void updateComment(BaseResult<GoodsCommentData> result) {

    }

    @Override
    public void updateDetail(BaseResult<OrderShopData> result) {

    }

    /**
     * Dismisses the dialog and toasts the result's data string. The list is refetched only when
     * the buyer tab is showing.
     */
    @Override
    public void updateResult(BaseResult<String> result) {
        dialog.dismiss();
        ToastUtil.show(result.getData());
        if (type == 2)
            mPresenter.getBuyerMessage(id);
    }

    @Override
    public void updateList(BaseResult<ArrayList<OrderMessageData>> result) {
        // Both indicators stop before the data is checked, so a null result still ends the
        // refresh.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Null data leaves the rows and empty-state text as they were. An empty list clears the
        // rows and shows tvDataNull. A non-empty seller thread shows btnSend, and this method
        // never hides it again.
        if (result.getData() != null) {
            binding.tvDataNull.setVisibility(View.GONE);
            ArrayList<OrderMessageData> resultList = result.getData();
            mAdapter.refresh(resultList);
            if (resultList.size() == 0) {
                binding.tvDataNull.setVisibility(View.VISIBLE);
            } else {
                if (type == 1)
                    binding.btnSend.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    /**
     * Stops both indicators, then passes any non-empty message to Utils.getResponesError.
     */
    @Override
    public void error(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(msg))
            Utils.getResponesError(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the presenter after super.onDestroy drops this activity's reference to it.
        mPresenter = null;
    }

    /**
     * The selected tab gets the bg_main background and the other gets text_666, following type.
     */
    private void setCheckTextView() {
        if (type == 1) {
            binding.tvSeller.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvBuy.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
        } else {
            binding.tvBuy.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvSeller.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
        }
    }

    @NonNull
    @Override
    public Context getCurContext() {
        // Gives the presenter this activity as its context.
        return this;
    }

}
