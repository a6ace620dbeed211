/*
 * Turns the order screens' requests into Retrofit calls and reports the results to an
 * OrderContract.View. Every method subscribes on the io scheduler and observes on the main thread,
 * so the view callbacks run on the UI thread. Each method routes its outcome the same way: a
 * SUCCESS code goes to the matching view update, OVERDUE goes to goLogin, any other code goes to
 * error with the server message, and a network failure goes to error with the netWork_error
 * string. Accept, cancel and delivery send a UTF-8 JSON body, while the list and detail calls pass
 * plain parameters.
 */
package com.lanbevan.bj.page.shop.vxv;

import android.content.Context;

import com.google.gson.Gson;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.GoodsDeliverData;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ReceiveData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderPresenter implements OrderContract.presenter {

    /**
     * Passed to each BaseObserver; the view receives every result callback for the presenter's
     * lifetime.
     */
    private Context context;
    private OrderContract.View mView;

    public OrderPresenter(Context mContext, OrderContract.View view) {
        context = mContext;
        mView = view;
    }

    @Override
    public void getPhoneOrder(String status, int orderType, int pageNum) {
        // Page size is fixed at 10. The API takes orderType before status, which is the reverse of
        // this method's parameters.
        RetrofitUtil.getInstance().initRetrofit()
                .getPhoneOrder(orderType, status, pageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsOrderList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsOrderList> baseResult) throws Exception {
                        // The three-way routing on the result code is repeated unchanged in every
                        // method below.
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateData(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        // Only network failures reach the view; failures of any other kind make no
                        // view call.
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getPhoneOrderDetail(long id) {
        // Fetches one order by id, and a success goes to updateDetail.
        RetrofitUtil.getInstance().initRetrofit()
                .getPhoneOrderDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderShopData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderShopData> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateDetail(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            // As in the list call, only network failures are reported.
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void orderConfirm(long id) {
        // The body carries only the order id, serialized with the shared GsonUtil instance.
        ReceiveData data = new ReceiveData();
        data.setId(id);
        String requestBeanJson = GsonUtil.getGson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBeanJson);
        RetrofitUtil.getInstance().initRetrofit()
                .confirmOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // On success the server's string result goes to updateResult, which
                            // the list fragment uses to reload.
                            mView.updateResult(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(long id) {
        // The body has the same shape as in orderConfirm, with only the id, but it is sent to the
        // cancel endpoint.
        ReceiveData data = new ReceiveData();
        data.setId(id);
        String requestBeanJson = GsonUtil.getGson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBeanJson);
        RetrofitUtil.getInstance().initRetrofit()
                .cancelPhoneOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // A successful cancel reports through the same updateResult callback
                            // as accepting an order.
                            mView.updateResult(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void deliveryService(GoodsDeliverData data) {
        // The whole GoodsDeliverData is serialized with a new default Gson rather than the
        // GsonUtil instance, so no settings of that shared instance apply to this body.
        Gson gson = new Gson();
        String requestBeanJson = gson.toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBeanJson);
        RetrofitUtil.getInstance().initRetrofit()
                .deliveryPhoneOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // A successful delivery call also reports through updateResult.
                            mView.updateResult(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

}
