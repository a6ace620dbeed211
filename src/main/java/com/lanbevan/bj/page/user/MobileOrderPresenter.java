/*
 * Sends the mobile-order list and allocation requests for MobileOrderActivity through the shared
 * Retrofit service. Network work runs on the io scheduler and results arrive on the main thread.
 * Each response is routed by code: SUCCESS goes to the matching view method, OVERDUE to goLogin,
 * and anything else to a toast or view.error. A failure is shown only when BaseObserver marks it
 * as a network error.
 */
package com.lanbevan.bj.page.user;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.MobileOrderList;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MobileOrderPresenter implements MobileContract.presenter {

    private Context context;
    private MobileContract.View mView;

    public MobileOrderPresenter(Context context, MobileContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getMobileOrder(int pageNum, String distribute) {
        RetrofitUtil.getInstance().initRetrofit().getMobileOrder(pageNum, distribute)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MobileOrderList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<MobileOrderList> t) throws Exception {
                        // A SUCCESS result goes whole to updateListData. Unlike distributeMobile,
                        // any other message is toasted here directly instead of being passed to
                        // view.error.
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateListData(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            ToastUtil.show(t.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Non-network failures are not shown. mContext here is the observer's own
                        // field, not this presenter's context.
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void distributeMobile(long id,long taskId) {
        // The body is a JSON object holding taskId and id, such as {"taskId":20,"id":7}; HashMap
        // does not fix the key order.
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("id", id);
        String strEntity = GsonUtil.getGson().toJson(params);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitUtil.getInstance().initRetrofit().distributeMobile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // taskId is captured from the call and passed back with the result.
                            mView.updateApplyData(t,taskId);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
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
