/*
 * Fetches employee, stock, YGQQ detail and purchase data over Retrofit and passes the results to
 * its View. Each of the four calls subscribes on the io scheduler and delivers on the main thread,
 * so View methods run on the UI thread. The first three share one routing: a SUCCESS code goes to
 * the matching update method, OVERDUE to goLogin and any other code to error with the server
 * message. buyYgqq instead shows a toast for any non-success message itself. Only network failures
 * are reported; other failures end with nothing shown.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.YgqqDetailList;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.user.EmployeeInfo;
import com.lanbevan.bj.data.user.EmployeeStockInfo;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EmployeeOptionPresenter implements EmployeeOptionContract.presenter {

    /**
     * Handed to every BaseObserver this presenter creates.
     */
    private Context context;
    /**
     * The view held for the presenter's lifetime; every response callback goes through it.
     */
    private EmployeeOptionContract.View mView;

    public EmployeeOptionPresenter(Context context,EmployeeOptionContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getEmployeeInfo() {
        RetrofitUtil.getInstance().
                initRetrofit()
                .getEmployeeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EmployeeInfo>(context, true) {
            @Override
            protected void onSuccess(BaseResult<EmployeeInfo> baseResult) throws Exception {
                // getCode must be non-null, since equals is called on it; the same holds in each
                // onSuccess below.
                if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                    mView.updateInfo(baseResult);
                }else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                    mView.goLogin();
                } else {
                    mView.error(baseResult.getMsg());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    // mContext here belongs to the BaseObserver, not to this presenter's context
                    // field.
                    mView.error(mContext.getResources().getString(R.string.netWork_error));
                }
            }
        });
    }


    @Override
    public void getEmployeeStockInfo() {
        RetrofitUtil.getInstance().
                initRetrofit()
                .getEmployeeStockInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EmployeeStockInfo>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<EmployeeStockInfo> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                           mView.updateStockInfo(baseResult);
                        }else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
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
    public void getYgqqDetail(int page,int size) {
        RetrofitUtil.getInstance().
                initRetrofit()
                .getYgqqDetail(page,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<YgqqDetailList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<YgqqDetailList> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                          mView.updateList(baseResult);
                        }else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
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
    public void buyYgqq() {
        RetrofitUtil.getInstance().
                initRetrofit()
                .buyYgqq()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> baseResult) throws Exception {
                        // Unlike the other three calls, any non-success code, OVERDUE included,
                        // ends in a toast of the server message rather than a View callback.
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateOrderData(baseResult);
                        } else {
                            ToastUtil.show(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            // Shown directly as a toast; the View is not told about the failure.
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
