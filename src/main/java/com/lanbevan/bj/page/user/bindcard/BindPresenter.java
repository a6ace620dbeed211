/*
 * Runs the card-binding network calls for a BindContract.View: fetching withdraw info and identity
 * info, adding or cancelling a card, and applying for a fast card bind and then confirming it with
 * an SMS code. Each method gets a Retrofit service from the RetrofitUtil singleton, runs the call
 * on the io scheduler and delivers the result on the Android main thread through a BaseObserver
 * built with the stored context and true. Every method checks the server code the same way:
 * SUCCESS goes to a matching view update, OVERDUE sends the view to login, and any other code
 * passes the server message on as an error. Transport failures report the netWork_error string
 * only when the observer's showError flag is set. The presenter keeps no state beyond the context
 * and view given to its constructor.
 */
package com.lanbevan.bj.page.user.bindcard;

import android.content.Context;

import com.google.gson.Gson;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.user.CardData;
import com.lanbevan.bj.data.user.WithdrawData;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindPresenter implements BindContract.presenter{
    /**
     * Context handed to every BaseObserver this presenter creates, and kept for the presenter's
     * whole life.
     */
    private Context context;
    /**
     * View that receives every result, login redirect and error message from all six requests.
     */
    private BindContract.View mView;

    public BindPresenter(Context context, BindContract.View mView) {
        this.context = context;
        this.mView = mView;
    }
    @Override
    public void getCardInfo() {
        // Fetches withdraw info typed as WithdrawData; on SUCCESS the whole BaseResult is passed
        // to updateCardData, not just its data.
        RetrofitUtil.getInstance().initRetrofit().getWithdrawInfo().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<WithdrawData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<WithdrawData> result) throws Exception {
                        // Codes are tested in order: SUCCESS, then OVERDUE, and any other code
                        // falls through to the server message, so an unknown code is shown to the
                        // user rather than dropped.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateCardData(result);
                        }else if(result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            mView.error(result.getMsg());
                        }
                    }

                    // Called for transport or parsing failures rather than server codes; nothing
                    // is shown unless BaseObserver passes showError as true.
                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError){
                            // mContext here is the BaseObserver's field, since the presenter's own
                            // field is named context.
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getWithdrawIdentityInfo() {
        // Same flow as getCardInfo, but the identity info is typed as CardData and lands in
        // updateWithdrawIdentityData.
        RetrofitUtil.getInstance().initRetrofit().getWithdrawIdentityInfo().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<CardData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<CardData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateWithdrawIdentityData(result);
                        }else if(result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError){
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void addCard(CardData data) {
        // The CardData is turned into JSON with Gson's default settings, which leave out null
        // fields, and sent as the raw request body.
        Gson gson = new Gson();
        String json = gson.toJson(data);

        // Declaring the media type as JSON with UTF-8 tells the server how to read the body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitUtil.getInstance().initRetrofit().addCard(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(result);
                        }else if(result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            // Unlike the other methods, a rejected add goes to CardError, so the
                            // view can treat a failed card bind apart from general errors; network
                            // failures below still go to error.
                            mView.CardError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError){
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void cancelCard() {
        // Takes no card argument, so the request names no card; success reuses updateResult, the
        // same callback addCard uses, so the view cannot tell the two apart by callback.
        RetrofitUtil.getInstance().initRetrofit().cancelCard().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(result);
                        }else if(result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError){
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void applyCard(CardData data) {
        // Builds its body the same way addCard does, but posts it to applyFastCardBind and reports
        // success through updateApply.
        Gson gson = new Gson();
        String json = gson.toJson(data);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().initRetrofit().applyFastCardBind(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateApply(result);
                        }else if(result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError){
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * smsCode and applyId are passed to confirmFastCard unchanged; nothing here checks them for
     * null or empty. Success goes to updateConfirm.
     */
    @Override
    public void confirmCardPay(String smsCode, String applyId) {
        // The SMS code goes first and the apply id second, matching the order of confirmFastCard's
        // parameters.
        RetrofitUtil.getInstance().initRetrofit().confirmFastCard(smsCode,applyId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateConfirm(result);
                        }else if(result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError){
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
