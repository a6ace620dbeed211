/*
 * Runs the two network calls behind the invite-code dialog: loading the current user, and posting
 * an invite code. Both requests run on the RxJava io scheduler and deliver results on the Android
 * main thread, so the view callbacks can touch UI. Each response is routed by its code: SUCCESS
 * goes to the matching view update, OVERDUE goes to goLogin, and any other code passes the server
 * message to error. A transport failure reports the network-error string resource.
 */
package com.lanbevan.bj.dailog;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.user.AppUser;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InviteCodePresenter implements InviteCodeContract.presenter {
    private Context context;
    private InviteCodeContract.View mView;

    public InviteCodePresenter(Context context, InviteCodeContract.View mView) {
        this.context = context;
        this.mView = mView;
    }


    @Override
    public void getUserInfo() {
        // A new subscription starts on each call. Nothing here keeps or disposes it, so calls can
        // overlap.
        RetrofitUtil.getInstance().initRetrofit().getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppUser>(context, false) {

                    @Override
                    protected void onSuccess(BaseResult<AppUser> data) throws Exception {
                        // Codes are compared in order. Only codes other than SUCCESS and OVERDUE
                        // reach the error branch.
                        if (data.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateUserData(data);
                        } else if (data.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(data.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean networkError) throws Exception {
                        mView.error(context.getResources().getString(R.string.netWork_error));
                    }
                });
    }


    @Override
    public void setInviteCode(String InviteCode) {
        // The body is a JSON object with one key, for example {"invitationCode":"ABC123"}.
        Map<String, String> params = new HashMap<>();
        params.put("invitationCode", InviteCode);
        String strEntity = GsonUtil.getGson().toJson(params);
        // Uses the okhttp3 RequestBody.create(MediaType, String) form, sending the JSON as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().initRetrofit().updateInvitationCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, false) {

                    @Override
                    protected void onSuccess(BaseResult<String> data) throws Exception {
                        if (data.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateInfo(data);
                        } else if (data.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(data.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean networkError) throws Exception {
                        mView.error(context.getResources().getString(R.string.netWork_error));
                    }
                });

    }
}
