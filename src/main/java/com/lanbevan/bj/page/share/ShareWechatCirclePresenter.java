/*
 * Loads the share content list and saves a share entry through the Retrofit service. Each request
 * runs on the IO scheduler, and its result is delivered on the main thread. A SUCCESS code goes to
 * the view's update method, OVERDUE sends the user to login, and any other code shows the server
 * message. Failures reach the view only when flagged as network errors, and then as a fixed string
 * resource.
 */
package com.lanbevan.bj.page.share;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.ShareData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShareWechatCirclePresenter implements ShareWechatCircleContract.presenter {
    private Context context;
    private ShareWechatCircleContract.View mView;

    public ShareWechatCirclePresenter(Context context, ShareWechatCircleContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getShareContentList() {
        // Each call starts a new subscription, and nothing here keeps or disposes it.
        RetrofitUtil.getInstance().initRetrofit().getShareContentList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Map<String, Object>>>(context, false) {
                    //完成
                    @Override
                    protected void onSuccess(BaseResult<List<Map<String, Object>>> t) throws Exception {
                        // Codes are compared as equal values in a fixed order: SUCCESS first, then
                        // OVERDUE, with anything else treated as an error.
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateListData(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }

                    }

                    //错误
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures that are not network errors produce no view callback, so the
                        // screen is not told about them.
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void saveShareContent(ShareData s) {
        // The entry is serialized to a JSON string and then placed as that string value under
        // "content", so the body looks like {"content":"{\"...\":...}"} with the inner JSON
        // escaped.
        Map<String, String> map = new HashMap<>();
        String content = GsonUtil.getGson().toJson(s);
        map.put("content", content);
        String gson = GsonUtil.getGson().toJson(map);
        // Sent with a JSON media type in UTF-8, built from the wrapped map and not from the bare
        // entry.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson);
        RetrofitUtil.getInstance().initRetrofit().saveShareContent(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    //完成
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }

                    }

                    //错误
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
