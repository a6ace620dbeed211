/*
 * Sends order requests for an order-list view and passes each reply back to that view. Every
 * public method starts a Retrofit call on the io scheduler and handles the reply on the Android
 * main thread. A SUCCESS code goes to one of the view's update methods, OVERDUE goes to goLogin,
 * and any other code goes to error with the server message. A transport failure shows the network
 * error string only when the observer reports the network as available. The only state is the
 * context and view given to the constructor.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;

import com.google.gson.Gson;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsReturnData;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ReceiveData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderEntityPresenter implements OrderEntityContract.presenter {
    private Context context;
    /**
     * Receives every callback, always on the main thread because of observeOn. It is set once in
     * the constructor and never cleared here.
     */
    private OrderEntityContract.View mView;
    public OrderEntityPresenter(Context context, OrderEntityContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * Requests page pageNum with a fixed page size of 10. On success, updateData gets the whole
     * BaseResult, not just the list.
     */
    @Override
    public void getOrder(String status, int orderType, int pageNum) {
        // Arguments go in the order orderType, status, pageNum, which is not this method's
        // parameter order. Keep them aligned when editing either side.
        RetrofitUtil.getInstance().initRetrofit().getEntityOrder(orderType,status,pageNum,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsOrderList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsOrderList> goodsOrderListBaseResult) throws Exception {
                        if (goodsOrderListBaseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateData(goodsOrderListBaseResult);
                        }else if (goodsOrderListBaseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {//重登陆流程
                            mView.goLogin();
                        } else {  //失败
                            mView.error(goodsOrderListBaseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        // If the network is reported unavailable, nothing reaches the view here:
                        // no error and no update.
                        if (isNetWorkAvailable) {
                            // mContext is not declared in this class, so it comes from
                            // BaseObserver.
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });

    }

    /**
     * Confirms receipt of order orderId by posting a JSON body with just the id. The result goes
     * to updateResult, which cancelOrder and cancelReturn also use, so the view cannot tell from
     * that callback alone which action succeeded.
     */
    @Override
    public void receivedOrder(long orderId, int pos) {
        ReceiveData data = new ReceiveData();
        data.setId(orderId);
        // Uses the shared Gson from GsonUtil, so any settings GsonUtil puts on that instance apply
        // to this body.
        String sr = GsonUtil.getGson().toJson(data);
        // The body is sent as JSON text encoded in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sr);
        RetrofitUtil.getInstance().initRetrofit().receivedEntityOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> stringBaseResult) throws Exception {
                        if (stringBaseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(stringBaseResult);
                        }else if (stringBaseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {//重登陆流程
                            mView.goLogin();
                        } else {  //失败
                            mView.error(stringBaseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getDetail(long orderId) {
        // The detail lookup passes the id directly as a call argument, not in a JSON body. Success
        // goes to updateDetail.
        RetrofitUtil.getInstance().initRetrofit().getShopOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderShopData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderShopData> orderShopDataBaseResult) throws Exception {
                        if (orderShopDataBaseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateDetail(orderShopDataBaseResult);
                        }else if (orderShopDataBaseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {//重登陆流程
                            mView.goLogin();
                        } else {  //失败
                            mView.error(orderShopDataBaseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(long orderId) {
        // Uses the same id-only ReceiveData body as receivedOrder; only the endpoint differs.
        ReceiveData data = new ReceiveData();
        data.setId(orderId);
        String sr = GsonUtil.getGson().toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sr);
        RetrofitUtil.getInstance().initRetrofit().cancelOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> stringBaseResult) throws Exception {
                        if (stringBaseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(stringBaseResult);
                        }else if (stringBaseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {//重登陆流程
                            mView.goLogin();
                        } else {  //失败
                            mView.error(stringBaseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Sends the whole GoodsReturnData as the body, so every field the caller filled in is posted.
     */
    @Override
    public void cancelReturn(GoodsReturnData data) {
        // A fresh Gson instance is built here, not GsonUtil.getGson(), so any settings on the
        // shared instance do not affect this body.
        String str = new Gson().toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        RetrofitUtil.getInstance().initRetrofit().cancelOrderReturn(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> stringBaseResult) throws Exception {
                        if (stringBaseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(stringBaseResult);
                        }else if (stringBaseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {//重登陆流程
                            mView.goLogin();
                        } else {  //失败
                            mView.error(stringBaseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
