/*
 * Supplies the learning test screen from two sources. doAnswerTask posts a passed quiz to the
 * server through Retrofit. getLearnContent reads the learning content from a bundled assets file.
 * Both do their work on the io scheduler and deliver to the view on the main thread. Server
 * replies are sorted by code: SUCCESS goes to updateTaskStatus, OVERDUE to goLogin, and any other
 * code to error with the server message.
 */
package com.lanbevan.bj.page.rules;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataConvert;
import com.lanbevan.bj.data.task.LearnTest;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the daily learning test (LearnTestActivity).
 */
public class LearnTestPresenter implements LearnTestContract.presenter {

    private Context context;
    private LearnTestContract.View mView;

    public LearnTestPresenter(Context context, LearnTestContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * Reports a passed quiz; position is the 1-based index of the learning item.
     */
    @Override
    public void doAnswerTask(int position) {
        // The body is the JSON object {"index": position}; for example, position 3 sends
        // {"index":3}.
        Map<String, Object> params = new HashMap<>();
        params.put("index", position);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(params));
        RetrofitUtil.getInstance().initRetrofit().doAnswerTask(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateTaskStatus(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network failures reach the view; any other failure ends silently.
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Reads the bundled learning content (assets/learn_test_data.json) off the main thread and
     * shows its first item.
     */
    @Override
    public void getLearnContent() {
        Observable.fromCallable(() -> {
                    List<LearnTest> list = LearnTestDataReader.readFromAssets(context, "learn_test_data.json");
                    // RxJava 2's fromCallable treats a null return as an error, so a null list is
                    // turned into an empty one and ends up as the "no content" message rather than
                    // on the error path.
                    return list == null ? new ArrayList<LearnTest>() : list;
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Only the first entry is used; an empty list, or a first entry with no
                    // content, shows the message instead.
                    if (!list.isEmpty() && list.get(0).getLearnContent() != null) {
                        mView.updateListData(DataConvert.LearnContent2RulesData(list.get(0).getLearnContent()));
                    } else {
                        mView.error("暂无学习内容");
                    }
                }, e -> mView.error(e.getMessage()));
    }
}
