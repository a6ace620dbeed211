/*
 * Sends every cart request through the shared Retrofit service and routes each response to the
 * view. Every method builds its call, runs it on the RxJava IO scheduler and observes on the
 * Android main thread, so the view callbacks run on the UI thread. An anonymous BaseObserver then
 * branches on the result code: SUCCESS goes to the matching update method, OVERDUE (checked only
 * for the list and detail calls) goes to goLogin, and any other code shows the server message. The
 * three write calls first turn their argument into a Gson JSON string and post it as a UTF-8 JSON
 * request body.
 */
package com.lanbevan.bj.page.shop.cart;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.order.OrderCartData;
import com.lanbevan.bj.data.order.OrderCartPayData;
import com.lanbevan.bj.data.order.OrderSendCartData;
import com.lanbevan.bj.data.order.OrderSendData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 购物车Presenter
 */

public class CartPresenter implements CartContract.presenter {
    /**
     * Given to every BaseObserver this class creates; mView receives all results and is held for
     * the presenter's lifetime.
     */
    private Context context;
    private CartContract.View mView;

    public CartPresenter(Context context, CartContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    // 获取购物车列表
    @Override
    public void getCartOrderList(String userDeliveryId) {
        // Each call builds a fresh request chain; nothing here keeps the subscription, so a
        // pending request is not cancelled when the screen closes.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getShopCart(userDeliveryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<OrderCartData>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<OrderCartData>> result) throws Exception {
                        // Checks run in order: SUCCESS updates the list, OVERDUE sends the user to
                        // log in, and any other code passes the server message to the view rather
                        // than a toast.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS))
                            mView.updateData(result);
                        else if (result.getCode().equals(ResultCodeUtils.OVERDUE))
                            mView.goLogin();
                        else mView.error(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors produce a message; any other failure ends here with
                        // no feedback to the user.
                        if (isNetWorkError)
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    // 获取地址
    @Override
    public void getDefaultAddress() {
        // The only request built with false as BaseObserver's second argument; every other request
        // passes true.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddressData>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<AddressData> result) throws Exception {
                        // No OVERDUE branch here, so an expired session only shows the server
                        // message as a toast instead of opening the login screen.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS))
                            mView.updateResult(result);
                        else ToastUtil.show(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError)
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    @Override
    public void getGoodsDetail(long productId, long mallGoodsSkuId) {
        // Loads one product by both the product id and the SKU id chosen in the cart.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getGoodsDetailFormCart(productId, mallGoodsSkuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsDetailData> result) throws Exception {
                        // Same order as the list request, but an unknown code becomes a toast
                        // instead of going to mView.error.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS))
                            mView.updateDetailData(result);
                        else if (result.getCode().equals(ResultCodeUtils.OVERDUE))
                            mView.goLogin();
                        else ToastUtil.show(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError)
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    // 删除商品
    @Override
    public void delCart(OrderCartData shopCart) {
        // The whole cart entry is serialized, so every field Gson writes from OrderCartData is
        // sent with the delete request.
        String json = GsonUtil.getGson().toJson(shopCart);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .delShopCart(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        // On success the view gets the raw String result; any refresh of the cart
                        // after deleting is left to updateCart.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) mView.updateCart(result);
                        else ToastUtil.show(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError)
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    @Override
    public void updateShopCart(OrderSendData sendData) {
        // Same JSON body construction as delCart, applied to the quantity or selection change held
        // in OrderSendData.
        String json = GsonUtil.getGson().toJson(sendData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .updateShopCart(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        // Reuses updateCart, the same callback as delete.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) mView.updateCart(result);
                        else ToastUtil.show(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError)
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    // 下单
    @Override
    public void submitShopCart(OrderSendCartData sendCartData) {
        // Order submission posts the selected cart items as JSON; the reply carries
        // OrderCartPayData for the payment step.
        String json = GsonUtil.getGson().toJson(sendCartData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .submitShopCart(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderCartPayData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderCartPayData> result) throws Exception {
                        // Only SUCCESS reaches updateSubmit; an OVERDUE code is not treated
                        // separately and only shows its message as a toast.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) mView.updateSubmit(result);
                        else ToastUtil.show(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError)
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }
}
