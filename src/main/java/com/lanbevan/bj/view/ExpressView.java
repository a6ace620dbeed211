/*
 * Lets the user pick a return address and a courier, then hands both choices to the host.
 * setListener supplies the callback and the ids that the requests use. setAddress() loads the
 * default address from the server, and tapping the courier field runs getList, whose results go to
 * the host through onShowPop; the host answers by calling setExpress. Submit checks that both
 * choices are present and then passes a GoodsExpressData to onSubmitClick.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.data.goods.GoodsExpressData;
import com.lanbevan.bj.data.order.ExpressData;
import com.lanbevan.bj.databinding.ViewOrderExpressBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ExpressView extends LinearLayout {

    ViewOrderExpressBinding binding;

    private Context mContext;

    /**
     * Callback set by setListener; the address tap, the courier list result and submit all call
     * it, so setListener has to run before the user can tap anything.
     */
    private OnClickListener listener;

    private String oceanRefundId;
    private Long orderId;
    /**
     * Server id of the chosen address, filled in by setAddress; null or 0 means no address has
     * been chosen yet, and either one blocks submit.
     */
    private Long userDeliveryId;
    private ExpressData data;

    public ExpressView(Context context) {
        this(context, null, 0);
        this.mContext = context;
    }


    public ExpressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public ExpressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflation has to come before initView, because the click listeners are attached to views
        // that are reached through binding.
        inflate(context);
        initView();
    }

    private void inflate(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewOrderExpressBinding.inflate(inflater, this, true);
    }

    private void initView() {
        binding.tvAddressQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Address selection is left to the host; the field only changes when setAddress is
                // called.
                listener.onClick();
            }
        });
        binding.tvExpressQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getList();
            }
        });
        binding.tvExpressSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null and 0 are both treated as no address, so an address whose id is 0 cannot be
                // submitted.
                if (userDeliveryId == null || userDeliveryId == 0) {
                    ToastUtil.show("请选择地址");
                    return;
                }
                if (data == null) {
                    ToastUtil.show("请选择快递");
                    return;
                }
                // Only the channel id of the chosen courier is sent; the refund id stored by
                // setListener is not part of the result.
                GoodsExpressData result = new GoodsExpressData();
                result.setOrderId(orderId);
                result.setUserDeliveryId(userDeliveryId);
                result.setChannelId(data.getChannelId());
                listener.onSubmitClick(result);
            }
        });
    }

    public void setAddress(AddressData data) {
        userDeliveryId = data.getId();
        // The address is shown on two lines: the address first, then the name and phone separated
        // by three spaces.
        binding.tvAddressQu.setText(data.getAddress()
                + "\n" + data.getFullName() + "   " + data.getPhone());
    }

    public void setListener(OnClickListener listener, String oceanRefundId, Long orderId) {
        this.listener = listener;
        this.oceanRefundId = oceanRefundId;
        this.orderId = orderId;
    }

    /**
     * Fetches the default address on the io scheduler and applies it on the main thread; a
     * non-success code or a failure leaves the current address unchanged.
     */
    public void setAddress() {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddressData>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<AddressData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            setAddress(result.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    /**
     * Asks the server for couriers matching the refund id and the current address id, which is
     * null if no address has been set yet. A non-empty success list goes to onShowPop, an empty
     * one shows a fixed toast, any other code shows the server's message, and failures are
     * ignored.
     */
    public void getList() {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getExpressList(oceanRefundId, userDeliveryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<ExpressData>>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<ExpressData>> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            if (result.getData().size() > 0) {
                                listener.onShowPop(result.getData());
                            } else {
                                ToastUtil.show("快递费超出诚保金额，请自行发货！");
                            }

                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    public void setExpress(ExpressData data) {
        this.data = data;
        // Only the channel name is displayed; the whole object is kept so its channel id can be
        // read at submit.
        binding.tvExpressQu.setText(data.getChannel());
    }

    public interface OnClickListener {
        void onClick();

        void onShowPop(ArrayList<ExpressData> list);

        void onSubmitClick(GoodsExpressData data);
    }
}
