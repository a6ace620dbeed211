/*
 * Presenter for the donate-hot screen: it makes three server calls through the shared Retrofit
 * client and hands each outcome to the view. The three calls search users by name, fetch the
 * amount the user can donate, and submit a donation. Every call subscribes on the IO scheduler and
 * observes on the main thread. Every reply is sorted the same way: a SUCCESS code passes the whole
 * BaseResult to a view update method, OVERDUE sends the view to login, any other code shows the
 * server's message, and a transport failure shows a fixed network-error string. The only state is
 * the context and view given to the constructor.
 */
package com.lanbevan.bj.dailog;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.user.Partner;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DonateHotPresenter implements DonateHotContract.presenter {
    /**
     * Used both to build each BaseObserver and to look up the network-error string in onFailure.
     */
    private Context context;
    private DonateHotContract.View mView;

    public DonateHotPresenter(Context context, DonateHotContract.View mView) {
        this.context = context;
        this.mView = mView;

    }

    /**
     * The userName string is passed through unchanged. Results are observed on the main thread, so
     * mView is only touched there.
     */
    @Override
    public void searchUserList(String userName) {
        RetrofitUtil.getInstance().initRetrofit().searchUserList(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<Partner>>(context, false) {

                    @Override
                    protected void onSuccess(BaseResult<ArrayList<Partner>> baseResult) throws Exception {
                        // SUCCESS is checked before OVERDUE. Any other code, including an unknown
                        // one, falls through to the error branch with the server's message.
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateUserData(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Both the exception and the isNetWorkError flag are ignored, so every
                        // transport failure shows the same localized text.
                        mView.error(context.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    @Override
    public void getCanDonateHot() {
        RetrofitUtil.getInstance().initRetrofit().getCanDonateHot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BigDecimal>(context, false) {

                    @Override
                    protected void onSuccess(BaseResult<BigDecimal> baseResult) throws Exception {
                        // The whole BaseResult is forwarded rather than just the BigDecimal, so
                        // the view reads the amount through getData itself.
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateHotData(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        mView.error(context.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    @Override
    public void submitDonateHot(long userId, int number) {
        // The request body is a two-key JSON object; for example, userId 42 and number 5 serialize
        // to an object holding receiveUserId 42 and donateNum 5.
        Map<String, Object> params = new HashMap<>();
        params.put("receiveUserId", userId);
        params.put("donateNum", number);
        String json = GsonUtil.getGson().toJson(params);
        // The JSON string is sent as the raw request body with a UTF-8 JSON content type, not as
        // form fields.
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().initRetrofit().submitDonateHot(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Map>(context, false) {

                    @Override
                    protected void onSuccess(BaseResult<Map> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateInfo(baseResult);
                        } else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        mView.error(context.getResources().getString(R.string.netWork_error));
                    }
                });
    }
}
