/*
 * Shows a paged, pull-to-refresh list of shop orders filtered by one status string, and lets the
 * user act on each order: cancel it, confirm receipt, open after-sales, cancel a return, or view
 * logistics. initView builds the views and adapter, then creates an OrderEntityPresenter and
 * requests page 1. The presenter answers through the OrderEntityContract.View callbacks
 * updateData, updateResult and error. The fields page and isLastPage are shared by the refresh and
 * load-more listeners, those callbacks and onEvent. Page 1 replaces the adapter's rows and later
 * pages append to them, while a successful action or event 10008 or 10009 reloads from page 1.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsReturnData;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.databinding.BaseOrderFragmentBinding;
import com.lanbevan.bj.page.shop.order.DeliveryPopWindow;
import com.lanbevan.bj.page.shop.order.OrderServiceActivity;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.OvalImageCartView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class OrderEntityFragment extends BaseFragment implements OrderEntityContract.View {

    /**
     * 刷新
     */
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    /**
     * 列表展示
     */
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<OrderShopData> mAdapter;
    /**
     * 进度条Drawable
     */
    private Drawable mDrawableProgress;
    private BaseOrderFragmentBinding binding;
    private PopupWindow popupWindow;
    private ClipboardManager cmb;
    /**
     * 订单状态类型
     */
    private String mStatus;
    private OrderEntityPresenter mPresenter;

    private ArrayList<OrderShopData> arrayList;
    private int page = 1;
    private boolean isLastPage;

    /**
     * The status is stored on the field and in the arguments, and every request sent by this fragment uses it.
     */
    public static OrderEntityFragment getInstance(String status) {
        OrderEntityFragment sf = new OrderEntityFragment();
        sf.mStatus = status;
        Bundle args = new Bundle();
        // The same key is read back in onCreate, so mStatus is restored when the system recreates
        // the fragment from its arguments rather than through this factory.
        args.putString("key_status", status);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        binding = BaseOrderFragmentBinding.inflate(getLayoutInflater());
        // Must run after binding is assigned, because initView() reads binding.refreshLayout and
        // binding.recyclerView.
        initView();
        arrayList = new ArrayList<>();
        mPresenter = new OrderEntityPresenter(getActivity(), this);
        // page starts at 1, so the first request fetches the first page for mStatus.
        mPresenter.getOrder(mStatus, 3, page);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the status here covers both cases: an instance built by getInstance and one
        // rebuilt by the system without the field set.
        if (getArguments() != null) {
            mStatus = getArguments().getString("key_status");
        }
    }

    private void loadData() {
        // mPresenter is null after onDestroy, so a refresh arriving then does nothing instead of
        // calling a dropped presenter.
        if (mPresenter != null) {
            page = 1;
            mPresenter.getOrder(mStatus, 3, page);
        }
    }

    public void initView() {
        cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        mRefreshLayout = binding.refreshLayout;
        Random mRandom = new Random();
        // 604,800,000 ms is seven days (7 × 86,400,000), so the header shows a fake last-update
        // time somewhere within the past week.
        int mHour = mRandom.nextInt(604_800_000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - mHour));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        ImageView mProgressView = mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = mProgressView.getDrawable();
        // When the header's progress image is layered, only its first layer is kept in
        // mDrawableProgress.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        mRecyclerView = binding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        setAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Load-more advances page before requesting, and error() steps it back if that request
        // fails, so a retry asks for the same page again.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                if (!isLastPage) {
                    page += 1;
                    mPresenter.getOrder(mStatus, 3, page);
                } else {
                    // Past the last page no request is sent, but the loading indicator must still
                    // be stopped or it would keep spinning.
                    mRefreshLayout.finishLoadMore();
                }
            }
        });

        // Tapping a row opens the order detail screen, passing the order id under "key_id".
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderEntityDetailActivity.class);
                intent.putExtra("key_id", mAdapter.get(position).getId());
                startActivity(intent);
            }
        });
    }

    public void setAdapter() {
        ArrayList<OrderShopData> mData = new ArrayList<>();
        // The adapter starts empty and receives rows only through refresh and loadMore in
        // updateData.
        mAdapter = new BaseRecyclerAdapter<OrderShopData>(mData, R.layout.order_item_entity_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, OrderShopData model, int position) {
                TextView tvOrderNo = holder.itemView.findViewById(R.id.outTradeNo);//订单编号
                TextView tvStatus = holder.itemView.findViewById(R.id.status);//订单状态
                OvalImageCartView mImg = holder.itemView.findViewById(R.id.goods_pic);//商品图片
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);//商品名称
                TextView tvStyle = holder.itemView.findViewById(R.id.tv_style);//商品型号
                TextView tvPrice = holder.itemView.findViewById(R.id.tv_price);//商品价格

                TextView tvSysMsg = holder.itemView.findViewById(R.id.tv_message_sys);//系统消息

                TextView tvCancel = holder.itemView.findViewById(R.id.tv_cancel);//取消订单
                TextView tvReceive = holder.itemView.findViewById(R.id.tv_receive);//确认收货
                TextView tvService = holder.itemView.findViewById(R.id.tv_service);

                TextView tvDeliverInfo = holder.itemView.findViewById(R.id.tv_deliver_info);//退货状态
                TextView tvDeliverNo = holder.itemView.findViewById(R.id.tv_deliverNo);//快递单号
                TextView tvCopy = holder.itemView.findViewById(R.id.tv_copy);//复制单号

                LinearLayout layoutCopy = holder.itemView.findViewById(R.id.layout_copy);
                LinearLayout layoutDelivery = holder.itemView.findViewById(R.id.layout_delivery);
                View diverViwe = holder.itemView.findViewById(R.id.divider_line);

                TextView tvServiceCancel = holder.itemView.findViewById(R.id.service_cancel);//取消售后

                // Rows are recycled, so every optional view is reset here and below before the
                // current order decides what to show, otherwise a previous order's buttons would
                // leak into this row.
                tvServiceCancel.setVisibility(View.GONE);
                tvOrderNo.setText("订单号：" + model.getOutTradeNo());//订单编号
                tvStatus.setText(getStatus(model.getStatus(), model.getStatusDetail()));//设置订单状态

                if (!TextUtils.isEmpty(model.getSysMsg())) {
                    tvSysMsg.setText(model.getSysMsg());
                    tvSysMsg.setVisibility(View.VISIBLE);
                } else {
                    tvSysMsg.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(model.getMainPicUrl())) {
                    Glide.with(getActivity()).load(model.getMainPicUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .error(R.mipmap.image_normal)
                            .centerCrop()
                            .into(mImg);
                } else {
                    mImg.setImageDrawable(null);
                }

                tvTitle.setText(model.getTitle());
                tvStyle.setText(model.getStyle());
                // Builds "￥unit × count", then adds "+ carriage" only when carriage is non-null
                // and strictly above zero (compareTo returns 1). It ends with " = ￥paid". For
                // example, count 2 with carriage 5 gives "￥… × 2+ … = ￥…", while a zero or null
                // carriage drops the middle part.
                String text = "￥" + StringUtils.onlyTwo(model.getPaymentUnitPrice()) + " × " + model.getPaymentNum();
                if (model.getSumCarriage() != null && model.getSumCarriage().compareTo(new BigDecimal(0.0)) == 1) {
                    text = text + "+ " + StringUtils.onlyTwo(model.getSumCarriage().toString());
                }

                text = text + " = ￥" + StringUtils.onlyTwo(model.getPaymentPaidPrice());

                tvPrice.setText(text);

                tvReceive.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvService.setVisibility(View.GONE);
                diverViwe.setVisibility(View.GONE);

                // The order id travels in the view's tag, and the cancel listener reads it back
                // with view.getTag() and unboxes it to long.
                tvCancel.setTag(model.getId());
                //物流信息
                if (!TextUtils.isEmpty(model.getDeliverNo())) {
                    tvDeliverNo.setText("快递单号：" + model.getDeliverNo());
                    layoutCopy.setVisibility(View.VISIBLE);
                } else {
                    tvDeliverNo.setText("");
                    layoutCopy.setVisibility(View.GONE);
                }
                //复制
                if (model.getOceanOrderId() == null) {
                    tvCopy.setVisibility(View.GONE);
                } else {
                    tvCopy.setText("查看物流");
                    tvCopy.setVisibility(View.VISIBLE);
                }

                // With an ocean order id the click opens the delivery popup; otherwise it copies
                // the tracking number and shows a confirmation message.
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (model.getOceanOrderId() == null) {
                            CopyLinkTextHelper.getInstance(getCurContext()).CopyText(model.getDeliverNo());
                            Utils.getResponesError("复制成功");
                        } else {
                            showPop(model);
                        }
                    }
                });

                // Only after-sales orders (status "8") show the return-progress line, whose text
                // comes from getDeliverStatus.
                if (model.getStatus().equals("8")) {
                    layoutDelivery.setVisibility(View.VISIBLE);
                    tvDeliverInfo.setText(getDeliverStatus(model.getStatusDetail()));
                } else {
                    layoutDelivery.setVisibility(View.GONE);
                }

                // Button rules by status. Status "1" shows cancel and receive. Status "5" shows
                // receive and a return button. Status "7" shows only the return button. Status "8"
                // shows the service button, labelled by detail code. Any other status keeps all
                // buttons hidden.
                if (model.getStatus().equals("1")) {//待发货
                    tvCancel.setVisibility(View.VISIBLE);
                    diverViwe.setVisibility(View.VISIBLE);
                    tvReceive.setVisibility(View.VISIBLE);
                } else if (model.getStatus().equals("5")) {//待收货
                    tvReceive.setVisibility(View.VISIBLE);
                    diverViwe.setVisibility(View.VISIBLE);
                    tvService.setText("退货");
                    tvService.setVisibility(View.VISIBLE);
                } else if (model.getStatus().equals("7")) {//已完成
                    tvCancel.setVisibility(View.GONE);
                    tvService.setText("退货");
                    tvService.setVisibility(View.VISIBLE);
                } else if (model.getStatus().equals("8")) {//售后
                    tvService.setVisibility(View.VISIBLE);
                    if ("82".equals(model.getStatusDetail())) {
                        tvService.setText("发货给卖家");
                    } else {
                        tvService.setText("售后详情");
                    }

                    // The cancel-return button appears only for details 81, 82 and 83; later
                    // return stages cannot be withdrawn from this list.
                    if ("81".equals(model.getStatusDetail()) || "82".equals(model.getStatusDetail()) || "83".equals(model.getStatusDetail())) {
                        tvServiceCancel.setVisibility(View.VISIBLE);
                    }
                }

                // The same service screen opens whether the label reads return, ship to seller or
                // after-sales details, using the id of the item at the bound position.
                tvService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), OrderServiceActivity.class);
                        intent.putExtra("key_id", mAdapter.get(position).getId());
                        startActivity(intent);
                    }
                });

                // Cancelling needs a confirmation dialog first; the presenter's success reply
                // comes back through updateResult, which reloads page 1.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        long orderId = (long) view.getTag();
                        DialogUtil.withdrawContentDialog(getCurContext(), "确定取消此订单？", new DialogUtil.onCallBack() {
                            @Override
                            public void Confirm() {
                                mPresenter.cancelOrder(orderId);
                            }

                            @Override
                            public void Cancel() {

                            }
                        });
                    }
                });

                // The return-cancel request carries only the order id, set on a fresh
                // GoodsReturnData.
                tvServiceCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.withdrawContentDialog(getCurContext(), "是否取消该订单的售后退货？", new DialogUtil.onCallBack() {
                            @Override
                            public void Confirm() {
                                GoodsReturnData goodsReturnData = new GoodsReturnData();
                                goodsReturnData.setOrderId(mAdapter.get(position).getId());
                                mPresenter.cancelReturn(goodsReturnData);
                            }

                            @Override
                            public void Cancel() {

                            }
                        });
                    }
                });

                // Confirming receipt passes the order id and 0 to the presenter, and the list then
                // reloads through updateResult.
                tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.withdrawContentDialog(getCurContext(), "确定收到商品，并将商品入库！", new DialogUtil.onCallBack() {
                            @Override
                            public void Confirm() {
                                mPresenter.receivedOrder(model.getId(), 0);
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

    /**
     * 售后退货状态
     */
    public String getDeliverStatus(String status) {
        // A null or empty code yields an empty string, as does any code not listed below.
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        String s = "";
        switch (status) {
            case "81":
                s = "已申请退货，待卖家同意";
                break;
            case "82":
                s = "请发货给卖家";
                break;
            case "83":
                s = "卖家已拒绝退货申请";
                break;
            case "84":
                s = "待卖家确认收货";
                break;
            case "85":
                s = "卖家已收货，拒绝退款";
                break;
            case "88":
                s = "退货成功";
                break;
            case "89":
                s = "退款失败";
                break;
        }
        return s;
    }

    /**
     * 查看物流
     */
    public void showPop(OrderShopData model) {
        // A null order is ignored. Otherwise a new popup replaces the popupWindow field on each
        // call and is shown at the bottom of this fragment's root view.
        if (model == null) {
            return;
        }
        popupWindow = new DeliveryPopWindow(getActivity(), model.getExpressCompany(), model.getDeliverNo(), model.getOceanOrderId());
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * status must be non-null, since a switch on a null String throws. Unlisted codes such as "5"
     * map to "", and "6" and "7" share one label. For "8" only details 88 and 89 get a label here;
     * other details are described by the delivery line instead.
     */
    public String getStatus(String status, String statusDetail) {
        String s = "";
        switch (status) {
            case "0":
                s = "待支付";
                break;
            case "1":
                s = "待发货";
                break;
            case "6":
            case "7"://已完成
                s = "入库成功";
                break;
            case "2"://交易关闭
                s = "交易关闭";
                break;
            case "3"://付款失败
                s = "付款失败";
                break;
            case "8"://售后
                if (!TextUtils.isEmpty(statusDetail)) {
                    if (statusDetail.equals("88")) {
                        s = "退货成功";
                    } else if (statusDetail.equals("89")) {
                        s = "退款失败";
                    }
                }
                break;
        }
        return s;
    }

    @Override
    public Context getCurContext() {
        return getContext();
    }

    @Override
    public void updateDetail(BaseResult<OrderShopData> result) {

    }

    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> result) {

    }

    @Override
    public void updateData(BaseResult<GoodsOrderList> result) {
        // Both indicators are stopped because this reply may answer either a pull-to-refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        arrayList.clear();
        // arrayList now holds just the rows of the page that was fetched, not the whole list.
        arrayList = result.getData().getList();
        isLastPage = result.getData().isLastPage();

        // Page 1 replaces all rows and toggles the empty view; later pages only append, so an
        // empty page 3 adds nothing and leaves the empty view untouched.
        if (page == 1) {
            mAdapter.refresh(arrayList);
            mAdapter.notifyDataSetChanged();
            if (arrayList.size() == 0) {
                binding.layoutNull.setVisibility(View.VISIBLE);
            } else {
                binding.layoutNull.setVisibility(View.GONE);
            }
        } else {
            mAdapter.loadMore(arrayList);
        }
    }

    @Override
    public void updateResult(BaseResult<String> result) {
        // The server's message is shown, then the list is reloaded from page 1 so cancelled,
        // received or return-changed orders show their new state.
        ToastUtil.show(result.getData());
        page = 1;
        mPresenter.getOrder(mStatus, 3, page);
    }

    @Override
    public void goLogin() {
        // Clears the stored user by saving null, then calls UtilsMag.outExit with the application
        // instance.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String error) {
        if (!TextUtils.isEmpty(error)) {
            Utils.getResponesError(error);
        }
        // Rollback happens only for a failed load-more beyond page 1. For example, a failure while
        // loading page 3 sets page back to 2, so the next load-more asks for page 3 again; a
        // failed refresh leaves page at 1.
        if (mRefreshLayout.isLoading() && page > 1) {
            page -= 1;
        }
        // Both indicators are stopped whichever request failed, so neither stays in its loading
        // state.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // Codes 10008 and 10009 both reset to page 1 and refetch; the null check skips this once
        // onDestroy has dropped the presenter.
        switch (event.getCode()) {
            case 10008:
            case 10009://刷新列表
                if (mPresenter != null) {
                    page = 1;
                    mPresenter.getOrder(mStatus, 3, page);
                }
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the presenter is what the null checks in loadData and onEvent guard against.
        mPresenter = null;
    }
}
