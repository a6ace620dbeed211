/*
 * Fetches the data for the user's personal page from the backend, one method per endpoint, and
 * hands each result to the bound MyContract.View. Every method follows one pattern: build the call
 * from RetrofitUtil's singleton, run it on an IO thread, observe it on the main thread, and route
 * the response by its code through an anonymous BaseObserver. The presenter keeps no state beyond
 * the context and view given to the constructor, so the methods may be called in any order and
 * each reports back on its own. Results arrive asynchronously after the method has returned, so
 * the view must still accept callbacks at that point.
 */
package com.lanbevan.bj.page.my;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.order.OrderNumberData;
import com.lanbevan.bj.data.task.AdNumData;
import com.lanbevan.bj.data.task.TaskNumberData;
import com.lanbevan.bj.data.user.AppUser;
import com.lanbevan.bj.data.user.LllmData;
import com.lanbevan.bj.data.user.NoticeData;
import com.lanbevan.bj.data.user.TodayDealData;
import com.lanbevan.bj.data.user.UserPermitData;
import com.lanbevan.bj.data.user.UserWalletData;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MyPresenter  implements MyContract.presenter {

    /**
     * Serves as the BaseObserver context, and the first three requests use it to look up the
     * network-error string in their failure handlers.
     */
    private Context context;
    /**
     * Receives every result, always on the main thread because of observeOn.
     */
    private MyContract.View mView;


    /**
     * Both arguments are stored as given. A view that is also a Context, like TodayDealActivity,
     * may pass itself for both.
     */
    public MyPresenter(Context context, MyContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getUserInfo() {
        // Codes are checked in a fixed order. SUCCESS passes the whole BaseResult to
        // updateUserData, OVERDUE sends the user to login, and any other code shows the server's
        // message through error.
        RetrofitUtil.getInstance().initRetrofit().getUser()
                .subscribeOn(Schedulers.io())//io线程中处理耗时操作
                .observeOn(AndroidSchedulers.mainThread())//将运行结果切回到主线程进行相关UI操作
                .subscribe(new BaseObserver<AppUser>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<AppUser> response) throws Exception {
                        if(response.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateUserData(response);
                        }else if(response.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            mView.error(response.getMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWork) throws Exception {
                        // Every transport failure is reported to the view as the generic
                        // network-error string, whether or not BaseObserver flags it as a network
                        // problem, so the view's error handler runs.
                        mView.error(context.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    @Override
    public void getUserHot() {
        // Unlike the other requests, only the unwrapped BigDecimal payload reaches the view, not
        // the BaseResult envelope.
        RetrofitUtil.getInstance().initRetrofit().getUserHot()
                .subscribeOn(Schedulers.io())//io线程中处理耗时操作
                .observeOn(AndroidSchedulers.mainThread())//将运行结果切回到主线程进行相关UI操作
                .subscribe(new BaseObserver<BigDecimal>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<BigDecimal> response) throws Exception {
                        if(response.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateUserHot(response.getData());
                        }else if(response.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            mView.error(response.getMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWork) throws Exception {
                        mView.error(context.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    @Override
    public void getAppWallet() {
        // Uses the same three-way code handling as getUserInfo, and the wallet result goes whole
        // to updateWalletData.
        RetrofitUtil.getInstance().initRetrofit().getWalletAccount()
                .subscribeOn(Schedulers.io())//io线程中处理耗时操作
                .observeOn(AndroidSchedulers.mainThread())//将运行结果切回到主线程进行相关UI操作
                .subscribe(new BaseObserver<UserWalletData>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<UserWalletData> response) throws Exception {
                        if(response.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateWalletData(response);
                        }else if(response.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            mView.error(response.getMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWork) throws Exception {
                        mView.error(context.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    @Override
    public void getPermitAccount() {
        // From here on, failure handling changes: onFailure shows a toast instead of calling the
        // view, so the view's error method is not invoked when the transport fails.
        RetrofitUtil.getInstance().initRetrofit().getPermitAccount()
                .subscribeOn(Schedulers.io())//io线程中处理耗时操作
                .observeOn(AndroidSchedulers.mainThread())//将运行结果切回到主线程进行相关UI操作
                .subscribe(new BaseObserver<UserPermitData>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<UserPermitData> response) throws Exception {
                        if (response.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updatePermitData(response);
                        }else if(response.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }
                        else {
                            mView.error(response.getMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWork) throws Exception {
                        // When BaseObserver reports the failure as not network-related, nothing is
                        // shown and the view gets no callback. mContext is not declared in this
                        // presenter, so it resolves to a member inherited from BaseObserver.
                        if(netWork) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getTaskNumberData() {
        // Only SUCCESS is singled out here, so an OVERDUE code falls into the else branch and is
        // shown as a message instead of triggering goLogin.
        RetrofitUtil.getInstance().initRetrofit().getTaskNumberData()
                .subscribeOn(Schedulers.io())//io线程中处理耗时操作
                .observeOn(AndroidSchedulers.mainThread())//将运行结果切回到主线程进行相关UI操作
                .subscribe(new BaseObserver<TaskNumberData>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<TaskNumberData> response) throws Exception {
                        if (response.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateTaskNumberData(response);
                        }else {
                            mView.error(response.getMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWork) throws Exception {
                        if(netWork) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getOrderNumber() {
        // Uses the same two-way handling as getTaskNumberData: success goes to updateNumberData
        // and every other code goes to error.
        RetrofitUtil.getInstance().initRetrofit().getOrderNumber()
                .subscribeOn(Schedulers.io())//io线程中处理耗时操作
                .observeOn(AndroidSchedulers.mainThread())//将运行结果切回到主线程进行相关UI操作
                .subscribe(new BaseObserver<OrderNumberData>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<OrderNumberData> response) throws Exception {
                        if (response.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateNumberData(response);
                        }else {
                            mView.error(response.getMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWork) throws Exception {
                        if(netWork) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getNoticeList() {
        // The payload is a list of notices. A successful response is handed over unchanged, so an
        // empty or null list is left for updateNotice to handle.
        RetrofitUtil.getInstance().initRetrofit().getNoticeList()
                .subscribeOn(Schedulers.io())//io线程中处理耗时操作
                .observeOn(AndroidSchedulers.mainThread())//将运行结果切回到主线程进行相关UI操作
                .subscribe(new BaseObserver<ArrayList<NoticeData>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<NoticeData>> response) throws Exception {
                        if (response.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateNotice(response);
                        } else {
                            mView.error(response.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean netWork) throws Exception {
                        if (netWork) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getAdNumberChannel(int channel) {
        // The int channel is sent as its decimal string, so 3 becomes "3". The same captured value
        // comes back with the result through updateAd, which lets the view tell which channel's
        // count arrived when several calls overlap.
        RetrofitUtil.getInstance().initRetrofit().getAdNumberChannel(channel+"")
                .subscribeOn(Schedulers.io())//io线程中处理耗时操作
                .observeOn(AndroidSchedulers.mainThread())//将运行结果切回到主线程进行相关UI操作
                .subscribe(new BaseObserver<Integer>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<Integer> response) throws Exception {
                        if (response.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateAd(response,channel);
                        }else {
                            mView.error(response.getMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWork) throws Exception {
                        if(netWork) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getAdNumbers() {
        // Fetches the ad counts as one AdNumData instead of one channel at a time.
        RetrofitUtil.getInstance().initRetrofit().getAdNumber()
                .subscribeOn(Schedulers.io())//io线程中处理耗时操作
                .observeOn(AndroidSchedulers.mainThread())//将运行结果切回到主线程进行相关UI操作
                .subscribe(new BaseObserver<AdNumData>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<AdNumData> response) throws Exception {
                        if (response.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateAdNumber(response);
                        }else {
                            mView.error(response.getMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWork) throws Exception {
                        if(netWork) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }


    @Override
    public void getTodayDeal() {
        // Feeds TodayDealActivity's list. Success goes to updateTodayDeal and every other code
        // goes to error, and both of those calls stop that screen's refresh indicator.
        RetrofitUtil.getInstance().initRetrofit().getTodayDeal()
                .subscribeOn(Schedulers.io())//io线程中处理耗时操作
                .observeOn(AndroidSchedulers.mainThread())//将运行结果切回到主线程进行相关UI操作
                .subscribe(new BaseObserver<TodayDealData>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<TodayDealData> response) throws Exception {
                        if (response.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateTodayDeal(response);
                        }else {
                            mView.error(response.getMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWork) throws Exception {
                        if(netWork) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getMyLllmInfo() {
        // This is the only request built with true as BaseObserver's second argument, and it keeps
        // the OVERDUE-to-goLogin branch.
        RetrofitUtil.getInstance().initRetrofit().getMyLllmInfo()
                .subscribeOn(Schedulers.io())//io线程中处理耗时操作
                .observeOn(AndroidSchedulers.mainThread())//将运行结果切回到主线程进行相关UI操作
                .subscribe(new BaseObserver<LllmData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<LllmData> response) throws Exception {
                        if(response.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateInfo(response);
                        }else if(response.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            mView.error(response.getMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWork) throws Exception {
                        // Unlike the toast-based handlers, a network failure is reported through
                        // the view's error method. A failure that is not network-related is still
                        // dropped without any callback.
                        if(netWork) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
