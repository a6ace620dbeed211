/*
 * Runs the service-task requests of the Retrofit API and reports each outcome to a
 * ServiceContract.View. Every method subscribes on the IO scheduler and observes on the Android
 * main thread, so view callbacks always run on the UI thread. Each onSuccess uses the same
 * three-way split on the result code: SUCCESS goes to that method's view update, OVERDUE goes to
 * goLogin, and any other code passes the server message to error. Methods that take an argument
 * serialize it with Gson into a JSON body. Do, cancel, reject and confirm all report success
 * through updateDoResult, so the view cannot tell which of them finished.
 */
package com.lanbevan.bj.page.task.service;

import android.content.Context;

import com.google.gson.Gson;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.DoTaskData;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ServicePresenter implements ServiceContract.presenter {
    /**
     * Passed to every BaseObserver this class creates.
     */
    private Context context;
    /**
     * Receives every result callback. It is set once in the constructor and never cleared here.
     */
    private ServiceContract.View mView;

    public ServicePresenter(Context context, ServiceContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * The page number is forwarded unchanged; ServiceListFragment always passes 1.
     */
    @Override
    public void getServiceList(int page) {
        RetrofitUtil.getInstance().initRetrofit()
                .getServiceTaskList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<TaskData>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<TaskData>> result) throws Exception {
                        // The code is compared with equals on result.getCode(), so SUCCESS and
                        // OVERDUE must match it exactly as strings or objects of the same type.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateListData(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            // OVERDUE leads to goLogin, which in ServiceListFragment clears the
                            // stored user and exits.
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    // Only network errors reach the view, as the netWork_error string read from
                    // the observer's mContext. Other failures call nothing on mView, so a pending
                    // refresh in the fragment is not finished.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Sends a whole TaskData as the request body, and delivers an OrderData result through
     * updateResult rather than updateListData.
     */
    @Override
    public void addServiceTask(TaskData taskData) {
        String json = new Gson().toJson(taskData);
        // With the charset in the media type, OkHttp encodes the JSON string as UTF-8 for the
        // body.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().initRetrofit()
                .addServiceTask(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(result);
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

    /**
     * Claims a task. The DoTaskData built in ServiceListFragment.sendData carries the task id and
     * the doer's name, phone and WeChat number.
     */
    @Override
    public void doServiceTask(DoTaskData taskData) {
        String json = new Gson().toJson(taskData);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().initRetrofit()
                .doServiceTask(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // updateDoResult in ServiceListFragment reloads page 1, which is how a
                            // claimed row switches to its claimed layout.
                            mView.updateDoResult(result);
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

    /**
     * Takes no arguments and delivers a single TaskData through updateData.
     */
    @Override
    public void getMyServiceData() {
        RetrofitUtil.getInstance().initRetrofit()
                .getMyService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<TaskData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateData(result);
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

    /**
     * Same body and dispatch as doServiceTask, but posts to the cancel endpoint.
     */
    @Override
    public void cancelServiceTask(DoTaskData taskData) {
        String json = new Gson().toJson(taskData);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().initRetrofit()
                .cancelServiceTask(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // Shares updateDoResult with the do, reject and confirm requests.
                            mView.updateDoResult(result);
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

    /**
     * Calls the API method named rejectServiceTask; the presenter method name differs from it.
     */
    @Override
    public void rejectedServiceTask(DoTaskData taskData) {
        String json = new Gson().toJson(taskData);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().initRetrofit()
                .rejectServiceTask(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateDoResult(result);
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

    /**
     * Same shape as cancelServiceTask, but posts to the confirm endpoint.
     */
    @Override
    public void confirmServiceTask(DoTaskData taskData) {
        String json = new Gson().toJson(taskData);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().initRetrofit()
                .confirmServiceTask(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // A successful confirm also ends in updateDoResult, the same reload as
                            // the other task actions.
                            mView.updateDoResult(result);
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
}
