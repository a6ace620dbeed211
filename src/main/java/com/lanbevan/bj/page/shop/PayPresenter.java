/*
 * Sends the pay screen's requests through the shared Retrofit service and turns each reply into
 * one callback on the view. Every call takes the same path: the request runs on an IO thread, the
 * result comes back on the main thread, and a BaseObserver splits it into onSuccess and onFailure.
 * In onSuccess the reply code picks the callback: SUCCESS passes the whole result to the matching
 * update method, OVERDUE sends the user to log in, and any other code shows the server's message.
 * The presenter keeps no state besides the context and view it is built with, so the calls can be
 * made in any order.
 */
package com.lanbevan.bj.page.shop;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.order.OrderChannelData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.OrderPayInfoData;
import com.lanbevan.bj.data.order.OrderSubmit;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for OrderPayActivity. Whether an order is paid is decided by the server (and the
 * payment service behind it); this class only carries the requests.
 */
public class PayPresenter implements PayContract.presenter {

    /**
     * Handed to every BaseObserver; the failure handlers read their strings through the observer's
     * own mContext.
     */
    private Context context;
    /**
     * Target of every callback; set once in the constructor.
     */
    private PayContract.View mView;

    public PayPresenter(Context context, PayContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getOrderChannel(String type, long productId) {
        // Only this request passes false as BaseObserver's second argument; the order, pay and
        // quick-pay calls pass true.
        RetrofitUtil.getInstance().initRetrofit().getOrderChannel(type, productId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<OrderChannelData>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<OrderChannelData>> t) throws Exception {
                        // getCode() is the receiver of equals, so a reply whose code is null
                        // throws here instead of reaching any callback.
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateChannelData(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors reach the view; any other failure ends here, so the
                        // screen gets neither data nor a message.
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getOrderDetail(String id) {
        // Loads one order by its id, with the same code routing as getOrderChannel; success goes
        // to updateOrderData.
        RetrofitUtil.getInstance().initRetrofit().getOrderDetail(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateOrderData(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Submits the order to the chosen channel; the reply says how to go on (balance result, WeChat
     * or Alipay data, quick-pay payment id).
     */
    @Override
    public void getOrderPayInfo(OrderSubmit orderSubmit) {
        // The OrderSubmit becomes the JSON body through the shared Gson instance, so the keys the
        // server reads come from how that instance maps OrderSubmit's fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(orderSubmit));
        RetrofitUtil.getInstance().initRetrofit().payOrderChannel(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderPayInfoData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderPayInfoData> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // Whatever channel was chosen, the reply goes to updatePayInfo;
                            // telling the channels apart is left to the view.
                            mView.updatePayInfo(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void confirmFastPay(String smsCode, String paymentId) {
        // The SMS code and the payment id are sent as they are, with no check here; the id is
        // expected to come from an earlier quick-pay reply of getOrderPayInfo.
        RetrofitUtil.getInstance().initRetrofit().confirmFastPay(smsCode, paymentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // The String result is passed whole to updateFastPay.
                            mView.updateFastPay(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
