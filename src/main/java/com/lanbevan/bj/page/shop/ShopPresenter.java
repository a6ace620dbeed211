/*
 * Connects the shop screens to the backend. Each presenter method starts one Retrofit request from
 * RetrofitUtil, runs it on the RxJava io scheduler and delivers the BaseResult on the Android main
 * thread to an anonymous BaseObserver subclass. Inside the observer, the result code decides the
 * route. SUCCESS hands the whole result to a matching ShopContract.View update method. OVERDUE, on
 * the read requests, calls goLogin. Any other code shows the server message through mView.error or
 * a ToastUtil toast. Order and group methods first serialize an OrderSendData into a JSON request
 * body with Gson, and the presenter keeps no state beyond the context and view given to its
 * constructor.
 */
package com.lanbevan.bj.page.shop;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.GoodsCommentPageList;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GoodsVerificationData;
import com.lanbevan.bj.data.goods.ShopCategoryData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.OrderSendData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopPresenter implements ShopContract.presenter {

    /**
     * Passed to every BaseObserver this presenter creates. The error text in each onFailure is
     * read through the observer's own mContext, not through this field.
     */
    private Context context;
    /**
     * Receives every success result and goLogin call, and in the list, category and verification
     * calls also the server's error messages. It is held for the presenter's lifetime and is never
     * cleared here.
     */
    private ShopContract.View mView;


    /**
     * Both references are stored as given with no null check, so a null view fails only when the
     * first response tries to call it.
     */
    public ShopPresenter(Context context, ShopContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * Requests one page of goods filtered by channel, title and category and ordered by sortType.
     * The arguments pass through unchanged, with the current user's id added. Server errors go to
     * mView.error rather than a toast, so the list screen decides how to show them.
     */
    @Override
    public void getGoodsList(String channel, String productTitle, String productCategory, int pageNum, String sortType) {

        // An empty string, not null, is sent when no user is loaded, so a guest still gets the
        // request. When getInst() is non-null, appUser is read without a check and must be set.
        String userId = "";
        if (UserData.getInst() != null) {
            userId = UserData.getInst().appUser.userId;
        }
        // initRetrofit() is called again on every request. subscribeOn(io) keeps the network work
        // off the main thread, and observeOn(mainThread) lets the callbacks below touch the view
        // directly.
        RetrofitUtil.getInstance().
                initRetrofit().getGoodsList(channel, productTitle, productCategory, pageNum, userId, sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPageList>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsPageList> res) throws Exception {
                        // getCode() is dereferenced before the comparison, so a result with no
                        // code throws from onSuccess. SUCCESS is tested first, then OVERDUE. For
                        // example, a code equal to OVERDUE skips updateListData and sends the user
                        // to login instead.
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // The whole BaseResult, not just its data, is handed over, so the view
                            // reads the page contents from it itself.
                            mView.updateListData(res);
                        } else if (res.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            // Any other code, including one this class does not recognise, passes
                            // the server's message text to the view.
                            mView.error(res.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only a failure flagged as a network error produces a message. Any other
                        // failure ends here with no view callback, so a list waiting on this call
                        // is left unchanged.
                        if (isNetWorkError) {
                            // The text comes from the netWork_error string resource, looked up
                            // through the observer's mContext.
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Same routing as getGoodsList. userId falls back to an empty string the same way, and the
     * request carries only channel, productTitle and pageNum.
     */
    @Override
    public void getMallGoodsList(String channel, String productTitle, int pageNum) {
        String userId = "";
        if (UserData.getInst() != null) {
            userId = UserData.getInst().appUser.userId;
        }
        // The second BaseObserver argument is false here, as in getGoodsList and getVerification,
        // while the detail, comment, category, order and group calls pass true.
        RetrofitUtil.getInstance().
                initRetrofit().getMallGoodsList(channel, productTitle, pageNum, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPageList>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsPageList> res) throws Exception {
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateListData(res);
                        } else if (res.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(res.getMsg());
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
     * Fetches one goods item's detail. Success goes to updateDetailData and OVERDUE to goLogin.
     * Other server codes and network errors become toasts instead of view callbacks, so the view
     * hears only of success or a required login.
     */
    @Override
    public void getGoodsDetail(long goodsId) {
        RetrofitUtil.getInstance().
                initRetrofit().getGoodsDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsDetailData> res) throws Exception {
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateDetailData(res);
                        } else if (res.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            // A toast is used rather than mView.error, so the detail screen is not
                            // told that the load failed.
                            ToastUtil.show(res.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // As in the list calls, only network errors are reported, and other
                        // failures end silently.
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Handled the same way as getGoodsDetail but sent to the getGoodsEntityDetail endpoint. Both
     * feed the same updateDetailData callback, so the callback alone does not show which endpoint
     * answered.
     */
    @Override
    public void getGoodsEntityDetail(long goodsId) {
        RetrofitUtil.getInstance().
                initRetrofit().getGoodsEntityDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsDetailData> res) throws Exception {
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateDetailData(res);
                        } else if (res.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            ToastUtil.show(res.getMsg());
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
     * Same routing as getGoodsDetail, but the request goes through getGoodsDetailAgain and also
     * carries specId.
     */
    @Override
    public void getDetail(long goodsId, String specId) {
        // specId is forwarded as given. A null or empty value is not filtered here.
        RetrofitUtil.getInstance().
                initRetrofit().getGoodsDetailAgain(goodsId,specId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsDetailData> res) throws Exception {
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateDetailData(res);
                        } else if (res.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            ToastUtil.show(res.getMsg());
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
     * Submits an order. data is serialized with the shared Gson instance and posted as a JSON body
     * to sendOrder, and on success the returned OrderData goes to updateOrderData.
     */
    @Override
    public void buyOrder(OrderSendData data) {
        String content = GsonUtil.getGson().toJson(data);
        // The media type marks the body as UTF-8 JSON. The same two encoding steps are repeated in
        // every order and group method below.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        RetrofitUtil.getInstance().
                initRetrofit().sendOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> res) throws Exception {
                        // Only SUCCESS is checked. An OVERDUE code is not routed to goLogin here
                        // and is shown as a toast with the server message, like any other code.
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateOrderData(res);
                        }  else {
                            ToastUtil.show(res.getMsg());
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
     * Works like buyOrder except that it posts to the sendEntityOrder endpoint. Its result also
     * lands in updateOrderData.
     */
    @Override
    public void buyEntityOrder(OrderSendData data) {
        String content = GsonUtil.getGson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        RetrofitUtil.getInstance().
                initRetrofit().sendEntityOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> res) throws Exception {
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateOrderData(res);
                        }  else {
                            ToastUtil.show(res.getMsg());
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
     * Posts the cart selection to addCarOrder. The response data is a plain String, and success is
     * reported through updateResult rather than updateOrderData, the same callback applyGroup
     * uses.
     */
    @Override
    public void buyShopCart(OrderSendData list) {
        String content = GsonUtil.getGson().toJson(list);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        RetrofitUtil.getInstance().
                initRetrofit().addCarOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<String> res) throws Exception {
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(res);
                        }  else {
                            ToastUtil.show(res.getMsg());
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
     * Loads one shop by shopId. SUCCESS, OVERDUE and other codes are routed as in getGoodsDetail,
     * with the result going to updateShopDetail.
     */
    @Override
    public void getShopDetail(long shopId) {
        RetrofitUtil.getInstance().
                initRetrofit().getShopDetail(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopDetailData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<ShopDetailData> res) throws Exception {
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateShopDetail(res);
                        } else if (res.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            ToastUtil.show(res.getMsg());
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
     * pageNum and pageSize are forwarded unchanged, and any range checking is left to the
     * server. Results go to updateComment.
     */
    @Override
    public void getGoodsComment(long goodsId, int pageNum, int pageSize) {
        // Unlike getGoodsList and getMallGoodsList, this page request builds its observer with
        // true, and server errors appear as toasts instead of reaching the view.
        RetrofitUtil.getInstance().
                initRetrofit().getGoodsComment(goodsId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsCommentPageList>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsCommentPageList> res) throws Exception {
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateComment(res);
                        } else if (res.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            ToastUtil.show(res.getMsg());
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
     * Loads categories for the given id and type, with the boxed id passed to getShopCategory
     * unchanged. Like the list calls, it reports server messages and network errors through
     * mView.error, but it passes true to BaseObserver like the detail calls.
     */
    @Override
    public void getCategory(Long id, int type) {
        RetrofitUtil.getInstance().
                initRetrofit().getShopCategory(id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopCategoryData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<ShopCategoryData> res) throws Exception {
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateCategory(res);
                        } else if (res.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(res.getMsg());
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
     * Sends offerId to the verification endpoint. Server-side error codes go to mView.error, while
     * a network failure shows only a toast, so the view is told about the first kind alone.
     */
    @Override
    public void getVerification(String offerId) {
        RetrofitUtil.getInstance().
                initRetrofit().getVerification(offerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsVerificationData>(context,false) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsVerificationData> res) throws Exception {
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateVerification(res);
                        } else if (res.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(res.getMsg());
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
     * Posts a gift order to sendGiftOrder. It uses the same JSON encoding and routing as buyOrder,
     * and success also goes to updateOrderData.
     */
    @Override
    public void sendGifOrder(OrderSendData data) {
        String content = GsonUtil.getGson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        RetrofitUtil.getInstance().
                initRetrofit().sendGiftOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> res) throws Exception {
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateOrderData(res);
                        }  else {
                            ToastUtil.show(res.getMsg());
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
     * Sends a group request to the applyGroup endpoint. As in buyShopCart, the response data is a
     * String and success calls updateResult, while every non-SUCCESS code, OVERDUE included,
     * becomes a toast.
     */
    @Override
    public void applyGroup(OrderSendData list) {
        String content = GsonUtil.getGson().toJson(list);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        RetrofitUtil.getInstance().
                initRetrofit().applyGroup(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<String> res) throws Exception {
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(res);
                        }  else {
                            ToastUtil.show(res.getMsg());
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
     * Posts the request to startOrderGroup, then copies pricing from the request into the returned
     * OrderData before updating the view.
     */
    @Override
    public void joinGroup(OrderSendData data) {
        String content = GsonUtil.getGson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        RetrofitUtil.getInstance().
                initRetrofit().startOrderGroup(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> res) throws Exception {
                        if (res.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // initPrice and joinPriceMap are copied from the request data onto the
                            // response, so updateOrderData sees the values this client sent in
                            // place of whatever the server returned for those fields. getData()
                            // must be non-null on SUCCESS, or this line throws.
                            res.getData().setInitPrice(data.getInitPrice());
                            res.getData().setJoinPriceMap(data.getJoinPriceMap());
                            mView.updateOrderData(res);
                        }  else {
                            ToastUtil.show(res.getMsg());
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
}
