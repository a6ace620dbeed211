/*
 * Connects the newbie task view to the server and to a local fallback. getRookieTaskInfo loads the
 * task state and doRookieTask submits a passed step; both run the Retrofit call on the io
 * scheduler and handle the result on the main thread. A SUCCESS code goes to the view's update
 * method, OVERDUE goes to goLogin, and any other code goes to error with the server message.
 * getRuleList builds five rows from string resources and hands them straight to the view. The
 * context is used for resources and for each BaseObserver.
 */
package com.lanbevan.bj.page.special;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.task.RookieTaskInfo;
import com.lanbevan.bj.data.user.RulesData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewbieTaskPresenter implements NewbieTaskContract.presenter {
    private Context context;
    private NewbieTaskContract.View mView;


    public NewbieTaskPresenter(Context context, NewbieTaskContract.View view) {
        this.context = context;
        this.mView = view;
    }


    @Override
    public void getRuleList() {
        // Builds five fixed rows numbered 1 to 5, one for each task step, and delivers them at
        // once. The caller must be on the main thread because the view builds views from them.
        ArrayList<RulesData> ruleList = new ArrayList<>();

        RulesData rulesData = new RulesData();
        rulesData.setTitle(context.getString(R.string.rookie_task_title1));
        rulesData.setContent(context.getString(R.string.rookie_task_content1));
        rulesData.setPicture(context.getString(R.string.rookie_task_picture1));
        rulesData.setAudio(context.getString(R.string.rookie_task_audio1));
        ruleList.add(rulesData);

        rulesData = new RulesData();
        rulesData.setTitle(context.getString(R.string.rookie_task_title2));
        rulesData.setContent(context.getString(R.string.rookie_task_content2));
        rulesData.setPicture(context.getString(R.string.rookie_task_picture2));
        rulesData.setAudio(context.getString(R.string.rookie_task_audio2));
        ruleList.add(rulesData);

        rulesData = new RulesData();
        rulesData.setTitle(context.getString(R.string.rookie_task_title3));
        rulesData.setContent(context.getString(R.string.rookie_task_content3));
        rulesData.setPicture(context.getString(R.string.rookie_task_picture3));
        rulesData.setAudio(context.getString(R.string.rookie_task_audio3));
        ruleList.add(rulesData);

        rulesData = new RulesData();
        rulesData.setTitle(context.getString(R.string.rookie_task_title4));
        rulesData.setContent(context.getString(R.string.rookie_task_content4));
        rulesData.setPicture(context.getString(R.string.rookie_task_picture4));
        rulesData.setAudio(context.getString(R.string.rookie_task_audio4));
        ruleList.add(rulesData);

        rulesData = new RulesData();
        rulesData.setTitle(context.getString(R.string.rookie_task_title5));
        rulesData.setContent(context.getString(R.string.rookie_task_content5));
        rulesData.setPicture(context.getString(R.string.rookie_task_picture5));
        rulesData.setAudio(context.getString(R.string.rookie_task_audio5));
        ruleList.add(rulesData);

        BaseResult result = new BaseResult();
        result.setData(ruleList);
        mView.updateListData(result);
    }

    @Override
    public void getRookieTaskInfo() {
        RetrofitUtil.getInstance().initRetrofit().getRookieTaskInfo()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RookieTaskInfo>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<RookieTaskInfo> result) throws Exception {
                        // Only the result code decides the path; SUCCESS passes the whole result
                        // on to the view.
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
                        // Only network errors reach the view; other failures are not reported
                        // here. mContext is the observer's own field.
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });

    }

    @Override
    public void doRookieTask(long id, String CurrentStep) {
        // With id 42 and step "2", this serialises to {"id":42,"currentStep":"2"}: the id as a
        // number and the step as text.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("currentStep", CurrentStep);

        String json = GsonUtil.getGson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().initRetrofit().doRookieTask(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // The view builds its success dialog from its own currentStep, not
                            // from this result.
                            mView.updateTaskStatus(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            // As in getRookieTaskInfo, only network errors are reported to the
                            // view.
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

}
