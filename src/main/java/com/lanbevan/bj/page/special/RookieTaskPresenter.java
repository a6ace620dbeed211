/*
 * Carries out the rookie-task requests for a RookieTaskContract.View. Each request goes through
 * RetrofitUtil, runs on an IO thread and hands its result to the view on the main thread. Fetch
 * requests send SUCCESS data to the view's update methods, send OVERDUE to goLogin, and pass any
 * other message to error. Submit requests turn their data object into a JSON request body and send
 * success to the view, but show other server messages as a toast. For all of them, a failure
 * reaches the user only when it is a network error.
 */
package com.lanbevan.bj.page.special;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.order.OrderPayData;
import com.lanbevan.bj.data.task.DoTaskData;
import com.lanbevan.bj.data.task.RookieTaskData;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.task.TaskReleaseData;
import com.lanbevan.bj.data.user.UserInfoData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RookieTaskPresenter implements RookieTaskContract.presenter {
  private Context context;
  private RookieTaskContract.View mView;

  /**
   * Stores the context used by the observers and the view that receives every result. Both must
   * outlive the requests started here.
   */
  public RookieTaskPresenter(Context context, RookieTaskContract.View view) {
    this.context = context;
    this.mView = view;
  }

  @Override
  public void getRookieTask() {
    RetrofitUtil.getInstance()
        .initRetrofit()
        .getRookieTask()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new BaseObserver<ArrayList<TaskData>>(context, true) {

              @Override
              protected void onSuccess(BaseResult<ArrayList<TaskData>> result) throws Exception {
                // An expired session does not show an error; it sends the view to the login flow
                // instead.
                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                  mView.updateTaskData(result);

                } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                  mView.goLogin();
                } else {
                  mView.error(result.getMsg());
                }
              }

              @Override
              protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                // A failure that is not a network error reaches the view through no callback.
                if (isNetWorkError) {
                  mView.error(mContext.getResources().getString(R.string.netWork_error));
                }
              }
            });
  }

  @Override
  public void getUserInfo(long id) {
    RetrofitUtil.getInstance()
        .initRetrofit()
        .getUserInfo(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new BaseObserver<UserInfoData>(context, true) {

              @Override
              protected void onSuccess(BaseResult<UserInfoData> result) throws Exception {
                // Routes the user-info answer the same way as the task list: data on success,
                // login on expiry, the message otherwise.
                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                  mView.updateUseInfo(result);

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

  @Override
  public void doRookie(DoTaskData data) {
    // Gson serialises the data object so it can be posted as the body of the request.
    String json = GsonUtil.getGson().toJson(data);
    RequestBody requestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    RetrofitUtil.getInstance()
        .initRetrofit()
        .doTaskRookie(requestBody)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new BaseObserver<String>(context, true) {

              @Override
              protected void onSuccess(BaseResult<String> result) throws Exception {

                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {

                  mView.updateResult(result);

                } else {
                  // Submit calls have no expired-session branch, so an OVERDUE code is shown as a
                  // toast like any other failure message.
                  ToastUtil.show(result.getMsg());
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
  public void postSpecialTask(TaskReleaseData data) {
    String json = GsonUtil.getGson().toJson(data);
    RequestBody requestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    RetrofitUtil.getInstance()
        .initRetrofit()
        .releaseSpecialTask(requestBody)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new BaseObserver<OrderPayData>(context, true) {

              @Override
              protected void onSuccess(BaseResult<OrderPayData> result) throws Exception {

                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {

                  // Success hands the OrderPayData result to updateDoResult, unlike the other
                  // submit calls, which use updateResult.
                  mView.updateDoResult(result);

                } else {
                  ToastUtil.show(result.getMsg());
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
  public void postRookieTask(RookieTaskData data) {
    String json = GsonUtil.getGson().toJson(data);
    RequestBody requestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    RetrofitUtil.getInstance()
        .initRetrofit()
        .releaseRookieTask(requestBody)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new BaseObserver<String>(context, true) {

              @Override
              protected void onSuccess(BaseResult<String> result) throws Exception {

                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {

                  // Success and failure are handled the same way as in doRookie; only the endpoint
                  // and the data type differ.
                  mView.updateResult(result);

                } else {
                  ToastUtil.show(result.getMsg());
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
