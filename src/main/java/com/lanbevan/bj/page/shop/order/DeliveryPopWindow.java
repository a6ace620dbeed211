/*
 * Shows a full-width popup with a parcel's courier name, tracking number and its list of logistics
 * steps. The constructor chosen decides where the steps come from: the four-argument one loads
 * them by order id, and only when that id is not null, while the three-argument one loads them by
 * tracking number. Either way the reply is turned into one row view per step, appended to the
 * content layout. Building the window dims the host activity and dismissing it restores full
 * opacity; the copy button hands the tracking number to CopyLinkTextHelper.
 */
package com.lanbevan.bj.page.shop.order;

import android.app.Activity;
import android.app.Service;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.order.OrderDeliveryData;
import com.lanbevan.bj.data.order.OrderDeliveryItem;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.DeliveryItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DeliveryPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Root of the inflated pop_order_delivery layout; it is inflated with no parent, so the
     * popup's own width and height settings size it.
     */
    private final View view;
    private Activity mContext;
    private LinearLayout layoutClose;
    private LinearLayout layoutContent;
    private TextView name;
    private TextView number;
    private TextView tvCopy;
    private String expressCompany;
    private String deliverNo;
    /**
     * Boxed so null can mean no order id; initView skips its network lookup in that case, and the
     * three-argument constructor never sets it.
     */
    private Long oceanOrderId;

    public DeliveryPopWindow(Activity context, String expressCompany, String deliverNo, Long oceanOrderId) {
        super(context);
        LayoutInflater minflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        view = minflater.inflate(R.layout.pop_order_delivery, null);
        this.mContext = context;
        this.expressCompany = expressCompany;
        this.deliverNo = deliverNo;
        this.oceanOrderId = oceanOrderId;
        initPopWindow();
        initView();
    }

    public DeliveryPopWindow(Activity context, String expressCompany, String deliverNo) {
        super(context);
        LayoutInflater minflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        view = minflater.inflate(R.layout.pop_order_delivery, null);
        this.mContext = context;
        this.expressCompany = expressCompany;
        this.deliverNo = deliverNo;
        initPopWindow();
        // Uses initTractView, which looks steps up by tracking number instead of by order id.
        initTractView();
    }

    public void initView() {
        layoutClose = (LinearLayout) view.findViewById(R.id.layout_close);
        layoutContent = (LinearLayout) view.findViewById(R.id.layout_content);
        name = view.findViewById(R.id.tv_deliver_name);
        number = view.findViewById(R.id.tv_deliver_No);
        tvCopy = view.findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(this);
        layoutClose.setOnClickListener(this);
        name.setText(StringUtils.getKdName(mContext, expressCompany));
        number.setText(deliverNo);
        // Without an order id only the header is filled and no steps are loaded.
        if (oceanOrderId != null) {
            RetrofitUtil.getInstance().initRetrofit().getDeliveryList(oceanOrderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<OrderDeliveryData>(mContext, true) {

                        @Override
                        protected void onSuccess(BaseResult<OrderDeliveryData> resultResult) throws Exception {
                            if (resultResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                                // A success reply must carry data with a steps list, as neither is
                                // checked before setData.
                                setData(resultResult.getData().getLogisticsSteps());
                            } else {
                                ToastUtil.show(resultResult.getMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // Only network errors show a toast here; other failures give no
                            // message from this class.
                            if (isNetWorkError) {
                                ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                            }
                        }

                    });
        }
    }

    public void initTractView() {
        layoutClose = (LinearLayout) view.findViewById(R.id.layout_close);
        layoutContent = (LinearLayout) view.findViewById(R.id.layout_content);
        name = view.findViewById(R.id.tv_deliver_name);
        number = view.findViewById(R.id.tv_deliver_No);
        tvCopy = view.findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(this);
        layoutClose.setOnClickListener(this);
        name.setText(StringUtils.getKdName(mContext, expressCompany));
        number.setText(deliverNo);

        // Looks steps up by the tracking number; this runs even when deliverNo is null or empty,
        // as nothing checks it first.
        RetrofitUtil.getInstance().initRetrofit().getTraceList(deliverNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDeliveryData>(mContext, true) {

                    @Override
                    protected void onSuccess(BaseResult<OrderDeliveryData> resultResult) throws Exception {
                        if (resultResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            setData(resultResult.getData().getLogisticsSteps());
                        } else {
                            ToastUtil.show(resultResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }

                });
    }

    /**
     * Appends one DeliveryItemView per step without clearing layoutContent, so calling it twice
     * stacks both lists. The first row gets flags (true, false) and the last (false, true); three
     * steps give (true, false), (false, false), (false, true). A one-step list takes only the
     * first-row flags because the i == 0 test wins, and an empty list adds nothing.
     */
    public void setData(ArrayList<OrderDeliveryItem> itemArrayList) {
        for (int i = 0; i < itemArrayList.size(); i++) {
            DeliveryItemView deliveryItemView = new DeliveryItemView(mContext);
            if (i == 0) {
                deliveryItemView.initData(true, false, itemArrayList.get(i));
            } else if (i == (itemArrayList.size() - 1)) {
                deliveryItemView.initData(false, true, itemArrayList.get(i));
            } else {
                deliveryItemView.initData(false, false, itemArrayList.get(i));
            }
            layoutContent.addView(deliveryItemView);
        }
    }

    private void initPopWindow() {
        // 设置视图
        this.setContentView(view);
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可以获取焦点
        this.setFocusable(true);
        // 设置点击外部可关闭
        this.setOutsideTouchable(true);
        // 设置显示的动画
        this.setAnimationStyle(R.style.AnimationTitleSearch);
        // The colour value has a zero alpha byte, so the background is transparent while still
        // being a non-null drawable.
        this.setBackgroundDrawable(new ColorDrawable(0xffffff));

        // Dims the activity at construction, before the popup is shown; the listener below puts
        // alpha back to 1 on dismiss.
        backgroundAlpha(mContext, 0.4f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ColorDrawable dw = new ColorDrawable(0xffffff);
                setBackgroundDrawable(dw);
                backgroundAlpha(mContext, 1f);
            }
        });
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // Changes the whole activity window's alpha, range 0.0 to 1.0, for example 0.4 while the
        // popup exists and 1 after; the dim-behind flag is added on each call and never cleared
        // here.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Clicks come only from the close area and the copy text, the two views registered in the
        // init methods.
        switch (v.getId()) {
            case R.id.layout_close:
                dismiss();
                break;
            case R.id.tv_copy:
                // Copies the tracking number through CopyLinkTextHelper, then passes the text
                // meaning copy succeeded to Utils.getResponesError.
                CopyLinkTextHelper.getInstance(mContext).CopyText(deliverNo);
                Utils.getResponesError("复制成功");
                break;
            default:
                break;
        }
    }

}
