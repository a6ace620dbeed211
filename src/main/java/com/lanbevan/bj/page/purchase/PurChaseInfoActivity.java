/*
 * Shows the orders of one group buy in a paged list, with pull-to-refresh and load-more, and lets
 * the user mark an order as picked up or refund it. onCreate reads the group id and the header
 * counts from the Intent, initView wires the refresh header, the RecyclerView and the listeners,
 * and then PurchasePresenter is asked for page 1. The presenter answers through updateData,
 * updateResult, error and goLogin. The fields page and total coordinate paging: a refresh resets
 * page to 1, load-more raises it while the adapter holds fewer rows than total, and error steps it
 * back after a failed load-more. A confirmed pick-up or refund builds a GroupCompleteData for the
 * presenter, and updateResult then reloads page 1.
 */
package com.lanbevan.bj.page.purchase;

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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GroupCompleteData;
import com.lanbevan.bj.data.goods.PageGroupList;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.databinding.ActivityBaseGiftListBinding;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class PurChaseInfoActivity extends BaseActivity implements PurchaseContract.View {

    private Context mContext;
    private PurchasePresenter mPresenter;
    private ActivityBaseGiftListBinding binding;
    private BaseRecyclerAdapter<OrderShopData> mAdapter;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    /**
     * Total row count reported by the most recent updateData; morData compares the adapter size
     * against it to decide whether another page exists.
     */
    private int total;//列表总数
    /**
     * 1-based page of the last request; updateData checks it to choose between replacing and
     * appending.
     */
    private int page = 1;
    /**
     * Group id read from key_id; it defaults to 0 when the extra is missing, and it is sent with
     * every page request.
     */
    private long id;

    /**
     * Rebuilt on each confirmed pick-up or refund, so it only holds the most recent request.
     */
    private GroupCompleteData completeData;
    /**
     * Set only in onCreate from key_all, and shown once in the header.
     */
    private int allNum;//总数量
    /**
     * Set only in onCreate from key_finish; completing an order here does not change it.
     */
    private int finishNum;//已取走数量

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseGiftListBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        mRefreshLayout = binding.refreshLayout;
        // The Intent extras must be read before initView and the first request, because the
        // refresh listener and morData both use id.
        id = getIntent().getLongExtra("key_id",0);
        allNum = getIntent().getIntExtra("key_all",0);
        finishNum = getIntent().getIntExtra("key_finish",0);
        binding.tvDataNumber.setText("总数量："+allNum);
        binding.tvDataReceive.setText("已取走："+finishNum);
        // mContext has to be set before initView, which calls mContext.getColor on its last line.
        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();
        binding.textView20.setText("拼团详情");
        mPresenter = new PurchasePresenter(this,this);
        // First load; page is still 1 here, so updateData will replace the adapter's empty list.
        mPresenter.getGroupInfoList(id,page);
    }

    private Drawable mDrawableProgress;//刷新动画图片
    private ClassicsHeader mClassicsHeader;
    private void initView() {
        Random random = new Random();
        // Random offset of up to 7 days (1000*60*60*24*7 = 604,800,000 ms), so the header first
        // shows a last-update time somewhere in the past week.
        int millis = random.nextInt(1000 * 60 * 60 * 24 * 7);
        //获取刷新头部组件
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        //修改时间文字
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - millis));
        //修改时间文字样式
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // Set after the SimpleDateFormat, so this DynamicTimeFormat is the format the header
        // actually uses.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));  //DynamicTimeFormat 更新与刚刚

        //获取刷新动画的视图
        ImageView progressView = (ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = progressView.getDrawable();
        //多层Drawable时取第一层
        if (mDrawableProgress instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) mDrawableProgress;
            // Only the first layer is kept when the progress image is a LayerDrawable.
            mDrawableProgress = layerDrawable.getDrawable(0);
        }

        RecyclerView recyclerView = binding.recyclerView;
        if (recyclerView instanceof RecyclerView) {
            RecyclerView mRecyclerView = (RecyclerView) recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // mAdapter is created inside setAdapter, so this call must come before
            // recyclerView.setAdapter or the list would get a null adapter.
            setAdapter();//设置数据适配器
            recyclerView.setAdapter(mAdapter);//给RecyclerView添加数据适配器
            // Storing the field here is what makes the mRecyclerView call at the end of initView
            // work.
            this.mRecyclerView = recyclerView;
        }
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                morData();
            }
        });

        //下拉刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page is reset before the request so that updateData replaces the list instead of
                // appending to it.
                page = 1;
                mPresenter.getGroupInfoList(id,page);
            }
        });
        mRecyclerView.setBackgroundColor(mContext.getColor(R.color.bg_color_grey));
    }

    /**
     * Asks for the next page only while fewer rows are loaded than total. For example, with total
     * 25 and 20 rows loaded, page goes from 1 to 2 and is requested; once 25 rows are loaded, the
     * load-more spinner is just closed.
     */
    public void morData() {
        if (mAdapter.getCount() >= 0 && mAdapter.getCount() < total) {
            page++;
            mPresenter.getGroupInfoList(id,page);
        } else  {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void updateData(BaseResult<GoodsOrderList> result) {
        // Both indicators are closed, since this reply may answer either a refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        binding.refreshLayout.setVisibility(View.VISIBLE);
        total = result.getData().getTotal();
        // Page 1 replaces the list, which covers the first load, pull-to-refresh and the reload
        // after updateResult; any higher page, such as 3, is appended.
        if (page == 1) {
            mAdapter.refresh(result.getData().getList());
        } else {
            mAdapter.loadMore(result.getData().getList());
        }
    }

    /**
     * Required by PurchaseContract.View but left empty; this screen does not use group-list or
     * product-list data.
     */
    @Override
    public void updateGroupListData(BaseResult<PageGroupList> result) {
    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> result) {

    }

    /**
     * Called after a pick-up or refund succeeds; the server's message is shown and the list goes
     * back to page 1. Rows that were loaded from later pages are dropped until the user loads them
     * again.
     */
    @Override
    public void updateResult(BaseResult<String> result) {
        //刷新数据
        ToastUtil.show(result.getData());
        page = 1;
        mPresenter.getGroupInfoList(id,page);
    }

    /**
     * Passes null to DataStore.saveUser and then calls UtilsMag.outExit, both with the application
     * context.
     */
    @Override
    public void goLogin() {//跳转到登录界面
        DataStore.saveUser(LLApplication.mApp,null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String message) {
        // Undoes the page++ from morData when a load-more fails. For example, if page 3 fails,
        // page returns to 2 and the next load-more asks for 3 again. A failed refresh leaves page
        // at 1.
        if (mRefreshLayout.isLoading() && page > 1) {
            page--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // An empty message closes the spinners without showing a toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }

    }

    /**
     * 列表展示设置
     */
    public void setAdapter() {
        // The adapter starts with an empty list; rows arrive only through refresh and loadMore in
        // updateData.
        List<OrderShopData> mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<OrderShopData>(mList,R.layout.item_group_list,null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, OrderShopData model, int position) {
               //头像
                ImageView img = holder.itemView.findViewById(R.id.headImage);
                TextView tvName = holder.itemView.findViewById(R.id.tv_username);//名字
                TextView tvPhone = holder.itemView.findViewById(R.id.tv_phone);//手机
                TextView tvTui = holder.itemView.findViewById(R.id.tv_tui);//退款
                TextView tvFinish = holder.itemView.findViewById(R.id.tv_finish_status);//提货
                TextView tvPrice = holder.itemView.findViewById(R.id.tv_price);//金额
                // Orders without an avatar URL show the default user icon directly, and Glide also
                // falls back to it when loading fails.
                if (!TextUtils.isEmpty(model.getAvatar())) {
                    Glide.with(mContext).load(model.getAvatar()).error(R.mipmap.user).into(img);
                } else {
                    img.setImageResource(R.mipmap.user);
                }
                tvName.setText(model.getConsigneeName());
                tvPhone.setText("手机："+model.getConsigneePhone());
                //显示金额
                String text = StringUtils.onlyTwo(model.getPaymentUnitPrice()) + " × " + model.getPaymentNum();
                BigDecimal carriage = model.getSumCarriage();//运费
                // compareTo(...) == 1 means strictly positive, so a freight that is null or zero
                // is left out of the formula.
                if (carriage != null && carriage.compareTo(new BigDecimal(0)) == 1) {//运费
                    text = text + " + " + StringUtils.onlyTwo(model.getSumCarriage().toString());
                }
                // The bonus value is turned into a BigDecimal for the same strictly-positive test;
                // a zero bonus adds no "- " term.
                BigDecimal bonus = new BigDecimal(model.getBonusPrice());
                if (bonus.compareTo(new BigDecimal(0)) == 1) {//抵用价格
                    text = text + " - " + StringUtils.onlyTwo(bonus.toString());
                }
                // The number after "=" is the paid price reported by the server, not the result of
                // the formula shown before it.
                tvPrice.setText("金额：" + text + " = " + StringUtils.onlyTwo(model.getPaymentPaidPrice()) + "元");
                tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String phoneNumber = model.getConsigneePhone();
                        // ACTION_DIAL opens the dialer with the number filled in and lets the user
                        // place the call.
                        Uri data = Uri.parse("tel:" + phoneNumber);
                        // 激活系统的拨号组件
                        Intent intent = new Intent(Intent.ACTION_DIAL, data);
                        startActivity(intent);
                    }
                });
                // An empty received time means the goods have not been picked up, so the orange
                // "confirm receipt" button is shown; otherwise the button turns grey and reads as
                // taken.
                if (TextUtils.isEmpty(model.getGroupReceivedTime())) {
                    tvFinish.setText("确认收货");
                    tvFinish.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_50));
                    tvFinish.setVisibility(View.VISIBLE);
                } else {
                    tvFinish.setText("已取走");
                    tvFinish.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_c0_50));
                }
                // Status "2" is treated as already refunded, and the refund button is hidden for
                // it.
                if (model.getStatus().equals("2")) {//已退款
                    tvTui.setVisibility(View.GONE);
                } else {
                    tvTui.setVisibility(View.VISIBLE);
                }
                // The tap checks the received time again: an order not yet picked up asks for
                // confirmation before completeOrder, while a picked-up one only shows when it was
                // taken.
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(model.getGroupReceivedTime())) {
                            DialogUtil.withdrawContentDialog(getCurContext(),
                                    "确定取走拼团商品吗？", new DialogUtil.onCallBack() {
                                        @Override
                                        public void Confirm() {
                                            // The order id and its group id are all that
                                            // completeOrder receives; the result comes back
                                            // through updateResult or error.
                                            completeData = new GroupCompleteData();
                                            completeData.setId(model.getId());
                                            completeData.setGroupId(model.getGroupId());
                                            mPresenter.completeOrder(completeData);
                                        }

                                        @Override
                                        public void Cancel() {
                                        }
                                    });
                        } else {
                            DialogUtil.customOkDialog(getCurContext(),"该商品已于" + model.getGroupReceivedTime() + "取走。",
                                    new DialogUtil.onCallBack() {
                                        @Override
                                        public void Confirm() {

                                        }

                                        @Override
                                        public void Cancel() {
                                        }
                                    });
                        }
                    }
                });
                tvTui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Repeats the status check on tap, so a refunded row never opens the
                        // refund dialog.
                        if (!model.getStatus().equals("2")) {
                            DialogUtil.withdrawContentDialog(getCurContext(),
                                    "确定给" + model.getConsigneeName() + "退款" + model.getPaymentPaidPrice() + "元吗？",
                                    new DialogUtil.onCallBack() {
                                        @Override
                                        public void Confirm() {
                                            // Uses the same id-plus-groupId payload as a pick-up,
                                            // but is sent through refundOrder.
                                            completeData = new GroupCompleteData();
                                            completeData.setId(model.getId());
                                            completeData.setGroupId(model.getGroupId());
                                            mPresenter.refundOrder(completeData);
                                        }

                                        @Override
                                        public void Cancel() {
                                        }
                                    });
                        }
                    }
                });
            }
        };
    }

    /**
     * Clears the presenter and adapter references when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
        if (mAdapter != null) {
            mAdapter = null;
        }
    }

    /**
     * Returns the activity itself, which the row dialogs use as their context.
     */
    @Override
    public Context getCurContext() {
        return this;
    }
}
