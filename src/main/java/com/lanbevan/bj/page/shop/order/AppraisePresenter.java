/*
 * Turns the screen's requests about one order into REST calls and routes each reply back to the
 * view. Every method builds an RxJava chain that runs the call on the io scheduler and delivers
 * results on the Android main thread, so the view callbacks can touch widgets. Most replies are
 * split three ways by result code: success goes to the matching update callback, the
 * expired-session code sends the view to login, and anything else reaches error with the server's
 * message. Calls are independent and keep no state beyond the view and context handed in at
 * construction.
 */
package com.lanbevan.bj.page.shop.order;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.GoodsCommentData;
import com.lanbevan.bj.data.order.OrderMessageData;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppraisePresenter implements AppraiseContract.presenter {

    /**
     * Passed to each BaseObserver; the observer callbacks read their own mContext from
     * BaseObserver rather than this field.
     */
    private Context context;
    /**
     * Receives every result, which can arrive after the calling method has already returned.
     */
    private AppraiseContract.View mView;

    /**
     * Stores both references only; no request is made until one of the contract methods is called.
     */
    public AppraisePresenter(Context context, AppraiseContract.View view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void getDetail(long oceanOrderId) {
        // Fetches the order detail; on success the whole BaseResult is passed to updateDetail, not
        // just its data.
        RetrofitUtil.getInstance().initRetrofit().getShopOrderDetail(oceanOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderShopData>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<OrderShopData> resultResult) throws Exception {
                        // Success is checked first, then the expired-session code; any other code
                        // falls through to error with the server's msg.
                        if (resultResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateDetail(resultResult);
                        } else if (resultResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(resultResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors reach the view; other failures produce no callback
                        // here, so the view hears nothing about them.
                        if (isNetWorkError) {
                            // mContext comes from BaseObserver, since the presenter's own field is
                            // named context.
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }

                });
    }

    @Override
    public void sendComment(GoodsCommentData commentData) {
        // The comment is serialized with the shared Gson instance and posted as a UTF-8 JSON body,
        // so the server receives the fields as Gson names them.
        String json = GsonUtil.getGson().toJson(commentData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitUtil.getInstance().initRetrofit().sendComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<String> resultResult) throws Exception {
                        if (resultResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // updateResult is shared with updateComment and sendMessage, so the
                            // view cannot tell from the callback alone which request finished.
                            mView.updateResult(resultResult);
                        } else if (resultResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(resultResult.getMsg());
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
    public void getCommentDetail(long oceanOrderId) {
        // Loads the existing comment for the order; the reply goes to the view's updateComment,
        // which shares its name with this presenter's own updateComment request.
        RetrofitUtil.getInstance().initRetrofit().getComment(oceanOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsCommentData>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<GoodsCommentData> resultResult) throws Exception {
                        if (resultResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateComment(resultResult);
                        } else if (resultResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(resultResult.getMsg());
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
    public void updateComment(GoodsCommentData commentData) {
        // Same JSON body as sendComment but posted to the update endpoint; the reply is reported
        // the same way through updateResult.
        String json = GsonUtil.getGson().toJson(commentData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitUtil.getInstance().initRetrofit().updateComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<String> resultResult) throws Exception {
                        if (resultResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(resultResult);
                        } else if (resultResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(resultResult.getMsg());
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
    public void getSellerMessage(long oceanOrderId) {
        // Seller and buyer message lists both arrive through updateList, so the view gets no
        // marker of which side a list belongs to.
        RetrofitUtil.getInstance().initRetrofit().getSellerMessage(oceanOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<OrderMessageData>>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<ArrayList<OrderMessageData>> result) throws Exception {
                        // Same three-way split on the result code as the other reads; an empty
                        // list still counts as success and reaches updateList.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateList(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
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
    public void getBuyerMessage(long oceanOrderId) {
        // Same flow as getSellerMessage, but against the buyer endpoint getBuyMessage.
        RetrofitUtil.getInstance().initRetrofit().getBuyMessage(oceanOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<OrderMessageData>>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<ArrayList<OrderMessageData>> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateList(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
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
    public void sendMessage(OrderMessageData messageData) {
        // The message is serialized to JSON the same way as a comment.
        String json = GsonUtil.getGson().toJson(messageData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Posted to sendOrderMessage; a success reply goes to updateResult like a comment send.
        RetrofitUtil.getInstance().initRetrofit().sendOrderMessage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<String> resultResult) throws Exception {
                        // Unlike the other calls there is no expired-session branch: any
                        // non-success code, that one included, is shown as a toast instead of
                        // going through the view.
                        if (resultResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(resultResult);
                        } else {
                            ToastUtil.show(resultResult.getMsg());
                        }
                    }

                    // Every failure, network or not, is dropped without feedback to the view.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }

                });
    }

}
