/*
 * Issues the task-related requests for a TaskContract.View: the waiting task list, cancelling a
 * task, the users for one task, the paged process and pass lists, and posting an audit. Each
 * method gets a Retrofit service from the RetrofitUtil singleton, subscribes on the io scheduler,
 * observes on the main thread and handles the result in a BaseObserver built with the stored
 * context and true. Only getSpecificUser checks for OVERDUE and sends messages through the view;
 * the other five show failing codes and network errors with ToastUtil and never call goLogin.
 * Results are shared between callbacks: both paged lists go to updateList, and both cancelTask and
 * postTaskAudit go to updateResultData.
 */
package com.lanbevan.bj.page.user.task;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.task.PageList;
import com.lanbevan.bj.data.task.TaskWaitData;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TaskPresenter implements TaskContract.presenter {
    /**
     * Context handed to each BaseObserver this presenter creates.
     */
    private Context context;
    /**
     * View that receives the successful results, and for getSpecificUser also the login redirect
     * and errors.
     */
    private TaskContract.View mView;

    public TaskPresenter(Context context, TaskContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getTaskList(int page) {
        // The page number is passed to getTaskWaitList unchanged; a successful page goes to
        // updateData as a whole BaseResult.
        RetrofitUtil.getInstance().initRetrofit().getTaskWaitList(page).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ArrayList<TaskWaitData>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<TaskWaitData>> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateData(result);
                        }else {
                            // There is no OVERDUE branch here, so an expired session only shows
                            // the server's message as a toast.
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError){
                            // mContext is the BaseObserver's field, not this presenter's context
                            // field.
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void cancelTask(long id) {
        // Cancels the waiting task with this id; success goes to updateResultData, the same
        // callback postTaskAudit uses.
        RetrofitUtil.getInstance().initRetrofit().cancelTaskWait(id).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResultData(result);
                        }else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getSpecificUser(String taskId) {
        // The only method here with a three-way code check, routing OVERDUE to goLogin and other
        // failures through the view's error instead of a toast.
        RetrofitUtil.getInstance().initRetrofit().getSpecificUser(taskId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ArrayList<RecommendData>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<RecommendData>> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateTaskData(result);
                        }else if(result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError){
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getTaskProcessList(int page, long taskId) {
        // Success goes to updateList, the same callback getTaskPassList uses, so a view that asks
        // for both must track which request it made last.
        RetrofitUtil.getInstance().initRetrofit().getTaskProcessList(page,taskId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<PageList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<PageList> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateList(result);
                        }else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getTaskPassList(int page, long taskId) {
        // Same flow as getTaskProcessList but against getTaskPassList; page and taskId are passed
        // unchanged.
        RetrofitUtil.getInstance().initRetrofit().getTaskPassList(page,taskId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<PageList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<PageList> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateList(result);
                        }else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void postTaskAudit(String id, String mark, String notes) {
        // id, mark and notes are passed to postTaskAudit unchanged, with no null or empty checks
        // here.
        RetrofitUtil.getInstance().initRetrofit().postTaskAudit(id,mark,notes).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResultData(result);
                        }else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
