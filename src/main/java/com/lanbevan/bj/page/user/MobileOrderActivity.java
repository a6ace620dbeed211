/*
 * Shows a paged, pull-to-refresh list of mobile orders split into two tabs, unallocated
 * (distribute "0") and allocated ("1"), and lets the user toggle profit allocation on one order.
 * Every fetch goes through MobileOrderPresenter.getMobileOrder with the current page and
 * distribute values. The presenter then calls updateListData, which replaces the adapter's rows on
 * page 1 and appends them on later pages. The fields page, total and distribute are shared by the
 * refresh, load-more and tab handlers, so each handler that changes the filter resets page to 1
 * before fetching. Tapping a row's task label stores its position in index and asks for
 * confirmation in a dialog; on confirm it calls distributeMobile, and updateApplyData then removes
 * that row.
 */
package com.lanbevan.bj.page.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lanbevan.bj.data.goods.MobileOrderList;
import com.lanbevan.bj.data.order.OrderMobileData;
import com.lanbevan.bj.databinding.ActivityMobileOrderBinding;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.page.shop.order.DeliveryPopWindow;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.DynamicTimeFormat;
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

public class MobileOrderActivity extends BaseActivity implements MobileContract.View {
    private Context mContext;
    private ActivityMobileOrderBinding binding;

    private MobileOrderPresenter mPresenter;
    /**
     * page is the last page requested and starts at 1. index holds the adapter position of the row
     * whose allocation is being toggled, and updateApplyData reads it later.
     */
    private int page = 1,index;
    /**
     * Page count from the last list response; onLoadMore compares page against it.
     */
    private int total = 0;
    /**
     * Tab filter sent with every list request: "0" for unallocated, "1" for allocated. The two tab
     * handlers only ever set one of these two values.
     */
    private String distribute = "0";
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<OrderMobileData> mAdapter;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMobileOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initView runs before the presenter exists; its listeners read mPresenter only when they
        // fire, by which time the next line has assigned it.
        initView();

        mPresenter = new MobileOrderPresenter(this, this);
        // First load is page 1 of the unallocated tab, matching distribute's starting value.
        mPresenter.getMobileOrder(1, distribute);
    }


    public void initView() {
        //SmartRefreshLayout
        mRefreshLayout = binding.refreshLayout;
        Random random = new Random();
        // Random amount below 604,800,000 ms (60·60·24·7·1000, i.e. seven days) used to backdate
        // the header's last-update time.
        int flag = random.nextInt(60 * 60 * 24 * 7 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();

        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - flag));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // Keeps the header's progress drawable; if it is a LayerDrawable, its first layer is kept
        // instead.
        ImageView progressView = (ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS);
        mDrawableProgress = progressView.getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        //RecyclerView
        mRecyclerView = binding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // setAdapter creates mAdapter, so it must run before the adapter is attached on the next
        // line.
        setAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // total is treated as a page count. With total 3, two pulls fetch pages 2 and 3;
                // the next pull, at page 3, marks no more data and sends no request.
                if (page < total) {
                    page++;
                    mPresenter.getMobileOrder(page, distribute);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes updateListData replace the rows instead of appending
                // them.
                page = 1;
                mPresenter.getMobileOrder(page, distribute);
            }
        });

        binding.tvUnallocated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing, so no duplicate request
                // is sent.
                if (distribute.equals("0")) {
                    return;
                }
                binding.tvUnallocated.setBackground(getDrawable(R.drawable.shape_orange_5_left));
                binding.tvUnallocated.setTextColor(getColor(R.color.white));
                binding.tvAllocated.setBackground(getDrawable(R.drawable.shape_white_grey_5_right));
                binding.tvAllocated.setTextColor(getColor(R.color.black));
                // Switch the filter and restart at page 1, so the response replaces the list
                // through the page == 1 branch.
                distribute = "0";
                page = 1;
                mPresenter.getMobileOrder(page, distribute);
            }
        });

        binding.tvAllocated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (distribute.equals("1")) {
                    return;
                }
                binding.tvUnallocated.setBackground(getDrawable(R.drawable.shape_white_grey_5_left));
                binding.tvUnallocated.setTextColor(getColor(R.color.black));
                binding.tvAllocated.setBackground(getDrawable(R.drawable.shape_orange_5_right));
                binding.tvAllocated.setTextColor(getColor(R.color.white));
                // Same as the other tab: new filter, page 1, full replace.
                distribute = "1";
                page = 1;
                mPresenter.getMobileOrder(page, distribute);
            }
        });
    }

    public void setAdapter() {
        ArrayList<OrderMobileData> list = new ArrayList<>();
        // Starts empty; rows arrive through refresh and loadMore in updateListData.
        mAdapter = new BaseRecyclerAdapter<OrderMobileData>(list, R.layout.item_mobile_order, null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, OrderMobileData model, int position) {
                final TextView outTradeNo = holder.itemView.findViewById(R.id.outTradeNo);
                final TextView tvTask = holder.itemView.findViewById(R.id.tv_task);
                final OvalImageCartView imageView = holder.itemView.findViewById(R.id.goods_pic);
                final TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                final TextView tvStyle = holder.itemView.findViewById(R.id.tv_style);
                final TextView tvPrice = holder.itemView.findViewById(R.id.tv_price);
                final TextView tvAddress = holder.itemView.findViewById(R.id.tv_address);
                final TextView tvPartner = holder.itemView.findViewById(R.id.tv_partner);
                final TextView tvStatus = holder.itemView.findViewById(R.id.tv_status);
                final TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
                final TextView tvDeliverNo = holder.itemView.findViewById(R.id.tv_deliverNo);
                final TextView tvCopy = holder.itemView.findViewById(R.id.tv_copy);
                final LinearLayout layoutCopy = holder.itemView.findViewById(R.id.layout_copy);

                // A null model leaves the recycled row's views as they were.
                if (model == null) {
                    return;
                }
                outTradeNo.setText("订单号：" + model.getOutTradeNo());
                setTask(tvTask, model.getTaskId());
                tvStatus.setText(getStatusDesc(model.getStatus()));
                tvTime.setText(model.getCreateTime());

                if (!TextUtils.isEmpty(model.getMainPicUrl())) {
                    // DATA caches the downloaded source data; if loading fails, image_normal is
                    // shown.
                    Glide.with(getCurContext()).load(model.getMainPicUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).error(R.mipmap.image_normal).centerCrop().into(imageView);
                } else {
                    // Clearing the image stops a recycled row from keeping the previous order's
                    // picture.
                    imageView.setImageDrawable(null);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getCurContext(), GoodsDetailActivity.class);
                        // The product id is passed to GoodsDetailActivity under "key_id".
                        intent.putExtra("key_id", model.getProductId());
                        startActivity(intent);
                    }
                });
                tvTitle.setText(model.getTitle());
                tvStyle.setText(model.getStyle());

                tvAddress.setText(model.getConsigneeName() + " " + model.getConsigneePhone());
                // The phone is stored as the view's tag, and the click listener below reads it
                // back from the tag rather than from model.
                tvAddress.setTag(model.getConsigneePhone());
                tvPartner.setText(model.getPartnerName() + " " + model.getPartnerPhone());
                tvPartner.setTag(model.getPartnerPhone());

                // Price text is unit price × count, then "+ carriage" only if carriage is non-null
                // and above zero, then "- bonus" only if bonus is above zero, then "= paid". For
                // example, carriage 0 and bonus 0 give just "unit × count = paid". compareTo == 1
                // means strictly greater, because BigDecimal.compareTo returns -1, 0 or 1.
                String tip = StringUtils.onlyTwo(model.getPaymentUnitPrice()) + " × " + model.getPaymentNum();
                if (model.getSumCarriage() != null && model.getSumCarriage().compareTo(new BigDecimal(0)) == 1) {
                    tip = tip + "+ " + StringUtils.onlyTwo(model.getSumCarriage().toString());
                }
                BigDecimal bonus = new BigDecimal(model.getBonusPrice());
                if (bonus.compareTo(new BigDecimal(0)) == 1) {
                    tip = tip + "- " + StringUtils.onlyTwo(bonus.toString());
                }
                tvPrice.setText(tip + " = " + StringUtils.onlyTwo(model.getPaymentPaidPrice()));
                // The copy row is hidden when there is no tracking number.
                if (TextUtils.isEmpty(model.getDeliverNo())) {
                    tvDeliverNo.setText("");
                    layoutCopy.setVisibility(View.GONE);
                } else {
                    tvDeliverNo.setText("快递单号：" + model.getDeliverNo());
                    layoutCopy.setVisibility(View.VISIBLE);
                }
                // The logistics button shows only when the order has an ocean order id.
                if (model.getOceanOrderId() != null) {
                    tvCopy.setText("查看物流");
                    tvCopy.setVisibility(View.VISIBLE);
                } else {
                    tvCopy.setVisibility(View.GONE);
                }
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no ocean order id, the click copies the tracking number. Otherwise
                        // it opens DeliveryPopWindow at the bottom of the root view with the
                        // express company, number and ocean id.
                        if (model.getOceanOrderId() == null) {
                            CopyLinkTextHelper.getInstance(getCurContext()).CopyText(model.getDeliverNo());
                            Utils.getResponesError("复制成功");
                        } else {
                            new DeliveryPopWindow(MobileOrderActivity.this, model.getExpressCompany(), model.getDeliverNo(), model.getOceanOrderId())
                                    .showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                        }
                    }
                });
                tvAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = (String) v.getTag();
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                });
                tvPartner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = (String) v.getTag();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                });

                tvTask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores this row's bind-time position; once the server accepts the
                        // change, updateApplyData removes the row at index.
                        index = position;
                        DialogUtil.withdrawContentDialog(getCurContext(), getTaskTip(model.getTaskId()), new DialogUtil.onCallBack() {
                            @Override
                            public void Confirm() {
                                // toggle between allocated (20) and unallocated (0)
                                long taskId = 20;
                                // Any taskId other than 20 counts as unallocated, so 0 or 5 both
                                // send 20, and 20 sends 0.
                                if (model.getTaskId() == 20) {
                                    taskId = 0;
                                }
                                mPresenter.distributeMobile(model.getId(), taskId);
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
     * Only a taskId of exactly 20 shows the grey "allocated" style; every other value shows the
     * orange "unallocated" style. getTaskTip and the toggle in setAdapter use the same test for
     * 20.
     */
    public void setTask(TextView tvContent, long taskId) {
        if (taskId == 20) {
            tvContent.setText("已分配");
            tvContent.setBackground(getDrawable(R.drawable.shape_white_grey_5));
            tvContent.setTextColor(getColor(R.color.black));
        } else {
            tvContent.setText("未分配");
            tvContent.setBackground(getDrawable(R.drawable.shape_orange_5));
            tvContent.setTextColor(getColor(R.color.white));
        }
    }

    /**
     * Maps the server status code to its label; codes not listed, such as "3", give an empty
     * string. status must be non-null, because equals is called on it.
     */
    public String getStatusDesc(String status) {
        if (status.equals("0")) {
            return "待付款";
        } else if (status.equals("1")) {
            return "待发货";
        } else if (status.equals("2")) {
            return "交易关闭";
        } else if (status.equals("4")) {
            return "礼物";
        } else if (status.equals("5")) {
            return "已发货";
        } else if (status.equals("6")) {
            return "已收货";
        } else if (status.equals("7")) {
            return "已完成";
        } else if (status.equals("8")) {
            return "售后退货";
        } else {
            return "";
        }
    }

    @Override
    public Context getCurContext() {
        return mContext;
    }

    @Override
    public void updateApplyData(BaseResult<String> apply, long taskId) {
        // Shows the server's data text, then removes the row that the task click stored in index.
        ToastUtil.show(apply.getData());
        mAdapter.remove(index);
    }

    @Override
    public void goLogin() {
        // Session expired: clears the stored user, then calls outExit on the application.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Null or empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            Utils.getResponesError(msg);
        }
    }

    @Override
    public void updateListData(BaseResult<MobileOrderList> result) {
        // Both finish calls run on every response, whichever gesture started the request.
        mRefreshLayout.finishRefresh();// 表示刷新结束
        mRefreshLayout.finishLoadMore();
        // Stored for onLoadMore's page < total check.
        total = result.getData().getTotal();
        // An empty first page swaps the list for the empty-state layout. An empty later page
        // changes nothing, so the rows already loaded stay.
        if (result.getData().getList().size() == 0) {
            if (page == 1) {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.layoutNull.setVisibility(View.VISIBLE);
                binding.tvNull.setText("没有符合条件的商品");
            }
        } else {
            // Making the list visible again undoes an earlier empty state.
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.layoutNull.setVisibility(View.GONE);
            if (page == 1) {
                mAdapter.refresh(result.getData().getList());
            } else {
                mAdapter.loadMore(result.getData().getList());
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    public String getTaskTip(long taskId) {
        // Confirm-dialog text: asks to close allocation when taskId is 20, and to open it
        // otherwise.
        if (taskId == 20) {
            return "是否关闭利润分配？";
        } else {
            return "确定打开利润分配?";
        }
    }

}
