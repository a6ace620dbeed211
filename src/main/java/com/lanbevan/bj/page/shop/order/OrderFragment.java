/*
 * Shows one status filter's shop orders in a paged list with pull-to-refresh, and turns each
 * order's status, gift, group, spec and merge fields into a set of visible action buttons.
 * OrderPresenter fetches pages and runs the cancel, receive, complete and cancel-return actions.
 * Results come back through the OrderContract.View callbacks: updateData fills the list,
 * updateResult reloads it, and error rolls the page back. The page counter is shared by the
 * refresh and load-more listeners, event handling and those callbacks: page 1 replaces the list
 * and later pages append to it. Group leader details are fetched here directly through Retrofit,
 * and receipt for two payment channels is handed to a WeChat mini program.
 */
package com.lanbevan.bj.page.shop.order;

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
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.GroupInfoDialog;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsReturnData;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.shop.ApplyGroupData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.BaseOrderFragmentBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.certifying.CertifyActivity;
import com.lanbevan.bj.page.shop.GoodsDetailActivity;
import com.lanbevan.bj.page.shop.OrderPayActivity;
import com.lanbevan.bj.utils.ConstantUtils;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.DynamicTimeFormat;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Acts as the View half of OrderContract: it owns the list, the adapter and the paging state, and
 * only calls the presenter to load or change orders.
 */
public class OrderFragment extends BaseFragment implements OrderContract.View {

    private OrderPresenter mPresenter;
    private BaseRecyclerAdapter<OrderShopData> mAdapter;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private Drawable mDrawableProgress;
    /**
     * Status filter passed unchanged to every getOrder call; it is set only through getInstance.
     */
    private String mStatus;
    private ClassicsHeader mClassicsHeader;
    /**
     * Page to request next; it is 1 for a fresh load, raised by load-more and lowered again by
     * error when a load-more request fails.
     */
    private int page = 1;
    private ArrayList<OrderShopData> arrayList;
    /**
     * Taken from the last response; while true, load-more stops without sending a request.
     */
    private boolean isLastPage;
    private ClipboardManager cmb;
    private BaseOrderFragmentBinding binding;

    /**
     * Builds a fragment bound to one order status, so a set of tabs can each show a different
     * filter with the same code.
     */
    public static OrderFragment getInstance(String status) {
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.mStatus = status;
        return orderFragment;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // The binding must exist before initView() runs, because initView reads the refresh layout
        // and recycler view from it.
        binding = BaseOrderFragmentBinding.inflate(getLayoutInflater());
        initView();
        // Created before the first request so updateData, which clears this list before replacing
        // it, never sees null.
        arrayList = new ArrayList<>();
        mPresenter = new OrderPresenter(getActivity(), this);
        // The first page loads as soon as the view is built; the 3 is passed on every getOrder
        // call in this class.
        mPresenter.getOrder(mStatus, 3, page);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Pull-to-refresh path: it resets to page 1 so updateData replaces the adapter contents
     * instead of appending. It does nothing once onDestroy has cleared the presenter.
     */
    private void loadData() {
        if (mPresenter != null) {
            page = 1;
            mPresenter.getOrder(mStatus, 3, page);
        }

    }

    public void initView() {
        // Holds the clipboard service; the copy action itself goes through CopyLinkTextHelper.
        cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        mRefreshLayout = binding.refreshLayout;


        // Random offset of up to 604,800,000 ms (7 × 24 × 60 × 60 × 1000), so the header's first
        // "updated" time falls somewhere in the past week.
        int hour = new Random().nextInt(1000 * 60 * 60 * 24 * 7);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - hour));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This later call replaces the SimpleDateFormat set on the line above, so the dynamic
        // format is the one the header uses.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        // Keeps the header's progress drawable; when it is a LayerDrawable, only its first layer
        // is stored.
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(ClassicsHeader.ID_IMAGE_PROGRESS)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRecyclerView = binding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh always reloads from page 1.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Once the server has reported the last page, the spinner is closed at once
                // instead of asking for a page that does not exist.
                if (!isLastPage) {
                    page++;
                    mPresenter.getOrder(mStatus, 3, page);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });

        // A tap on a row opens the order detail with that order's id and its gift receiver name.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("key_id", mAdapter.get(position).getId());
                intent.putExtra("key_message", mAdapter.get(position).getReceiveGiftUserName());
                startActivity(intent);
            }
        });

    }

    /**
     * Builds the adapter with an empty list. Rows fill in later through refresh and loadMore in
     * updateData, and mAdapter must be assigned before initView attaches it and sets its click
     * listener.
     */
    public void setAdapter() {
        List<OrderShopData> lists = new ArrayList<>();

        // The binder below decides each row's controls in layers: it hides every button, shows the
        // ones for the order status, and then lets the gift, group, spec and merge rules add or
        // remove buttons. The later blocks win over the earlier ones.
        mAdapter = new BaseRecyclerAdapter<OrderShopData>(lists, R.layout.order_item_list, null) {


            @Override
            protected void onBindViewHolder(SmartViewHolder holder, OrderShopData model, int position1) {
                TextView outTradeNo = (TextView) holder.itemView.findViewById(R.id.outTradeNo);
                TextView status = (TextView) holder.itemView.findViewById(R.id.status);
                ImageView pic = (ImageView) holder.itemView.findViewById(R.id.goods_pic);
                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                TextView tv_style = (TextView) holder.itemView.findViewById(R.id.tv_style);
                TextView tv_price = (TextView) holder.itemView.findViewById(R.id.tv_price);
                TextView tv_deliver_info = (TextView) holder.itemView.findViewById(R.id.tv_deliver_info);
                TextView tv_pay = (TextView) holder.itemView.findViewById(R.id.tv_pay);
                TextView tv_receive = (TextView) holder.itemView.findViewById(R.id.tv_receive);
                TextView tv_upgrade = (TextView) holder.itemView.findViewById(R.id.tv_upgrade);
                TextView tv_comment = (TextView) holder.itemView.findViewById(R.id.tv_comment);

                TextView tv_message_sys = (TextView) holder.itemView.findViewById(R.id.tv_message_sys);
                TextView tv_again = (TextView) holder.itemView.findViewById(R.id.tv_again);
                TextView tv_share_gift = (TextView) holder.itemView.findViewById(R.id.tv_share_gift);
                TextView tv_message_gift = (TextView) holder.itemView.findViewById(R.id.tv_message_gift);
                TextView tv_phone_service = (TextView) holder.itemView.findViewById(R.id.tv_phone_service);
                TextView tv_group = (TextView) holder.itemView.findViewById(R.id.tv_group);
                TextView tv_cancel = (TextView) holder.itemView.findViewById(R.id.tv_cancel);
                TextView tv_service = (TextView) holder.itemView.findViewById(R.id.tv_service);
                TextView tv_deliverNo = (TextView) holder.itemView.findViewById(R.id.tv_deliverNo);
                TextView tv_copy = (TextView) holder.itemView.findViewById(R.id.tv_copy);
                LinearLayout layout_copy = (LinearLayout) holder.itemView.findViewById(R.id.layout_copy);
                LinearLayout layout_delivery = (LinearLayout) holder.itemView.findViewById(R.id.layout_delivery);

                View line_one = (View) holder.itemView.findViewById(R.id.divider_line);
                TextView service_cancel = (TextView) holder.itemView.findViewById(R.id.service_cancel);
                // Rows are recycled, so the cancel-return link is hidden first and only shown
                // again for return states 81, 82 and 83.
                service_cancel.setVisibility(View.GONE);


                outTradeNo.setText("订单号：" + model.getOutTradeNo());
                status.setText(getStatus(model.getStatus(), model.getStatusDetail()));


                // Status "8" rows show a delivery line built from the sub status by
                // getDeliverStatus; every other status hides it.
                if (model.getStatus().equals("8")) {
                    layout_delivery.setVisibility(View.VISIBLE);
                    tv_deliver_info.setText(getDeliverStatus(model.getStatusDetail()));
                } else {
                    layout_delivery.setVisibility(View.GONE);
                }

                // An empty system message hides the line, so a recycled row never shows the
                // previous order's text.
                if (!TextUtils.isEmpty(model.getSysMsg())) {
                    tv_message_sys.setText(model.getSysMsg());
                    tv_message_sys.setVisibility(View.VISIBLE);
                } else {
                    tv_message_sys.setVisibility(View.GONE);
                }
                // Without a picture URL the drawable is cleared, so a recycled row does not keep
                // another order's image. Load errors fall back to the default image.
                if (!TextUtils.isEmpty(model.getMainPicUrl())) {
                    Glide.with(getActivity())
                            .load(model.getMainPicUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .error(R.mipmap.image_normal)
                            .centerCrop()
                            .into(pic);
                } else {
                    pic.setImageDrawable(null);
                }
                // The picture opens the product page for this row's product id.
                pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getCurContext(), GoodsDetailActivity.class);
                        intent.putExtra("key_id", model.getProductId());
                        startActivity(intent);
                    }
                });


                // Buy-again opens the product page with this row's spec id and the flag key_again
                // = 1.
                tv_again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getCurContext(), GoodsDetailActivity.class);
                        intent.putExtra("key_specId", "" + mAdapter.get(position1).getSpecId());
                        intent.putExtra("key_id", model.getProductId());
                        intent.putExtra("key_again", 1);
                        startActivity(intent);
                    }
                });


                tv_title.setText(model.getTitle());
                tv_style.setText(model.getStyle());


                // Builds the price line as "unit × quantity", then "+ carriage" and "- bonus" when
                // those are present, then "= paid". For example, a carriage of 0 adds nothing,
                // because compareTo returns 1 only for values above zero.
                String info = "";
                info = StringUtils.onlyTwo(model.getPaymentUnitPrice()) + " × " + model.getPaymentNum();
                // A null carriage is skipped before compareTo is called, so it counts the same as
                // no carriage.
                if (model.getSumCarriage() != null && model.getSumCarriage().compareTo(new BigDecimal(0)) == 1) {
                    info += ("+ " + StringUtils.onlyTwo(model.getSumCarriage().toString()));
                }
                // The bonus price must be a value BigDecimal can parse, because the constructor
                // runs before any check.
                BigDecimal bonusPrice = new BigDecimal(model.getBonusPrice());
                if (bonusPrice.compareTo(new BigDecimal(0)) == 1) {
                    info += ("- " + StringUtils.onlyTwo(bonusPrice.toString()));
                }
                info += (" = " + StringUtils.onlyTwo(model.getPaymentPaidPrice()));
                tv_price.setText(info);


                // Every action control is hidden before the status rules run. Without this,
                // buttons shown for a recycled row's previous order would stay visible.
                tv_pay.setVisibility(View.GONE);
                tv_receive.setVisibility(View.GONE);
                tv_upgrade.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_service.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                line_one.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                tv_share_gift.setVisibility(View.GONE);
                tv_message_gift.setVisibility(View.GONE);
                tv_phone_service.setVisibility(View.GONE);
                tv_group.setVisibility(View.GONE);


                // Cancel and group clicks read their ids from the view tag instead of from the row
                // position.
                tv_cancel.setTag(model.getId());
                tv_group.setTag(model.getGroupId());


                // The tracking number row appears only when there is a delivery number.
                if (TextUtils.isEmpty(model.getDeliverNo())) {
                    tv_deliverNo.setText("");
                    layout_copy.setVisibility(View.GONE);
                } else {
                    tv_deliverNo.setText("快递单号：" + model.getDeliverNo());
                    layout_copy.setVisibility(View.VISIBLE);
                }
                // The logistics button appears only when the order has an ocean order id, and it
                // then opens the delivery popup.
                if (model.getOceanOrderId() == null) {
                    tv_copy.setVisibility(View.GONE);
                } else {
                    tv_copy.setText("查看物流");
                    tv_copy.setVisibility(View.VISIBLE);
                }

                // With an ocean order id the click opens the delivery popup. Without one it copies
                // the delivery number and shows a confirmation.
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.getOceanOrderId() == null) {
                            CopyLinkTextHelper.getInstance(getCurContext()).CopyText(model.getDeliverNo());
                            Utils.getResponesError("复制成功");
                        } else {
                            showPop(model);
                        }


                    }
                });

                // Status "0" (labelled 待支付 by getStatus) leaves every action hidden. Each other
                // listed status shows its own set: "1" can cancel, "5" can confirm receipt, "6"
                // can upgrade and comment, "8" shows after-sales, and "7" can comment or buy
                // again.
                if (!model.getStatus().equals("0")) {
                    if (model.getStatus().equals("1")) {
                        tv_cancel.setVisibility(View.VISIBLE);
                        line_one.setVisibility(View.VISIBLE);
                    } else if (model.getStatus().equals("5")) {
                        tv_receive.setVisibility(View.VISIBLE);

                        // Products 100001 and 80001 never get the return button. For any other
                        // product in status "5", the service button is relabelled 退货.
                        if (model.getProductId() != 100001 && model.getProductId() != 80001) {
                            tv_service.setVisibility(View.VISIBLE);
                            tv_service.setText("退货");
                            line_one.setVisibility(View.VISIBLE);
                        }
                    } else if (model.getStatus().equals("6")) {

                        // In status "6" both branches show upgrade and comment. Only products
                        // other than 100001 and 80001 also get the return button and the divider.
                        if (model.getProductId() == 100001 || model.getProductId() == 80001) {
                            tv_upgrade.setVisibility(View.VISIBLE);
                            tv_comment.setVisibility(View.VISIBLE);
                        } else {
                            tv_upgrade.setVisibility(View.VISIBLE);
                            tv_service.setVisibility(View.VISIBLE);
                            tv_comment.setVisibility(View.VISIBLE);
                            tv_service.setText("退货");
                            line_one.setVisibility(View.VISIBLE);

                        }
                    } else if (model.getStatus().equals("8")) {
                        tv_service.setVisibility(View.VISIBLE);
                        line_one.setVisibility(View.VISIBLE);

                        // Sub status "82" turns the service button into the ship-to-seller action.
                        // Every other after-sales sub status labels it as after-sales details.
                        if (model.getStatusDetail().equals("82")) {
                            tv_service.setText("发货给卖家");
                        } else {
                            tv_service.setText("售后详情");
                        }

                        // Only sub statuses 81, 82 and 83 offer cancelling the return. Any other
                        // sub status, such as 84, keeps the link hidden as set above.
                        if (model.getStatusDetail().equals("81") || model.getStatusDetail().equals("82") || model.getStatusDetail().equals("83")) {

                            service_cancel.setVisibility(View.VISIBLE);
                        }

                    } else if (model.getStatus().equals("7")) {
                        tv_comment.setVisibility(View.VISIBLE);
                        tv_again.setVisibility(View.VISIBLE);
                        line_one.setVisibility(View.VISIBLE);
                    }
                }

                // A gift order with no gift user id is one this user sent. It hides comment, shows
                // the gift label with the receiver's name when known, and offers sharing unless
                // the status is "7".
                if (model.getGiftOrderId() != null && model.getGiftUserId() == null) {
                    line_one.setVisibility(View.VISIBLE);
                    if (!model.getStatus().equals("7")) {
                        tv_share_gift.setVisibility(View.VISIBLE);
                    }
                    tv_comment.setVisibility(View.GONE);
                    tv_message_gift.setVisibility(View.VISIBLE);
                    tv_message_gift.setText("我送的礼物");
                    if (!TextUtils.isEmpty(model.getReceiveGiftUserName())) {
                        tv_message_gift.setText("我送的礼物，" + model.getReceiveGiftUserName());
                    }

                }

                // A gift order with a gift user id was received from someone else, so cancel and
                // the service action are removed whatever the status block showed.
                if (model.getGiftOrderId() != null && model.getGiftUserId() != null) {
                    tv_cancel.setVisibility(View.GONE);
                    tv_service.setVisibility(View.GONE);
                    tv_message_gift.setText(model.getGiftUserName() + "送的礼物");
                    tv_message_gift.setVisibility(View.VISIBLE);
                }

                // Group orders run last among the label rules, so 拼团订单 overwrites any gift text.
                // Buy-again and the service button are always removed for them.
                if (model.getGroupId() != null) {
                    line_one.setVisibility(View.VISIBLE);
                    tv_message_gift.setVisibility(View.VISIBLE);
                    tv_message_gift.setText("拼团订单");
                    tv_again.setVisibility(View.GONE);
                    tv_service.setVisibility(View.GONE);

                    if (model.getStatus().equals("1")) {
                        tv_receive.setVisibility(View.VISIBLE);
                        tv_group.setVisibility(View.GONE);
                    } else if (model.getStatus().equals("5")) {
                        tv_group.setVisibility(View.VISIBLE);
                    }

                }


                // The help button is shown only for these exact spec ids. The first two show one
                // help text and the third shows another.
                if (!TextUtils.isEmpty(model.getSpecId())) {
                    if (model.getSpecId().equals("90000000000000000000000080001001") || model.getSpecId().equals("90000000000000000000000080001003")) {
                        tv_phone_service.setVisibility(View.VISIBLE);
                        tv_phone_service.setText("升级说明");
                        tv_phone_service.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showHelp("升级说明", ConstantUtils.ORDER_SERVICE_HELP1);
                            }
                        });
                    }

                    if (model.getSpecId().equals("90000000000000000000000080001002")) {
                        tv_phone_service.setVisibility(View.VISIBLE);
                        tv_phone_service.setText("升级说明");
                        tv_phone_service.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showHelp("升级说明", ConstantUtils.ORDER_SERVICE_HELP2);
                            }
                        });
                    }
                }


                // The comment button reads "write review" until the order has a product comment
                // id, and "edit review" after that.
                if (model.getProductCommentId() == null) {
                    tv_comment.setText("去评价");
                } else {
                    tv_comment.setText("修改评价");
                }

                // Merged orders never show the service button, and this runs after every rule that
                // could have shown it.
                if (model.getMergeId() != null) {
                    tv_service.setVisibility(View.GONE);
                }

                // Only sent gifts react to a tap on the gift label; for received gifts and group
                // orders the tap does nothing.
                tv_message_gift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.getGiftOrderId() != null && model.getGiftUserId() == null) {
                            Intent intent = new Intent(getActivity(), OrderGiftActivity.class);
                            intent.putExtra("key_id", mAdapter.get(position1).getId());
                            startActivity(intent);
                        }
                    }
                });

                // The tag is the group id set during binding. The button is only made visible when
                // that id is non-null, so it holds a Long whenever it can be clicked.
                tv_group.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long groupId = (Long) v.getTag();
                        getGroupLeader(groupId);
                    }
                });

                // Cancelling asks for confirmation first; on confirm the presenter cancels, and
                // updateResult then reloads page 1.
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long id = (Long) v.getTag();
                        DialogUtil.withdrawContentDialog(getCurContext(), "确定取消此订单？", new DialogUtil.onCallBack() {
                            @Override
                            public void Confirm() {
                                mPresenter.cancelOrder(id);
                            }

                            @Override
                            public void Cancel() {

                            }
                        });
                    }
                });


                // Opens the after-sales screen for this row's order id, whatever the button's
                // current label.
                tv_service.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OrderServiceActivity.class);
                        intent.putExtra("key_id", mAdapter.get(position1).getId());
                        startActivity(intent);
                    }
                });


                // Reviewing needs a verified user (isFlag "1") who has uploaded an avatar.
                // Otherwise it shows a toast or offers to go through certification.
                tv_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if ("1".equals(UserData.getInst().appUser.isFlag)) {
                            if (TextUtils.isEmpty(UserData.getInst().appUser.avatar)){
                                ToastUtil.show("请先上传个人头像，再评价！");
                            }else {
                                Intent intent = new Intent(getActivity(), OrderAppraiseActivity.class);
                                intent.putExtra("key_id", mAdapter.get(position1).getId());
                                startActivity(intent);
                            }
                        } else {
                            DialogUtil.renzhengNewDialog(getActivity(), "请先实名认证，再评价！", "去认证", new DialogUtil.onCallBack() {
                                @Override
                                public void Confirm() {
                                    Intent intent = new Intent(getCurContext(), CertifyActivity.class);
                                    startActivity(intent);
                                    // The host activity is finished after the certification screen
                                    // starts, so going back does not return to this list.
                                    getActivity().finish();
                                }

                                @Override
                                public void Cancel() {

                                }
                            });
                        }


                    }
                });

                // Sharing passes the row's image view, with the product and order ids, to the
                // share dialog.
                tv_share_gift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.showShareOptionsDialog(getCurContext(), model.getProductId(), model.getId(), pic);
                    }
                });

                // On confirm, a GoodsReturnData carrying only this row's order id is sent to the
                // presenter to cancel the return.
                service_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.withdrawContentDialog(getCurContext(), "是否取消该订单的售后退货？", new DialogUtil.onCallBack() {
                            @Override
                            public void Confirm() {
                                GoodsReturnData item = new GoodsReturnData();
                                item.setOrderId(mAdapter.get(position1).getId());
                                mPresenter.cancelReturn(item);

                            }

                            @Override
                            public void Cancel() {

                            }
                        });
                    }
                });

                // tv_pay is hidden during binding and no rule above shows it again. Its listener
                // opens the payment screen with key_type "order".
                tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                        intent.putExtra("key_outTradeNo", model.getOutTradeNo());
                        intent.putExtra("key_id", model.getId());
                        intent.putExtra("key_type", "order");
                        startActivity(intent);
                    }
                });

                // Confirm-receipt shows an incentive message, which is emptied for received gifts
                // and group orders.
                tv_receive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String msg = "确定不退货，可获得贡献值，参与平台分红；写评价，发图片、视频买家秀也可以获得贡献值，参与平台分红！";

                        if (!TextUtils.isEmpty(model.getGiftUserName())) {
                            msg = "";
                        }
                        if (model.getGroupId() != null) {
                            msg = "";
                        }

                        DialogUtil.customerReceiveDialog(getActivity(), msg, new DialogUtil.onCallPayBack() {
                            @Override
                            public void Confirm(int payMode) {

                                // Payment channels "12" and "15" confirm receipt in the WeChat
                                // mini program. All others call the presenter with the pay mode
                                // picked in the dialog.
                                if ("12".equals(model.getPaymentChannel()) || "15".equals(model.getPaymentChannel())) {
                                    goToWxReceive(model.getId(), model.getOutTradeNo());
                                } else {
                                    mPresenter.receivedOrder(model.getId(), payMode);

                                }
                            }

                            @Override
                            public void Cancel() {

                            }
                        });
                    }
                });

                // Upgrade confirms the order as complete through the presenter after the same
                // incentive message is accepted.
                tv_upgrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.withdrawContentDialog(getCurContext(), "确定不退货，可获得贡献值，参与平台分红；写评价，发图片、视频买家秀也可以获得贡献值，参与平台分红！", new DialogUtil.onCallBack() {

                            @Override
                            public void Confirm() {
                                mPresenter.completeOrder(model.getId());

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


    // Opens the WeChat mini program's order list so the receipt can be confirmed there
    public void goToWxReceive(Long id, String outTradeNo) {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "/pages/my/orderlist/index?tab=3&status=5";
        LogUtils.e(req.path);
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // The request is only handed to the WeChat SDK; nothing here waits for a result or
        // refreshes the list.
        api.sendReq(req);
    }

    /**
     * Holds the latest delivery popup; each showPop call replaces it.
     */
    private PopupWindow popupWindow;

    /**
     * A null order does nothing. Otherwise it builds a delivery popup from the express company,
     * delivery number and ocean order id, and shows it at the bottom of this fragment's root view.
     */
    public void showPop(OrderShopData orderShopData) {
        if (orderShopData == null)
            return;

        popupWindow = new DeliveryPopWindow(getActivity(), orderShopData.getExpressCompany(), orderShopData.getDeliverNo(), orderShopData.getOceanOrderId());

        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Maps the status code to the row's label. Status must be non-null, because a switch on a null
     * String throws. Codes not listed, such as "5", and status "8" with a sub status other than
     * "88" or "89", all give an empty label.
     */
    public String getStatus(String status, String subStatus) {
        switch (status) {
            case "0":
                return "待支付";
            case "1":
                return "待发货";
            case "2":
                return "交易关闭";
            case "3":
                return "付款失败";
            case "6":
                return "已收货";
            case "7":
                return "交易成功";
            case "8":

                if (!TextUtils.isEmpty(subStatus)) {
                    if (subStatus.equals("88")) {
                        return "退货成功";
                    }
                    if (subStatus.equals("89")) {
                        return "退款失败";
                    }

                }
                return "";
        }


        return "";
    }

    /**
     * Maps an after-sales sub status to the delivery line text. Null or empty gives "", as does
     * any code not listed.
     */
    public String getDeliverStatus(String status) {
        if (TextUtils.isEmpty(status))
            return "";

        switch (status) {
            case "82":
                return "请发货给卖家";

            case "83":
                return "卖家已拒绝退货申请";

            case "81":
                return "已申请退货，待卖家同意";

            case "84":
                return "待卖家确认收货";

            case "85":
                return "卖家已收货，拒绝退款";

            case "88":
                return "退货成功";

            case "89":
                return "退款失败";


        }
        return "";
    }


    /**
     * Context used by the presenter and the dialogs; it is null once the fragment is detached.
     */
    @Override
    public Context getCurContext() {
        return getContext();
    }

    /**
     * Handles a page of orders. Both spinners are closed first so neither keeps running after a
     * response. Page 1 replaces the adapter data and toggles the empty view; later pages are
     * appended.
     */
    @Override
    public void updateData(BaseResult<GoodsOrderList> result) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The old list object is cleared and then replaced by the response list, which the adapter
        // receives below.
        arrayList.clear();
        arrayList = result.getData().getList();
        isLastPage = result.getData().isLastPage();
        // Only a first-page load decides the empty view. For example, an empty page 3 appends
        // nothing and leaves the view as it was.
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
    public void updateDetail(BaseResult<OrderShopData> result) {

    }

    @Override
    public void updateReturnDetail(BaseResult<GoodsReturnData> result) {

    }

    @Override
    public void updateShopDetail(BaseResult<ShopDetailData> result) {

    }

    /**
     * Called after cancel, receive, complete or cancel-return succeeds. It shows the server
     * message and reloads from page 1, so the changed order shows its new status and buttons.
     */
    @Override
    public void updateResult(BaseResult<String> result) {
        ToastUtil.show(result.getData());
        page = 1;
        mPresenter.getOrder(mStatus, 3, 1);
    }

    /**
     * Clears the stored user and exits, so the next start requires a login.
     */
    @Override
    public void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    /**
     * A failed load-more lowers page again so the next attempt asks for the same page. Refresh
     * failures leave page at 1. Both spinners are closed in every case.
     */
    @Override
    public void error(String error) {


        if (!TextUtils.isEmpty(error)) {
            Utils.getResponesError(error);

        }
        if (page > 1 && mRefreshLayout.isLoading()) {
            page--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returning true opts this fragment into BaseFragment's event handling, which is what lets
     * onEvent receive codes.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Event codes 10008 and 10009 reload from page 1. They are skipped after onDestroy has cleared
     * the presenter.
     */
    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);

        int code = event.getCode();
        switch (code) {
            case 10008:
            case 10009:
                if (mPresenter != null) {
                    page = 1;
                    mPresenter.getOrder(mStatus, 3, page);
                }
                break;
        }
    }

    /**
     * Clearing the presenter makes loadData and onEvent skip requests after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    private GroupInfoDialog groupInfoDialog;


    /**
     * Shows a title and message dialog. Both callbacks are empty, so closing it has no other
     * effect.
     */
    public void showHelp(String title, String mssage) {
        DialogUtil.PhoneServiceDialog(title, mssage, getActivity(), new DialogUtil.onCallBack() {
            @Override
            public void Confirm() {
            }

            @Override
            public void Cancel() {
            }
        });
    }

    /**
     * Fetches the group leader's details on an IO thread and handles the result on the main
     * thread, where the dialog can be shown.
     */
    public void getGroupLeader(long groupId) {
        RetrofitUtil.getInstance().initRetrofit().getGroupLeaderInfo(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe(new BaseObserver<ApplyGroupData>(getCurContext(), true) {
                    @Override
                    protected void onSuccess(BaseResult<ApplyGroupData> result) throws Exception {

                        // Only the success code opens the dialog. Any other code shows the server
                        // message instead.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            ApplyGroupData data = result.getData();
                            groupInfoDialog = new GroupInfoDialog(mContext, data);
                            groupInfoDialog.show();
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors show a toast; other failures close silently here.
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }

                    }
                });
    }
}
