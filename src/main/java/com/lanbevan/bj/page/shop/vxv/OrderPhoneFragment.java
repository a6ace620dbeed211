/*
 * Shows one status tab of phone orders as a paged, pull-to-refresh list, and lets the user accept
 * or cancel an order, dial the consignee and open order, goods or delivery details. The fragment
 * creates an OrderPresenter and asks it for orderType 3 orders of its status. The presenter
 * answers through updateData, updateResult, error or goLogin. The fields page, isLastPage and
 * isLoadingMore are shared between the refresh listeners and those callbacks. A refresh, a
 * successful accept or cancel, or event-bus codes 10008 and 10009 all reset to page 1 and replace
 * the rows, while load-more raises page and appends rows.
 */
package com.lanbevan.bj.page.shop.vxv;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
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
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.databinding.BaseOrderFragmentBinding;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.page.shop.order.DeliveryPopWindow;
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

public class OrderPhoneFragment extends BaseFragment implements OrderContract.View {
    private OrderPresenter mPresenter;
    private String mStatus;
    private BaseOrderFragmentBinding binding;
    private BaseRecyclerAdapter<OrderShopData> mAdapter;
    private PopupWindow popupWindow;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private RecyclerView mRecyclerView;
    private Drawable mDrawableProgress;
    private ArrayList<OrderShopData> arrayList;
    /**
     * One-based page of the latest request. Load-more raises it before the call, and error()
     * lowers it again if that call fails.
     */
    private int page = 1; //当前页
    /**
     * Copied from each response. While it is true, load-more sends no request and only closes its
     * indicator.
     */
    private boolean isLastPage;
    /**
     * True only between a load-more request and its response or error, so that error() knows
     * whether page must be rolled back.
     */
    private boolean isLoadingMore;

    public static OrderPhoneFragment getInstance(String status) {
        OrderPhoneFragment sf = new OrderPhoneFragment();
        // Kept in a field and passed unchanged to every getPhoneOrder call as the list filter.
        sf.mStatus = status;
        return sf;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // The binding must be assigned before initView() runs, because initView reads
        // refreshLayout and recyclerView from it.
        binding = BaseOrderFragmentBinding.inflate(getLayoutInflater());
        initView();
        arrayList = new ArrayList<>();
        mPresenter = new OrderPresenter(getActivity(), this);
        // The first request always asks for page 1, since page starts at 1; its answer arrives in
        // updateData.
        mPresenter.getPhoneOrder(mStatus, 3, page);
        return binding.getRoot();
    }

    private ClipboardManager cmb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pull-to-refresh path. Resetting page makes updateData replace the rows instead of appending
     * them. It does nothing once onDestroy has cleared the presenter.
     */
    private void loadData() {
        if (mPresenter != null) {
            page = 1;
            mPresenter.getPhoneOrder(mStatus, 3, 1);
        }
    }

    public void initView() {
        cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        mRefreshLayout = binding.refreshLayout;
        Random random = new Random();
        // 7*24*60*60*1000 = 604,800,000 ms, which fits in an int. The header therefore starts with
        // a random "last updated" moment within the past seven days.
        int nextInt = random.nextInt(7 * 24 * 60 * 60 * 1000); //7天之内
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - nextInt));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        Drawable drawable = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        mDrawableProgress = drawable;
        // When the header's progress image is a LayerDrawable, only its first layer is kept in
        // mDrawableProgress.
        if (drawable instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) drawable).getDrawable(0);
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
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!isLastPage) {
                    // Example: on page 2 with more pages left, page becomes 3 and page 3 is
                    // requested; if that fails, error() sets page back to 2.
                    page++;
                    isLoadingMore = true;
                    mPresenter.getPhoneOrder(mStatus, 3, page);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), OrderPhoneDetailActivity.class);
                // Position i indexes the adapter's current rows, so the detail screen receives
                // that order's id under key_id.
                intent.putExtra("key_id", mAdapter.get(i).getId());
                startActivity(intent);
            }
        });
    }

    public void setAdapter() {
        // The adapter starts with an empty list and is filled later by updateData through refresh
        // or loadMore.
        ArrayList<OrderShopData> arrayList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<OrderShopData>(arrayList,
                R.layout.order_phone_item_list, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final OrderShopData item, int position) {
                TextView outTradeNo = holder.itemView.findViewById(R.id.outTradeNo);
                TextView status = holder.itemView.findViewById(R.id.status);
                OvalImageCartView goods_pic = holder.itemView.findViewById(R.id.goods_pic);
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_style = holder.itemView.findViewById(R.id.tv_style);

                TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
                TextView tv_address = holder.itemView.findViewById(R.id.tv_address);
                TextView tv_message_sys = holder.itemView.findViewById(R.id.tv_message_sys);
                TextView tv_cancel = holder.itemView.findViewById(R.id.tv_cancel);
                TextView tv_next = holder.itemView.findViewById(R.id.tv_next);
                TextView tv_deliverNo = holder.itemView.findViewById(R.id.tv_deliverNo);
                TextView tv_copy = holder.itemView.findViewById(R.id.tv_copy);
                LinearLayout layout_copy = holder.itemView.findViewById(R.id.layout_copy);
                View divider_line = holder.itemView.findViewById(R.id.divider_line);
                outTradeNo.setText("订单号：" + item.getOutTradeNo());
                // The label depends on the status code, the detail status and whether a delivery
                // number exists; see getStatus.
                status.setText(getStatus(item.getStatus(), item.getStatusDetail(), item.getDeliverNo()));
                if (!TextUtils.isEmpty(item.getSysMsg())) {
                    tv_message_sys.setText(item.getSysMsg());
                    tv_message_sys.setVisibility(View.VISIBLE);
                } else {
                    tv_message_sys.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getMainPicUrl())) {
                    Glide.with(getActivity())
                            .load(item.getMainPicUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .error(R.mipmap.image_normal)
                            .centerCrop()
                            .into(goods_pic);
                } else {
                    // Clearing the picture stops a recycled row from showing the previous order's
                    // image.
                    goods_pic.setImageDrawable(null);
                }
                goods_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getCurContext(), GoodsDetailActivity.class);
                        intent.putExtra("key_id", item.getProductId());
                        startActivity(intent);
                    }
                });
                tv_title.setText(item.getTitle());
                tv_style.setText(item.getStyle());
                tv_address.setText(item.getConsigneeName() + " " + item.getConsigneePhone());
                // The phone number is stored as the view's tag so that the dial handler below can
                // read it back at click time.
                tv_address.setTag(item.getConsigneePhone());

                // The price line is built as unit price × count, then "+ carriage" only when the
                // carriage is non-null and greater than 0, then "- bonus" only when the bonus is
                // greater than 0, then " = paid". For example, a count of 2, carriage 0 and bonus
                // 3 gives "<unit> × 2- <bonus> = <paid>", with each amount passed through
                // StringUtils.onlyTwo. compareTo == 1 means strictly greater.
                String price = StringUtils.onlyTwo(item.getPaymentUnitPrice()) + " × " + item.getPaymentNum();
                if (item.getSumCarriage() != null && item.getSumCarriage().compareTo(new BigDecimal("0")) == 1) { //大于0
                    price += "+ " + StringUtils.onlyTwo(item.getSumCarriage().toString());
                }
                BigDecimal bonus = new BigDecimal(item.getBonusPrice());
                if (bonus.compareTo(new BigDecimal("0")) == 1) { //大于0
                    price += "- " + StringUtils.onlyTwo(bonus.toString());
                }
                tv_price.setText(price + " = " + StringUtils.onlyTwo(item.getPaymentPaidPrice()));
                // Rows are recycled, so the action buttons and divider are hidden first. The
                // status checks below turn back on only the ones this order needs; otherwise a row
                // would keep the previous order's buttons.
                tv_next.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                divider_line.setVisibility(View.GONE);
                // The handlers read these tags back with a (long) cast, so the boxed value must be
                // a Long.
                tv_cancel.setTag(item.getId());
                tv_next.setTag(item.getId());

                // With no delivery number, the whole copy row is hidden and the number text is
                // blanked.
                if (TextUtils.isEmpty(item.getDeliverNo())) {
                    tv_deliverNo.setText("");
                    layout_copy.setVisibility(View.GONE);
                } else {
                    tv_deliverNo.setText("快递单号：" + item.getDeliverNo());
                    layout_copy.setVisibility(View.VISIBLE);
                }

                // When an ocean order id exists, the button is labelled 查看物流 and its click opens
                // the delivery popup through showPop; otherwise the button is hidden.
                if (item.getOceanOrderId() == null) {
                    tv_copy.setVisibility(View.GONE);
                } else {
                    tv_copy.setText("查看物流");
                    tv_copy.setVisibility(View.VISIBLE);
                }
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The branch is chosen at click time from the same item that the row was
                        // bound with.
                        if (item.getOceanOrderId() == null) {
                            CopyLinkTextHelper.getInstance(getCurContext()).CopyText(item.getDeliverNo());
                            Utils.getResponesError("复制成功");
                        } else {
                            //供应商发货
                            showPop(item);
                        }
                    }
                });

                //待接单 已发货 已收货状态 取消按钮
                if (item.getStatus().equals("1") || item.getStatus().equals("5") || item.getStatus().equals("6")) {
                    // The divider is shown whenever at least one action button is visible; status
                    // 1 also gets the accept button below.
                    tv_cancel.setVisibility(View.VISIBLE);
                    divider_line.setVisibility(View.VISIBLE);
                }
                //待接单接单按钮
                if (item.getStatus().equals("1")) {
                    tv_next.setVisibility(View.VISIBLE);
                    divider_line.setVisibility(View.VISIBLE);
                }
                //订单取消
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The id comes from the tag at click time. The cancel request is sent only
                        // from the dialog's Confirm, and a success reaches updateResult, which
                        // reloads page 1.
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
                //点击拨打电话
                tv_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String data = (String) view.getTag();
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data));
                        startActivity(intent);
                    }
                });
                //接单
                tv_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //待接单
                        long orderId = (long) view.getTag();
                        DialogUtil.withdrawContentDialog(getCurContext(), "确定接单？", new DialogUtil.onCallBack() {
                            @Override
                            public void Confirm() {
                                // On success the presenter calls updateResult, which shows the
                                // server message and reloads from page 1.
                                mPresenter.orderConfirm(orderId);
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

    public void showPop(OrderShopData data) {
        if (data == null) {
            // Null data shows nothing.
            return;
        }
        // A new popup is built on each call from the express company, delivery number and ocean
        // order id. It is kept in popupWindow and shown at the bottom of the fragment's root view.
        popupWindow = new DeliveryPopWindow(getActivity(), data.getExpressCompany(), data.getDeliverNo(), data.getOceanOrderId());
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    //状态转换
    //0待支付 1待接单 2交易关闭 3付款失败 5待发货/已发货 6已收货 7已完成 8退款/售后
    public String getStatus(String status, String detailStatus, String deliverNo) {
        // Status codes not listed below give an empty string.
        String statusTmp = "";
        switch (status) {
            case "0":
                statusTmp = "待支付";
                break;
            case "1":
                statusTmp = "待接单";
                break;
            case "2":
                statusTmp = "交易关闭";
                break;
            case "3":
                statusTmp = "付款失败";
                break;
            case "5":
                // Status 5 is split by the delivery number: an empty or null number gives 待发货, and
                // any other value gives 已发货.
                boolean empty = TextUtils.isEmpty(deliverNo);
                statusTmp = empty ? "待发货" : "已发货";
                break;
            case "6":
                statusTmp = "已收货";
                break;
            case "7":
                statusTmp = "已完成";
                break;
            case "8":
                // Status 8 gets a label only for detail status 88 or 89; an empty detail status or
                // any other value leaves "".
                if (!TextUtils.isEmpty(detailStatus)) {
                    if (detailStatus.equals("88")) {
                        statusTmp = "退货成功";
                    } else if (detailStatus.equals("89")) {
                        statusTmp = "退款失败";
                    }
                }
                break;
            default:
                break;
        }

        return statusTmp;
    }

    //售后详情 状态转换
    //81已申请退货，待卖家同意 82请发货给卖家 83卖家已拒绝退货申请 84待卖家确认收货 85卖家已收货，拒绝退款 88退货成功 89退款失败
    public String getDeliverStatus(String status) {
        // Empty or null input returns "" before the switch; unlisted codes also give "".
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        String statusTmp = "";
        switch (status) {
            case "81":
                statusTmp = "已申请退货，待卖家同意";
                break;
            case "82":
                statusTmp = "请发货给卖家";
                break;
            case "83":
                statusTmp = "卖家已拒绝退货申请";
                break;
            case "84":
                statusTmp = "待卖家确认收货";
                break;
            case "85":
                statusTmp = "卖家已收货，拒绝退款";
                break;
            case "88":
                statusTmp = "退货成功";
                break;
            case "89":
                statusTmp = "退款失败";
                break;
            default:
                break;
        }
        return statusTmp;
    }


    @Override
    public Context getCurContext() {
        // Fragment.getContext returns null while the fragment is not attached.
        return getContext();
    }

    @Override
    public void updateData(BaseResult<GoodsOrderList> shop) {
        // Both indicators are closed because this response may answer either a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        isLoadingMore = false;
        arrayList.clear();
        // The field now holds the list from the response, which is passed to the adapter below.
        arrayList = shop.getData().getList();
        // This decides whether the next load-more sends a request.
        isLastPage = shop.getData().isLastPage();
        // Page 1 replaces all rows and shows the empty-state layout only when no orders came back.
        // Later pages are appended and leave the empty-state layout as it was.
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
    public void updateDetail(BaseResult<OrderShopData> shop) {

    }

    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> shop) {

    }

    @Override
    public void updateResult(BaseResult<String> shop) {
        // The server's data string is shown as a toast. The list then reloads from page 1 so that
        // the changed order shows its new status.
        ToastUtil.show(shop.getData());
        page = 1;
        mPresenter.getPhoneOrder(mStatus, 3, page);
    }

    @Override
    public void goLogin() {
        // The stored user is cleared before UtilsMag.outExit runs.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        if (!TextUtils.isEmpty(msg))
            Utils.getResponesError(msg);
        // Rollback example: a failed load-more of page 3 puts page back to 2, so the next
        // load-more asks for 3 again. A failed refresh leaves page at 1.
        if (isLoadingMore && page > 1) {
            page--;
        }
        isLoadingMore = false;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getCode()) {
            // Both codes reload from page 1. They are skipped once the presenter has been cleared.
            case 10008:
            case 10009:
                if (mPresenter != null) {
                    page = 1;
                    mPresenter.getPhoneOrder(mStatus, 3, page);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the presenter cleared, loadData and onEvent send no more requests after
        // destruction.
        mPresenter = null;
    }

}
