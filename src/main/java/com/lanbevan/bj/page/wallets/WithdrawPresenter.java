/*
 * Fetches wallet, withdrawal, recharge and spending data from the backend and hands each result to
 * the wallet screen's view. Each request method builds its call from RetrofitUtil, runs it on an
 * RxJava io thread and gets the result back on the Android main thread through a BaseObserver
 * subclass. The response code then picks one view callback: the method's own update method on
 * SUCCESS, goLogin on OVERDUE where that code is checked, or error with the server message
 * otherwise. The only shared state is the view and context given to the constructor, and the
 * methods need no particular call order.
 */
package com.lanbevan.bj.page.wallets;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.PayPageList;
import com.lanbevan.bj.data.user.MonthConsumeData;
import com.lanbevan.bj.data.user.TodayDealData;
import com.lanbevan.bj.data.user.UserWalletData;
import com.lanbevan.bj.data.user.WithdrawData;
import com.lanbevan.bj.data.user.WithdrawMsg;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Each method starts one independent request, so calling the same method twice sends two requests,
 * and the view gets two callbacks in whatever order the responses arrive.
 */
public class WithdrawPresenter implements WithdrawContract.presenter {
    /**
     * This is the target of every callback; it is assigned once in the constructor and this class
     * never replaces or clears it.
     */
    private WithdrawContract.View mView;
    /**
     * This context is passed to each BaseObserver; the network error text is read through the
     * observer's mContext rather than through this field.
     */
    private Context context;

    public WithdrawPresenter(Context context, WithdrawContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void RechargeInfo(String Rid) {
        // subscribeOn moves the HTTP call off the main thread and observeOn brings the callbacks
        // back to it, so the view methods called below can touch widgets directly; Rid is
        // forwarded unchanged, with no check.
        RetrofitUtil.getInstance().initRetrofit().rechargeInfo(Rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<OrderData> baseResult) throws Exception {
                        // Codes are compared as strings with equals, so the code must be non-null;
                        // SUCCESS is tested before OVERDUE, and any other code falls through to
                        // error with the server's message.
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateData(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            // An OVERDUE code sends the user to log in instead of showing the
                            // server message.
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors reach the view; any other failure ends here with no
                        // callback, so the screen gets no update for it.
                        if (isNetWorkError) {
                            // mContext comes from BaseObserver, and the error text is looked up
                            // from resources when the failure arrives.
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getWithdrawInfo() {
        // Uses the same pipeline and code routing as RechargeInfo but takes no argument; a SUCCESS
        // result goes to updateWithdrawData.
        RetrofitUtil.getInstance().initRetrofit().getWithdrawInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WithdrawData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<WithdrawData> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateWithdrawData(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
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
    public void getWithdrawMsg() {
        // The payload is a list of WithdrawMsg passed whole inside the BaseResult; the branch
        // depends only on the code, so an empty list with a SUCCESS code still goes to
        // updateWithdrawMsg.
        RetrofitUtil.getInstance().initRetrofit().getWithdrawMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<WithdrawMsg>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<List<WithdrawMsg>> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateWithdrawMsg(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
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
    public void withdrawCash(String Rid) {
        // Sends Rid to the withdrawCash endpoint; the reply body is a plain String inside
        // BaseResult, which goes to updateMessage on SUCCESS.
        RetrofitUtil.getInstance().initRetrofit().withdrawCash(Rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateMessage(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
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
    public void getWalletList(int page, String type) {
        // page and type are forwarded unchanged, and this class stores no page number, so the
        // caller tracks which page to ask for next.
        RetrofitUtil.getInstance().initRetrofit().getWalletList(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayPageList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<PayPageList> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // The whole PayPageList result goes to updateList; this presenter does
                            // not merge pages.
                            mView.updateList(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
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
    public void getWalletAccount() {
        // Uses the same routing as the calls above; a SUCCESS result with the account data goes to
        // updateWalletData.
        RetrofitUtil.getInstance().initRetrofit().getWalletAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserWalletData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<UserWalletData> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateWalletData(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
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
    public void getTodayDeal() {
        // Unlike the methods above, this one passes false to BaseObserver and has no OVERDUE
        // branch, so an expired-login code is shown through error with its message instead of
        // leading to goLogin.
        RetrofitUtil.getInstance().initRetrofit().getTodayDeal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TodayDealData>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<TodayDealData> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateTodayDeal(baseResult);
                        } else {
                            mView.error(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            // A network failure here shows a toast directly instead of calling
                            // mView.error, so the view itself is not told.
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Handles its result the same way as getTodayDeal: it passes the false flag, has no OVERDUE
     * branch and shows a toast on network failure, while a SUCCESS result goes to
     * updateMonthConsume.
     */
    public void getMonthConsume() {
        RetrofitUtil.getInstance().initRetrofit().getMonthConsume()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MonthConsumeData>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<MonthConsumeData> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateMonthConsume(baseResult);
                        } else {
                            mView.error(baseResult.getMsg());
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
