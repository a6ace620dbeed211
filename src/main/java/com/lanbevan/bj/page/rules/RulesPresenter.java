/*
 * Runs the rules study screen's three server calls through Retrofit: the learn flag, the rules of
 * one category, and recording a passed rule quiz. Each call runs on the io scheduler and answers
 * on the main thread. Each sorts replies the same way: SUCCESS goes to the matching update,
 * OVERDUE to goLogin, and any other code to error. Of the other failures, only network errors are
 * reported. A successful doLearnAnswer chains into getLearnFlag, so the screen's updateStatus
 * refreshes without the view asking again.
 */
package com.lanbevan.bj.page.rules;

import android.content.Context;
import android.text.TextUtils;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.user.RulesData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for StudyActivity: the learn flag, the rules of a category and the learning record.
 */
public class RulesPresenter implements RulesContract.presenter {

    /**
     * The view is held for the presenter's whole life; nothing here detaches it.
     */
    private Context context;
    private RulesContract.View mView;

    public RulesPresenter(Context context, RulesContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getLearnFlag() {
        // The reply carries the flag as a string and goes to updateStatus.
        RetrofitUtil.getInstance().initRetrofit().getLearnFlag()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateStatus(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures that are not network errors are dropped without telling the
                        // view.
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * May be called from a worker thread (StudyActivity's loader); the reply still arrives on the
     * main thread.
     */
    @Override
    public void getRuleList(String category) {
        // The category string goes to the request unchanged; a successful reply goes to
        // updateListData.
        RetrofitUtil.getInstance().initRetrofit().getRulesList(category)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<RulesData>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<RulesData>> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateListData(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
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
     * Records a passed rule quiz, then reloads the learn flag, which the record may have set.
     */
    @Override
    public void doLearnAnswer(int index) {
        // The body is the JSON object {"index": index}; for example, index 2 sends {"index":2}.
        Map<String, Object> params = new HashMap<>();
        params.put("index", index);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(params));
        RetrofitUtil.getInstance().initRetrofit().doLearnAnswer(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // Shows the data text when it has any, otherwise the message; a reply
                            // with data "" and msg "ok" toasts "ok".
                            ToastUtil.show(TextUtils.isEmpty(t.getData()) ? t.getMsg() : t.getData());
                            // Reloading here delivers any flag change to updateStatus; an OVERDUE
                            // or failed record never reloads.
                            getLearnFlag();
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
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
