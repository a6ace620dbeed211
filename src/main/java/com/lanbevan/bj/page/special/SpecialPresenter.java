/*
 * Bridges the special-task screen to the server: each public method fires one Retrofit request,
 * runs it on the RxJava io scheduler and delivers the answer on the Android main thread to the
 * SpecialContract.View held in mView. Every response goes through a BaseObserver whose onSuccess
 * branches on the result code: the success code calls the matching view update, and the list and
 * info calls send the expiry code to goLogin and some map the empty-task code to updateNull. Other
 * codes go to the view's error callback, except in the upload and submit calls, which report
 * through Utils or a toast. Network failures show the network-error string only when the observer
 * reports the network as available, except in getTaskNumber. The presenter keeps no state beyond
 * the context and view, so its calls may be issued in any order and their answers arrive
 * independently.
 */
package com.lanbevan.bj.page.special;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.task.DoTaskData;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.task.TaskNumberData;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.data.user.SubTaskData;
import com.lanbevan.bj.data.user.SystemTaskData;
import com.lanbevan.bj.data.user.SystemTaskTab;
import com.lanbevan.bj.data.user.UserInfoData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SpecialPresenter implements SpecialContract.presenter{
    /**
     * View that receives every callback; it is set once in the constructor and not reset by this
     * class.
     */
    private SpecialContract.View mView;
    /**
     * Passed, together with true, to every BaseObserver this presenter creates.
     */
    private Context context;

    /**
     * The fragment creates one presenter in onCreateView, passing its activity and itself.
     */
    public SpecialPresenter(Context context, SpecialContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getTeamNumber() {
        // Fetches a list of RecommendData; on success the whole BaseResult goes to updateData, the
        // same callback getTeamIndirect uses, so the view cannot tell the two answers apart by
        // callback.
        RetrofitUtil.getInstance().initRetrofit().getTeamNumber().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<RecommendData>>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<ArrayList<RecommendData>> result) throws Exception {
                        // The code is compared with SUCCESS first, then OVERDUE; every other code
                        // falls to error with the server message, because this method has no
                        // TASK_NULL branch.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateData(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netAvailable)
                            throws Exception {
                        // When the observer reports no network the failure is dropped with no
                        // message; only a failure with the network up shows the localized
                        // network-error text.
                        if (netAvailable) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getTeamIndirect() {
        // Same flow as getTeamNumber against the indirect-team endpoint, ending in the same
        // updateData callback.
        RetrofitUtil.getInstance().initRetrofit().getTeamIndirect().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<RecommendData>>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<ArrayList<RecommendData>> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateData(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netAvailable)
                            throws Exception {
                        if (netAvailable) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getSystemTaskTab() {
        // Loads the task tabs; unlike the team calls it treats TASK_NULL as an empty state and
        // shows the view's empty layout instead of an error.
        RetrofitUtil.getInstance().initRetrofit().getSystemTaskTab().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<SystemTaskTab>>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<ArrayList<SystemTaskTab>> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateTaskTab(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        }  else if (result.getCode().equals(ResultCodeUtils.TASK_NULL)) {
                            mView.updateNull();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netAvailable)
                            throws Exception {
                        if (netAvailable) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getSystemTask(long shopId) {
        // shopId is passed unchanged to the list endpoint; results go to updateTaskData with the
        // same four-way branching as getSystemTaskTab.
        RetrofitUtil.getInstance().initRetrofit().getSystemTaskList(shopId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<SystemTaskData>>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<ArrayList<SystemTaskData>> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateTaskData(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else if (result.getCode().equals(ResultCodeUtils.TASK_NULL)) {
                            mView.updateNull();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netAvailable)
                            throws Exception {
                        if (netAvailable) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getMyTask() {
        // Loads this user's special tasks via getSpecificTask; the fragment calls it at creation
        // and again after each successful submission, and its success path feeds updateMyTaskData,
        // which picks the task at the fragment's current index.
        RetrofitUtil.getInstance().initRetrofit().getSpecificTask().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<TaskData>>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<ArrayList<TaskData>> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateMyTaskData(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else if (result.getCode().equals(ResultCodeUtils.TASK_NULL)) {
                            mView.updateNull();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netAvailable)
                            throws Exception {
                        if (netAvailable) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getTaskNumber() {
        // Fetches the task counters that the fragment stores in UserData after each load and
        // successful submission.
        RetrofitUtil.getInstance().initRetrofit().getTaskNumber().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskNumberData>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<TaskNumberData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateNumber(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netAvailable)
                            throws Exception {
                        // This failure handler does not check netAvailable and shows the
                        // network-error string for every failure.
                        mView.error(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    @Override
    public void getUserInfo(long id) {
        // Requests profile data for the given id; the fragment passes the userId of the task at
        // its current index, and the answer fills the user name line through updateUseInfo.
        RetrofitUtil.getInstance().initRetrofit().getUserInfo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoData>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<UserInfoData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateUseInfo(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netAvailable)
                            throws Exception {
                        if (netAvailable) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void uploadImage(String imagePath) {
        // Sends one local file as a multipart request; the list holds exactly one part.
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(imagePath);
        // RequestBody.create with a File only wraps it; OkHttp reads the file contents when the
        // request is written, not at this line.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file" and carries the file's own name, so a path ending in
        // a.jpg is sent with filename a.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        parts.add(part);
        RetrofitUtil.getInstance().initRetrofit().upLoadImage(parts, true)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateImage(result);
                        } else {
                            // Non-success codes, OVERDUE included, go to Utils.getResponesError
                            // rather than the view, so an expired session here does not trigger
                            // goLogin.
                            Utils.getResponesError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netAvailable)
                            throws Exception {
                        if (netAvailable) {
                            Utils.getResponesError(mContext.getResources().getString(R.string.netWork_error));
                        }

                    }
                });
    }

    @Override
    public void doSystemTask(SubTaskData data) {
        // The whole SubTaskData is serialized by the shared Gson instance, so its field names
        // become the JSON keys of the request body.
        String jsonStr = GsonUtil.getGson().toJson(data);
        // Sent as an application/json body in UTF-8 rather than as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        RetrofitUtil.getInstance().initRetrofit().submitSystemTask(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(result);
                        } else {
                            // Any non-success code, OVERDUE included, is only toasted; the view is
                            // called only on success.
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netAvailable)
                            throws Exception {
                        if (netAvailable) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void doSpecialTask(DoTaskData data) {
        // Same JSON submission as doSystemTask for a DoTaskData; the fragment fills its content
        // field with its own JSON string, which Gson nests as an escaped string value inside this
        // body.
        String jsonStr = GsonUtil.getGson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        RetrofitUtil.getInstance().initRetrofit().doSpecialTask(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {

                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // Success hands the result to updateResult, which in the fragment
                            // resets paging and reloads tasks and counts.
                            mView.updateResult(result);
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netAvailable)
                            throws Exception {
                        if (netAvailable) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
