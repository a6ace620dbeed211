/*
 * Connects the shop income screens to the backend. Each method makes one Retrofit call on the IO
 * scheduler and delivers the result on the Android main thread through a BaseObserver. A response
 * counts as successful when its code equals ResultCodeUtils.SUCCESS, and it then goes to one of
 * three View callbacks: list pages to updateListData, account summaries to updateDetail, and
 * withdrawal or deposit replies to updateResult. Any other code shows the server's message as a
 * toast, and failures flagged as network errors show a fixed network-error string. The presenter
 * keeps no paging state; page numbers come from the caller.
 */
package com.lanbevan.bj.page.myshop.income;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.shop.PageIncomeList;
import com.lanbevan.bj.data.shop.ShopAccountData;
import com.lanbevan.bj.data.shop.ShopWithdrawData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IncomePresenter implements IncomeContract.presenter {

    /**
     * Passed to every BaseObserver this presenter creates; mView receives every successful result.
     */
    private Context context;
    private IncomeContract.View mView;
    public IncomePresenter(Context mContext, IncomeContract.View mView) {
        this.context = mContext;
        this.mView = mView;
    }

    @Override
    public void getIncomeList(String type ,int pageNum) {
        RetrofitUtil.getInstance().initRetrofit()
                .getShopIncomeList(type,pageNum,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PageIncomeList>(context,true) {


            @Override
            protected void onSuccess(BaseResult<PageIncomeList> result) throws Exception {
                // Only the SUCCESS code reaches the View. A body with any other code is reported
                // by toasting its msg, and the View is not told, so the screen keeps its current
                // state.
                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                    mView.updateListData(result);
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                // Failures not flagged as network errors end here with no message. mContext
                // resolves to a member inherited from BaseObserver, since the presenter's own
                // field is named context.
                if (netWork) {
                    ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                }
            }

        });
    }


    @Override
    public void getEntityIncomeList(String type, int pageNum) {
        RetrofitUtil.getInstance().initRetrofit()
                .getEntityIncomeList(type,pageNum,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PageIncomeList>(context,true) {


            @Override
            protected void onSuccess(BaseResult<PageIncomeList> result) throws Exception {
                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                    mView.updateListData(result);
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                if (netWork) {
                    ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                }
            }

        });
    }

    @Override
    public void getShopAccount() {
        RetrofitUtil.getInstance().initRetrofit()
                .getShopAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ShopAccountData>(context,true) {


            @Override
            protected void onSuccess(BaseResult<ShopAccountData> result) throws Exception {
                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                    mView.updateDetail(result);

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                if (netWork) {
                    ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                }
            }

        });
    }

    @Override
    public void getEntityShopAccount() {
        RetrofitUtil.getInstance().initRetrofit()
                .getEntityShopAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ShopAccountData>(context,true) {


            @Override
            protected void onSuccess(BaseResult<ShopAccountData> result) throws Exception {
                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                    mView.updateDetail(result);

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                if (netWork) {
                    ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                }
            }

        });
    }

    @Override
    public void addWithDrawAccount(ShopWithdrawData shopWithdrawData) {
        // Gson turns the whole ShopWithdrawData into a JSON string, which is wrapped as a UTF-8
        // application/json request body. The object's fields become the JSON keys.
        String strEntity = GsonUtil.getGson().toJson(shopWithdrawData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity);
        RetrofitUtil.getInstance().initRetrofit()
                .shopWithdraw(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(context,true) {


            @Override
            protected void onSuccess(BaseResult<String> result) throws Exception {
                // The server's String payload goes to updateResult, where the withdrawal screen
                // toasts it, signals the income screen and closes.
                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                    mView.updateResult(result);

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                if (netWork) {
                    ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                }
            }

        });
    }

    @Override
    public void addEntityWithDraw(ShopWithdrawData shopWithdrawData) {
        String strEntity = GsonUtil.getGson().toJson(shopWithdrawData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity);
        RetrofitUtil.getInstance().initRetrofit()
                .entityWithdraw(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(context,true) {


            @Override
            protected void onSuccess(BaseResult<String> result) throws Exception {
                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                    mView.updateResult(result);

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                if (netWork) {
                    ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                }
            }

        });
    }

    @Override
    public void depositFinance() {
        RetrofitUtil.getInstance().initRetrofit()
                .depositFinance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(context,true) {


            @Override
            protected void onSuccess(BaseResult<String> result) throws Exception {
                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                    mView.updateResult(result);

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                if (netWork) {
                    ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                }
            }

        });
    }

}
