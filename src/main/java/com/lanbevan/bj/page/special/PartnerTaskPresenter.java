/*
 * Fetches partner-task data and submits a task step through RetrofitUtil, running each request on
 * the IO scheduler and delivering results on the Android main thread. Both requests share the same
 * response handling: a SUCCESS code goes to the view's data callback, OVERDUE sends the view to
 * goLogin, and any other code passes the server message to error. Transport failures are reported
 * only when BaseObserver flags them as network errors; other failures produce no view call here.
 */
package com.lanbevan.bj.page.special;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.task.PartnerTaskInfo;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PartnerTaskPresenter implements PartnerTaskContract.presenter {
    private Context context;
    /**
     * View that receives every callback; the presenter keeps it for its whole lifetime and never
     * clears it.
     */
    private PartnerTaskContract.View mView;
    public PartnerTaskPresenter(Context context, PartnerTaskContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getMyPartnerTask() {
        RetrofitUtil.getInstance().initRetrofit().getMyPartnerTask().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PartnerTaskInfo>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<PartnerTaskInfo> data) throws Exception {
                        // Checked in order: SUCCESS first, then OVERDUE, with every remaining code
                        // falling through to error with the server's message.
                        if (data.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateTaskData(data);
                        } else if (data.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(data.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            // mContext is not declared in this presenter, so it resolves to a
                            // member inherited from BaseObserver rather than the context field
                            // above.
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }

                    }
                });

    }

    @Override
    public void doPartnerTask(long id, String step) {
        //创建一个Map对象，用来封装请求参数
        Map<String, Object> map = new HashMap<>();
        // The body becomes a JSON object with keys id and currentStep, serialized by Gson from
        // this map, with step sent as a string.
        map.put("id",id);
        map.put("currentStep",step);

        String json = GsonUtil.getGson().toJson(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The step is posted to the doRookieTask endpoint with the JSON body, and a SUCCESS reply
        // reaches the view's updateTaskStatus.
        RetrofitUtil.getInstance().initRetrofit().doRookieTask(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> data) throws Exception {
                        if (data.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateTaskStatus(data);
                        } else if (data.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(data.getMsg());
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
