/*
 * Runs each login-related request against the API from RetrofitUtil and reports the outcome to the
 * view passed in at construction. Every method follows one pattern: build the Observable, do the
 * network work on the io scheduler, deliver on the Android main thread, and hand the reply to a
 * BaseObserver. A reply whose code equals ResultCodeUtils.SUCCESS goes to a view callback. The two
 * login calls use updateLogin, the two code requests use updateResult, and register,
 * recoveryPassword and logout use updateReResult. Any other code shows the server message as a
 * toast, and only network failures get a toast of their own.
 */
package com.lanbevan.bj.page.login;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.user.LogoutData;
import com.lanbevan.bj.data.user.UserLoginResultData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class loginPresenter implements loginContract.presenter {

    /**
     * Handed to each BaseObserver; the view holding this presenter supplies itself here, as
     * RestPassActivity does.
     */
    private Context context;
    /**
     * Target of every success callback in this class.
     */
    private loginContract.View mView;

    public loginPresenter(Context mContext, loginContract.View view) {
        context = mContext;
        mView = view;
    }

    /**
     * Password login: sends username and password to loginPhone and, on a success code, passes the
     * whole result to updateLogin.
     */
    @Override
    public void login(String username, String password) {
        Observable<BaseResult<UserLoginResultData>> observable = RetrofitUtil.getInstance().initRetrofit().loginPhone(username, password);
        // Subscribing on io keeps the request off the main thread; observing on the main thread
        // lets the callbacks touch views and show toasts.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserLoginResultData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<UserLoginResultData> signResultData) throws Exception {
                        // A non-success code is not an error to the observer: it arrives in
                        // onSuccess and is shown as the server's message instead of reaching the
                        // view.
                        if (signResultData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateLogin(signResultData);
                        } else {
                            ToastUtil.show(signResultData.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures not flagged as network errors get neither a toast nor a view
                        // callback, so the view receives no signal for them.
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Code login: same flow as login, but sends the phone and a verification code to loginCode;
     * results also land in updateLogin.
     */
    @Override
    public void loginCode(String phone, String code) {
        Observable<BaseResult<UserLoginResultData>> observable = RetrofitUtil.getInstance().initRetrofit().loginCode(phone, code);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserLoginResultData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<UserLoginResultData> signResultData) throws Exception {
                        if (signResultData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateLogin(signResultData);
                        } else {
                            ToastUtil.show(signResultData.getMsg());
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

    /**
     * Requests a verification code for the phone. RestPassActivity reacts to updateResult by
     * showing the message and starting its 60-second countdown, so the countdown starts only after
     * the server accepts.
     */
    @Override
    public void sendCode(String phone) {
        Observable<BaseResult<String>> observable = RetrofitUtil.getInstance().initRetrofit().sendCode(phone);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> resultData) throws Exception {
                        if (resultData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(resultData);
                        } else {
                            ToastUtil.show(resultData.getMsg());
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

    /**
     * Registration: a success reply goes to updateReResult, the same callback that password
     * recovery and logout use.
     */
    @Override
    public void register(String username, String password, String vcode, String invite) {
        Observable<BaseResult<String>> observable = RetrofitUtil.getInstance().initRetrofit().register(username, password, vcode, "点击已修改昵称");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> signResultData) throws Exception {
                        if (signResultData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateReResult(signResultData);
                        } else {
                            ToastUtil.show(signResultData.getMsg());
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

    /**
     * Resets the password with the phone, new password and code. On success, updateReResult in
     * RestPassActivity shows the message and closes the screen; a rejected request only produces a
     * toast and leaves the form open.
     */
    @Override
    public void recoveryPassword(String username, String password, String vcode) {
        Observable<BaseResult<String>> observable = RetrofitUtil.getInstance().initRetrofit().recoveryPassword(username, password, vcode);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> signResultData) throws Exception {
                        if (signResultData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateReResult(signResultData);
                        } else {
                            ToastUtil.show(signResultData.getMsg());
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
    public void logout(LogoutData logoutData) {
        // The other calls pass fields as separate arguments, but logout serializes the whole
        // LogoutData to JSON with the shared Gson and sends it as a request body typed
        // application/json in UTF-8.
        String json = GsonUtil.getGson().toJson(logoutData);
        RequestBody bodyRequest = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable<BaseResult<String>> observable = RetrofitUtil.getInstance().initRetrofit().accountOut(bodyRequest);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> signResultData) throws Exception {
                        if (signResultData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // Logout success reuses updateReResult, so a view implementing it must
                            // handle logout replies as well as registration and recovery replies.
                            mView.updateReResult(signResultData);
                        } else {
                            ToastUtil.show(signResultData.getMsg());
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

    /**
     * Requests a code through sendOutCode. The reply takes the same path as sendCode and also ends
     * in updateResult, so a view cannot tell the two requests apart by callback.
     */
    @Override
    public void sendOutCode(String phone) {

        Observable<BaseResult<String>> observable = RetrofitUtil.getInstance().initRetrofit().sendOutCode(phone);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> signResultData) throws Exception {
                        if (signResultData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(signResultData);
                        } else {
                            ToastUtil.show(signResultData.getMsg());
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
