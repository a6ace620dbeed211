/*
 * Shows a paged, pull-to-refresh list of group-buy entries filtered by status, and lets the user
 * end an open group early, view delivery details, or open product, share and detail screens.
 * onCreate builds the list and presenter and asks for page 1 of status "0". The presenter answers
 * through updateGroupListData, which replaces the rows when pageNum is 1 and appends otherwise, or
 * through error, which undoes a failed page step. pageNum, status, type and total are shared
 * state: refresh, tab switches, updateResult and event 10016 all set pageNum to 1 before
 * requesting, so the reply replaces rather than appends.
 */
package com.lanbevan.bj.page.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsGroupData;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GroupCompleteData;
import com.lanbevan.bj.data.goods.PageGroupList;
import com.lanbevan.bj.databinding.ActivityPurchaseBinding;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.page.shop.order.DeliveryPopWindow;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.TimeUtil;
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

public class PurchaseActivity extends BaseActivity implements PurchaseContract.View, View.OnClickListener{

    private RefreshLayout mRefreshLayout;
    private ActivityPurchaseBinding binding;
    private ClassicsHeader mClassicsHeader;
    private BaseRecyclerAdapter<GoodsGroupData> mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * 1-based page most recently requested; updateGroupListData reads it to choose between
     * replacing and appending rows.
     */
    private int pageNum = 1;
    private Drawable mDrawableProgress;
    private Context mContext;
    /**
     * Selected tab, 0 or 1, kept in step with status ("0" or "1"), which is the value sent to the
     * presenter.
     */
    private int type=0;
    private String status="0";
    /**
     * Item count reported by the last list reply; morData compares the adapter's row count against
     * it.
     */
    private int total = 0;
    private PurchasePresenter mPresenter;
    private PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRefreshLayout=binding.refreshLayout;
        mContext=this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // initView creates mAdapter, which updateGroupListData relies on, so it runs before the
        // first request.
        initView();
        mPresenter=new PurchasePresenter(this,this);
        mPresenter.getGroupList(status,pageNum);
    }

    /**
     * Sets the refresh header's last-update time to a random point up to 7 days back
     * (1000*60*60*24*7 = 604,800,000 ms, which fits in an int). The DynamicTimeFormat set second
     * replaces the SimpleDateFormat set just before it.
     */
    private void initView(){
        Random random = new Random();
        int time = random.nextInt(1000 * 60 * 60 * 24 * 7);
        mClassicsHeader=(ClassicsHeader)mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - time));
        SimpleDateFormat format = new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA);
        mClassicsHeader.setTimeFormat(format);
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        ImageView imageView = (ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = imageView.getDrawable();
        // When the progress image is layered, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable)mDrawableProgress).getDrawable(0);
        }

        View view = binding.recyclerView;
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // setAdapter has to run first because it is what creates mAdapter.
            setAdapter();
            recyclerView.setAdapter(mAdapter);
            mRecyclerView=recyclerView;
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });


        binding.tvType1.setOnClickListener(this);
        binding.tvType2.setOnClickListener(this);

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private void loadData(){
        pageNum=1;
        mPresenter.getGroupList(status,1);
    }

    /**
     * Requests the next page only while fewer rows are shown than total: with total 25 and 20
     * rows, pageNum goes up by one (say 2 to 3) and that page is fetched; with 25 rows the
     * load-more indicator is simply closed.
     */
    public void morData(){
        if (mAdapter.getCount()>=0&&mAdapter.getCount()<total){ //有数据
            pageNum++;
            mPresenter.getGroupList(status,pageNum);
        }else { //全部加载完毕
            mRefreshLayout.finishLoadMore();
        }

    }


    /**
     * Builds the adapter over an empty list; rows arrive later through refresh or loadMore, and
     * each bind fills one group_item_list row from its GoodsGroupData.
     */
    public void setAdapter() {
        List<GoodsGroupData> mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<GoodsGroupData>(mList,R.layout.group_item_list,null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, GoodsGroupData model, int position) {
                ImageView imgView=holder.itemView.findViewById(R.id.goods_pic);
                TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
                TextView status = holder.itemView.findViewById(R.id.status);
                TextView tvEnd = holder.itemView.findViewById(R.id.tv_end);
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_style = holder.itemView.findViewById(R.id.tv_style);
                TextView tvGroupNum = holder.itemView.findViewById(R.id.tv_group_num);
                TextView tvUnit = holder.itemView.findViewById(R.id.tv_unit);
                TextView tvNum = holder.itemView.findViewById(R.id.tv_num);
                TextView tvAmount = holder.itemView.findViewById(R.id.tv_amount);
                LinearLayout layoutDeliverNo = holder.itemView.findViewById(R.id.layout_deliverNo);
                TextView tvDeliverNo = holder.itemView.findViewById(R.id.tv_deliverNo);
                TextView tvOrder = holder.itemView.findViewById(R.id.tv_order);
                LinearLayout layoutDetail = holder.itemView.findViewById(R.id.layout_detail);
                TextView tv_view = holder.itemView.findViewById(R.id.tv_view);

                // With no picture URL the image is cleared, so a recycled row does not keep the
                // previous item's picture.
                if (!TextUtils.isEmpty(model.getMainPic())) {
                    Glide.with(mContext)
                            .load(model.getMainPic())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .error(R.mipmap.image_normal)
                            .centerCrop().into(imgView);

                } else {
                    imgView.setImageDrawable(null);
                }

                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent stent = new Intent(getCurContext(), GoodsDetailActivity.class);
                        stent.putExtra("key_id",model.getProductId());
                        startActivity(stent);
                    }
                });

                // A single date is shown when the group starts and ends on the same day, otherwise
                // "start-end".
                if (model.getStartDay().equals(model.getEndDay())){
                    tvTime.setText(TimeUtil.getTimeToMMDD(model.getStartDay()));
                }else {
                    tvTime.setText(TimeUtil.getTimeToMMDD(model.getStartDay())+"-"+TimeUtil.getTimeToMMDD(model.getEndDay()));
                }

                tvTitle.setText(model.getGroupName());
                tv_style.setText(model.getStyle());

                // The early-end button is hidden first and shown only for status "0", because rows
                // are reused and would otherwise keep it from an earlier open group.
                tvEnd.setVisibility(View.GONE);
                if (model.getStatus().equals("0")){
                    status.setText("开团中");
                    tvEnd.setVisibility(View.VISIBLE);
                    status.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                }else if (model.getStatus().equals("1")){
                    status.setText("拼团成功");
                    status.setTextColor(mContext.getResources().getColor(R.color.bg_main));
                }else if (model.getStatus().equals("2")){
                    status.setText("拼团失败");
                    status.setTextColor(mContext.getResources().getColor(R.color.text_999));

                }

                tvGroupNum.setText("起拼数量："+model.getGroupNum());
                tvUnit.setText("拼团单价："+ StringUtils.deleteZero(model.getGroupUnitPrice().toString())+"元");

                tvNum.setText("已拼数量："+model.getPaySumNum());
                tvAmount.setText("成交金额："+StringUtils.deleteZero(model.getPaySumPrice().toString())+"元");

                tvOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext, PurchaseShareActivity.class);
                        intent.putExtra("key_data",model);
                        startActivity(intent);
                    }
                });

                // The delivery row is hidden when there is no tracking number and shown with it
                // otherwise.
                if (TextUtils.isEmpty(model.getDeliverNo())){
                    tvDeliverNo.setText("");
                    layoutDeliverNo.setVisibility(View.GONE);
                }else {
                    tvDeliverNo.setText("快递单号："+model.getDeliverNo());
                    layoutDeliverNo.setVisibility(View.VISIBLE);
                }

                tv_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop(model);
                    }
                });

                tvEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On confirmation only the group id is sent; the presenter's reply comes
                        // back through updateResult, which reloads page 1.
                        DialogUtil.withdrawContentDialog(getCurContext(), "确定提前结束拼团吗？", new DialogUtil.onCallBack() {
                            @Override
                            public void Confirm() {
                                GroupCompleteData data=new GroupCompleteData();
                                data.setId(model.getId());
                                mPresenter.completeGroupOrder(data);
                            }

                            @Override
                            public void Cancel() {
                            }
                        });

                    }
                });

                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext,GoodsDetailActivity.class);
                        intent.putExtra("key_id",model.getProductId());
                        startActivity(intent);
                    }
                });

                layoutDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen gets the group id together with the total paid
                        // quantity and the completed quantity.
                        Intent intent=new Intent(mContext,PurChaseInfoActivity.class);
                        intent.putExtra("key_id",model.getId());
                        intent.putExtra("key_all",model.getPaySumNum());
                        intent.putExtra("key_finish",model.getCompleteProductSumNum());
                        startActivity(intent);
                    }
                });

            }
        };

    }


    /**
     * A null group is ignored; otherwise a delivery popup with courier, tracking number and order
     * id is anchored to the bottom of the root view, and the field keeps the latest one.
     */
    public void showPop(GoodsGroupData data) {
        if (data==null){
            return;
        }
        popupWindow = new DeliveryPopWindow(this, data.getExpressCompany(), data.getDeliverNo(), data.getOceanOrderId());
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM,0,0);
    }

    /**
     * Both refresh and load-more indicators are closed before the rows change, and total is
     * updated so morData can tell whether more pages remain.
     */
    @Override
    public void updateGroupListData(BaseResult<PageGroupList> data) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        binding.refreshLayout.setVisibility(View.VISIBLE);
        total = data.getData().getTotal();
        if (pageNum == 1) {
            mAdapter.refresh(data.getData().getList());
        } else {
            mAdapter.loadMore(data.getData().getList());
        }


    }

    /**
     * Shows the returned message, then reloads page 1 of the current status so the changed group
     * shows its new state.
     */
    @Override
    public void updateResult(BaseResult<String> result) {
        ToastUtil.show(result.getData());
        pageNum = 1;
        mPresenter.getGroupList(status,1);
    }

    /**
     * Order and goods-page replies from the shared contract need no handling on this screen.
     */
    @Override
    public void updateData(BaseResult<GoodsOrderList> data) {

    }

    @Override
    public void updateListData(BaseResult<GoodsPageList> data) {

    }

    /**
     * Clears the saved user by storing null, then passes the application context to
     * UtilsMag.outExit.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);

    }

    @Override
    public void error(String error) {
        // After a failed load-more the page step is undone: if page 3 failed, pageNum drops back
        // to 2 and the next morData asks for page 3 again.
        if (mRefreshLayout.isLoading() && pageNum > 1) {
            pageNum--;
        }
        if (!TextUtils.isEmpty(error)) {
            Utils.getResponesError(error);
        }

        // Indicators are closed on every error so the list is not left spinning.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops references to the presenter and adapter when the screen is destroyed.
        mPresenter = null;
        if (mAdapter != null) {
            mAdapter = null;
        }
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // Event code 10016 reloads page 1 for the current status.
        if (event.getCode() == 10016){
            pageNum=1;
            mPresenter.getGroupList(status,1);
        }
    }

    @Override
    public void onClick(View view) {
        // A tab click acts only when it changes the selection; it updates type and status
        // together, restarts at page 1, fetches that status and restyles both tabs.
        switch (view.getId()){
            case R.id.tv_type1:
                if (type!=0){
                    type=0;
                    status="0";
                    pageNum = 1;
                    mPresenter.getGroupList("0",1);
                    setCheckTextView();
                }
                break;
            case R.id.tv_type2:
                if (type!=1){
                    type=1;
                    status="1";
                    pageNum = 1;
                    mPresenter.getGroupList("1",1);
                    setCheckTextView();
                }
                break;
        }
    }

    /**
     * The selected tab gets the main colour text and pressed background; the other gets a white
     * background and dark text.
     */
    private void setCheckTextView() {
        if (type == 0) {
            binding.tvType1.setTextColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvType1.setBackground(mContext.getResources().getDrawable(R.drawable.tag_pressed_bg));
            binding.tvType2.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            binding.tvType2.setTextColor(mContext.getResources().getColor(R.color.text_333));

        } else if (type == 1) {
            binding.tvType2.setTextColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvType2.setBackground(mContext.getResources().getDrawable(R.drawable.tag_pressed_bg));
            binding.tvType1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            binding.tvType1.setTextColor(mContext.getResources().getColor(R.color.text_333));
        }
    }

    /**
     * Returns the activity itself, used for intents and dialogs.
     */
    @Override
    public Context getCurContext() {
        return this;
    }
}
