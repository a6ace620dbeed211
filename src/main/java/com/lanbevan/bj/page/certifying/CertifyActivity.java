/*
 * Collects a name and an ID number, checks their form on the device and posts them as JSON, then
 * confirms the result by reloading the user. submit runs first; on a success code it hands the
 * reply's text to checkUser, which fetches the user, stores it in UserData and DataStore, and
 * decides from isFlag. Both requests run on the io scheduler and report on the main thread. An
 * overdue code in either one clears the saved user and leaves through UtilsMag.
 */
package com.lanbevan.bj.page.certifying;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.user.AppUser;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityCertifyBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Real-name certification: the user's name and ID card number go to the server, which checks them
 * through adaPay (/app/auth/certify/adaPay). Only the server decides: the screen then reloads the
 * user and counts as certified only when the user's isFlag is "1"; then it returns RESULT_OK.
 */
public class CertifyActivity extends BaseActivity {

    private ActivityCertifyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCertifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(v -> finish());
        binding.btnOk.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimmed, so a name of only spaces counts as empty.
        String name = binding.name.getText().toString().trim();
        // Upper-casing lets a lowercase x in the check position pass the pattern below, e.g. …002x
        // becomes …002X.
        String certNo = binding.cardId.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入真实姓名");
            return;
        }
        // 18 characters: 17 digits and a digit or X as the check character.
        if (!certNo.matches("\\d{17}[0-9X]")) {
            ToastUtil.show("请输入正确的身份证号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("certNo", certNo);
        // The map becomes a JSON object with the keys name and certNo, sent as the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(params));
        RetrofitUtil.getInstance().initRetrofit().certifyUser(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // A success code only means the request was accepted. The data text,
                            // or the message when the data is empty, is kept to show if the
                            // reloaded user is still not certified.
                            checkUser(TextUtils.isEmpty(result.getData()) ? result.getMsg() : result.getData());
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            goLogin();
                        } else {
                            Utils.getResponesError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors get a toast here; other failures show nothing from
                        // this method.
                        if (isNetWorkError) {
                            ToastUtil.show(getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Reloads the user; the certification counts only once the server's flag says so.
     */
    private void checkUser(String message) {
        RetrofitUtil.getInstance().initRetrofit().getUser()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppUser>(this, true) {
                    @Override
                    protected void onSuccess(BaseResult<AppUser> result) throws Exception {
                        // Needs both a success code and a user; a success with null data falls to
                        // the last branch and shows its message.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS) && result.getData() != null) {
                            // Without a logged-in UserData the fresh user is neither stored nor
                            // saved, but the flag check below still runs.
                            if (UserData.getInst() != null) {
                                UserData.getInst().setAppUser(result.getData());
                                DataStore.saveUserOBJ(mContext);
                            }
                            // Compared as the string "1"; any other value, including null, counts
                            // as not certified.
                            if ("1".equals(result.getData().isFlag)) {
                                ToastUtil.show("实名认证成功");
                                // RESULT_OK tells the screen that opened this one that
                                // certification passed.
                                setResult(RESULT_OK);
                                finish();
                            } else if (!TextUtils.isEmpty(message)) {
                                ToastUtil.show(message);
                            } else {
                                ToastUtil.show("实名认证未通过");
                            }
                        } else if (ResultCodeUtils.OVERDUE.equals(result.getCode())) {
                            goLogin();
                        } else {
                            Utils.getResponesError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            ToastUtil.show(getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Clears the saved user first, so the exit through UtilsMag.outExit leaves no session behind.
     */
    private void goLogin() {
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }
}
