/*
 * Sends purchase-list and group-order requests through RetrofitUtil and reports the results to a
 * PurchaseContract.View. Every method runs its network call on an IO thread and delivers the
 * result on the Android main thread through a BaseObserver. The list queries route a success code
 * to the matching view update, an expired-session code to goLogin, and any other code to error
 * with the server message. The three order actions instead serialize a GroupCompleteData to a JSON
 * body and show failures as toasts, without going through the view.
 */
package com.lanbevan.bj.page.purchase;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GroupCompleteData;
import com.lanbevan.bj.data.goods.PageGroupList;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds the context and the view passed to the constructor; every callback below reports to that
 * view.
 */
public class PurchasePresenter implements PurchaseContract.presenter {
    private Context context;
    private PurchaseContract.View mView;

    /**
     * The context is handed to each BaseObserver; the view receives all results, so it must stay
     * able to handle callbacks while requests are in flight.
     */
    public PurchasePresenter(Context mContext, PurchaseContract.View mView) {
        this.context = mContext;
        this.mView = mView;
    }

    @Override
    public void getGroupList(String status,int page) {
        // subscribeOn moves the network call off the main thread; observeOn brings the result
        // back, because the view callbacks touch UI widgets.
        RetrofitUtil.getInstance().initRetrofit().getGroupList(status,page)
                .subscribeOn(Schedulers.io())  // 切换到IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程 处理请求结果
                .subscribe(new BaseObserver<PageGroupList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<PageGroupList> t) throws Exception {
                        // Codes are compared with equals on getCode(), so a response without a
                        // code would throw here rather than reach any branch.
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateGroupListData(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors reach the view, with the app's network-error string;
                        // other failures are not forwarded from here.
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Same routing as getGroupList.
     */
    @Override
    public void getEntityList(String status,String key_word,int page) {
        // Feeds PurchaseManagerActivity's list: the status, keyword and page it passes map
        // directly onto the getEntityShops query.
        RetrofitUtil.getInstance().initRetrofit().getEntityShops(status,key_word,page)
                .subscribeOn(Schedulers.io())  // 切换到IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程 处理请求结果
                .subscribe(new BaseObserver<GoodsPageList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsPageList> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateListData(t);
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
    public void getGroupInfoList(long id, int page) {
        // Loads one group's orders by id and page, and passes a success to updateData.
        RetrofitUtil.getInstance().initRetrofit().getGroupInfo(id,page)
                .subscribeOn(Schedulers.io())  // 切换到IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程 处理请求结果
                .subscribe(new BaseObserver<GoodsOrderList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsOrderList> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateData(t);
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
    public void completeOrder(GroupCompleteData data) {
        // The whole GroupCompleteData object is serialized with the shared Gson instance and sent
        // as the request body.
        String s = GsonUtil.getGson().toJson(data);
        // The body is explicitly marked as UTF-8 JSON so that the server parses it as JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().initRetrofit().completeGroup(body)
                .subscribeOn(Schedulers.io())  // 切换到IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程 处理请求结果
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(t);
                        } else {
                            // Unlike the list queries, an expired-session code is not singled out
                            // here; every non-success code just shows the server message as a
                            // toast.
                            ToastUtil.show(t.getMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network errors are shown as a toast directly rather than through
                        // mView.error, so the view's paging state is left untouched.
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void refundOrder(GroupCompleteData data) {
        // Same body building and toast handling as completeOrder, but sent to the refundGroup
        // endpoint.
        String s = GsonUtil.getGson().toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().initRetrofit().refundGroup(body)
                .subscribeOn(Schedulers.io())  // 切换到IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程 处理请求结果
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(t);
                        } else {
                            ToastUtil.show(t.getMsg());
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

    @Override
    public void completeGroupOrder(GroupCompleteData data) {
        // Same flow as completeOrder, posted to completeGroupOrder; a success is reported through
        // updateResult.
        String s = GsonUtil.getGson().toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().initRetrofit().completeGroupOrder(body)
                .subscribeOn(Schedulers.io())  // 切换到IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程 处理请求结果
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(t);
                        } else {
                            ToastUtil.show(t.getMsg());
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
