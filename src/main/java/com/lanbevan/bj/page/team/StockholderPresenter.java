/*
 * Fetches the stockholder profile and the paged detail list, and saves edited contact data,
 * through the shared Retrofit service. Each request runs on an IO thread and reports on the main
 * thread; a SUCCESS code goes to the matching view callback, OVERDUE to goLogin, and any other
 * code to error with the server's message. Every handler first checks that mView is not null and
 * returns otherwise. A successful save chains into getStockInfo, so the view gets a fresh profile
 * through updateInfo instead of a result from the save itself.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.StockDetailList;
import com.lanbevan.bj.data.user.StockInfo;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the stockholder (ZYQQ) screen: profile, detail list and contact data.
 */
public class StockholderPresenter implements StockholderContract.presenter {

    /**
     * Handed to every BaseObserver; failure messages are read through the observer's mContext.
     */
    private Context context;
    /**
     * Checked for null in every handler before use.
     */
    private StockholderContract.View mView;

    public StockholderPresenter(Context context, StockholderContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getStockInfo() {
        // BaseObserver's second argument is true here and in the save, and false for the list.
        RetrofitUtil.getInstance().initRetrofit().getStockInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StockInfo>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<StockInfo> t) throws Exception {
                        // With no view the reply is dropped, whatever its code.
                        if (mView == null) return;
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateInfo(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors show a message; other failures are not passed on.
                        if (isNetWorkError && mView != null) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getStockList(int pageNo, int pageSize) {
        // pageNo and pageSize go to the server unchanged; no paging state is kept here, so the
        // caller tracks which page comes next.
        RetrofitUtil.getInstance().initRetrofit().getStockDetail(pageNo, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StockDetailList>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<StockDetailList> t) throws Exception {
                        if (mView == null) return;
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // The whole result, paging data included, goes to updateList.
                            mView.updateList(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError && mView != null) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Saves the contact data (field names as in StockInfo), then reloads the profile. The screen
     * passes StockInfoEditDialog's values in its order: phone, WeChat number, address.
     */
    @Override
    public void updateStockInfo(String phone, String wx, String address) {
        // All three keys are put every time, so a save always carries phone, WeChat number and
        // address together, not one field alone.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("wxNo", wx);
        params.put("address", address);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(params));
        RetrofitUtil.getInstance().initRetrofit().updateStockInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        if (mView == null) return;
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // The success toast is shown here, not by the view, and comes before
                            // the reload.
                            ToastUtil.show("修改成功");
                            // A second request with its own observer and loading flag; the new
                            // profile reaches the view through updateInfo.
                            getStockInfo();
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError && mView != null) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
