/*
 * Sends shop order requests through the Retrofit service and reports each outcome to an
 * OrderContract.View. Every public method starts one request, runs it on an io thread and observes
 * it on the Android main thread, so all view calls happen on the UI thread. Action methods
 * serialize their payload to a JSON request body; the lookups pass ids directly. On success, the
 * result code is checked: SUCCESS goes to a view update method, OVERDUE sends the view to login,
 * and other codes become an error message. Requests are independent, so overlapping calls answer
 * in whatever order the server replies.
 */
package com.lanbevan.bj.page.shop.order;

import android.content.Context;

import com.google.gson.Gson;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsReturnData;
import com.lanbevan.bj.data.order.OrderGiftDetail;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ReceiveData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps no per-request state, only the context and view, so the same instance can start any number
 * of requests, including several at once.
 */
public class OrderPresenter implements OrderContract.presenter {

    /**
     * Handed to every BaseObserver the presenter creates. The failure handlers read the network
     * error string through mContext, which is a member of the BaseObserver hierarchy, not this
     * field.
     */
    private Context context;
    /**
     * Target of every callback. It is never checked for null, so it must be set before any request
     * method runs.
     */
    private OrderContract.View mView;

    /**
     * Only stores the two references and sends nothing; the view decides when requests start.
     */
    public OrderPresenter(Context context, OrderContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * Loads one page of orders and passes the whole BaseResult to updateData, so the view unpacks
     * the list and decides how a page fits with earlier pages.
     */
    @Override
    public void getOrder(String status, int orderType, int page) {
        // The page size is fixed at 10. The service takes orderType before status, which is the
        // reverse of this method's parameter order, so swapping them here would send each value in
        // the other's place.
        RetrofitUtil.getInstance().initRetrofit().getShopOrder(orderType, status, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsOrderList>(context, true) {
                    // Calls equals on getCode(), so the result must carry a code; SUCCESS is
                    // tested before OVERDUE, and any other code, including an unknown one, falls
                    // through to the error branch.
                    @Override
                    protected void onSuccess(BaseResult<GoodsOrderList> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateData(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            // An OVERDUE code does not reach the view's error handler; only
                            // goLogin is called for this request.
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }

                    }

                    // Only network errors reach the view. Other failures reach this method too,
                    // but the code makes no view call for them, so the view gets no error callback
                    // in that case.
                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Marks an order as received. The id and a complete flag are sent as a JSON body rather than
     * as path or query values.
     */
    @Override
    public void receivedOrder(long id, int complete) {
        ReceiveData data = new ReceiveData();
        data.setId(id);
        // The flag goes out as a string made by concatenation; for example, complete 1 becomes "1"
        // and 0 becomes "0". Negative values pass through unchanged, such as "-1".
        data.setComplete(complete + "");
        // Uses the shared instance from GsonUtil, so any settings on it shape this body.
        // applyService, cancelReturn and deliveryService build a fresh Gson instead.
        Gson gson = GsonUtil.getGson();
        String route = gson.toJson(data);
        // The body is labelled as UTF-8 JSON so the service parses it as JSON and not as form
        // data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        RetrofitUtil.getInstance().initRetrofit().receivedOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // receivedOrder, completeOrder, cancelOrder, applyService,
                            // cancelReturn and deliveryService all report through updateResult.
                            // The view therefore has to remember which action it started in order
                            // to tell them apart.
                            mView.updateResult(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Fetches one order by its id and hands it to updateDetail.
     */
    @Override
    public void getDetail(long id) {

        // The id goes straight into the service call with no body, so no Gson step is involved.
        RetrofitUtil.getInstance().initRetrofit().getShopOrderDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderShopData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderShopData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // The whole BaseResult is passed on, so the view reads the order data
                            // and message from it.
                            mView.updateDetail(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });

    }

    /**
     * Completes an order. Only the id is set on ReceiveData, unlike receivedOrder, so the
     * serialized body carries no value chosen here for the complete field.
     */
    @Override
    public void completeOrder(long id) {
        ReceiveData data = new ReceiveData();
        data.setId(id);
        Gson gson = GsonUtil.getGson();
        String route = gson.toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        // Uses a separate completeOrder endpoint, although the payload class is the same one that
        // receivedOrder uses.
        RetrofitUtil.getInstance().initRetrofit().completeOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Cancels an order using the same id-only ReceiveData body as completeOrder. Only the endpoint
     * differs.
     */
    @Override
    public void cancelOrder(long id) {
        ReceiveData data = new ReceiveData();
        data.setId(id);

        Gson gson = GsonUtil.getGson();
        String route = gson.toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        RetrofitUtil.getInstance().initRetrofit().cancelOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }


                });

    }

    /**
     * Submits an after-sales request from a caller-built GoodsReturnData, with no changes here.
     * Whatever fields the caller filled in are sent as they are.
     */
    @Override
    public void applyService(GoodsReturnData data) {
        // A new Gson is built on each call, so settings on the GsonUtil instance do not apply to
        // this body.
        String s = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // The endpoint name is used as the service declares it, with no other meaning read into
        // it.
        RetrofitUtil.getInstance().initRetrofit().appleOrderReturn(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });

    }

    /**
     * Takes the same GoodsReturnData type as applyService but posts to the cancel-return endpoint.
     * The caller fills in the fields that identify which request to withdraw.
     */
    @Override
    public void cancelReturn(GoodsReturnData data) {
        String s = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().initRetrofit().cancelOrderReturn(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });

    }

    /**
     * Loads after-sales details by orderId. On success the result goes to
     * updateReturnDetail.
     */
    @Override
    public void getServiceDetail(long orderId) {
        // Looks up by order id, not by return id; the shop lookup that follows takes its own
        // returnShopId.
        RetrofitUtil.getInstance().initRetrofit().getReturnDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsReturnData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsReturnData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // Success is reported through updateReturnDetail, not updateResult, so
                            // the view can tell this lookup apart from the action calls.
                            mView.updateReturnDetail(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Looks up shop details by returnShopId. Error codes and network errors here show as toasts
     * through ToastUtil rather than through mView.error, so the view's error handler does not run
     * for this request.
     */
    @Override
    public void getShopDetail(long returnShopId) {
        RetrofitUtil.getInstance().initRetrofit().getShopDetail(returnShopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopDetailData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ShopDetailData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateShopDetail(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            // The server message is toasted as it is; the view is not told that
                            // the lookup failed.
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            // Network errors are toasted with the same string resource that the
                            // other methods pass to mView.error.
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });

    }

    /**
     * Sends delivery details for an after-sales request as JSON built from the caller's
     * GoodsReturnData. Like applyService, it uses a fresh Gson rather than the shared one.
     */
    @Override
    public void deliveryService(GoodsReturnData data) {
        String s = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().initRetrofit().deliveryReturn(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // The view receives the same updateResult callback as the other
                            // after-sales actions, so it has to track that a delivery was sent.
                            mView.updateResult(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });

    }

    /**
     * Requests gift details by id. OVERDUE sends the view to login, while other error codes and
     * network errors show as toasts, as in getShopDetail.
     */
    @Override
    public void getGiftDetail(long id) {
        RetrofitUtil.getInstance().initRetrofit().getGiftDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderGiftDetail>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderGiftDetail> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {

                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        // Failures that are not network errors end here with no toast and no view
                        // callback.
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));

                        }
                    }
                });
    }
}
