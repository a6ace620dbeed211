/*
 * Sends every Bonus screen request through the RetrofitUtil service and routes each reply to the
 * view. Each method builds an RxJava chain that runs the call on the io scheduler and observes it
 * on the Android main thread, so every view callback runs on the UI thread. Replies are sorted by
 * code: SUCCESS goes to a view update method, OVERDUE goes to goLogin (except in getSalePrice),
 * and any other code goes to error with the server message. Requests that carry a body serialize
 * it to JSON with Gson, overwriting the shared gson and data fields on each call.
 */
package com.lanbevan.bj.page.bonus;

import android.content.Context;

import com.google.gson.Gson;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.AddBonusData;
import com.lanbevan.bj.data.task.BonusBodyData;
import com.lanbevan.bj.data.task.BonusSaleData;
import com.lanbevan.bj.data.task.BonusSaleParam;
import com.lanbevan.bj.data.task.BonusTradeData;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/*
 * 拍粮界面
 * */
public class BonusPresenter implements BonusContract.presenter {
    /**
     * Passed to every BaseObserver created below; the presenter keeps it as long as it lives, so a
     * presenter built with an activity holds that activity.
     */
    private Context context;
    /**
     * Receives every outcome; because of observeOn, all calls to it happen on the main thread.
     */
    private BonusContract.View mView;
    /**
     * Reassigned with a fresh instance in each method that sends a JSON body, so no serializer
     * state carries over between calls.
     */
    private Gson gson;
    /**
     * Request body for buyBonus, soldBonus and cancelOrder; each of them replaces it with a new
     * instance holding only the id set there, and serializes it at once.
     */
    private BonusBodyData data;

    /**
     * Only stores its arguments; no request starts until a method is called, and gson and data
     * stay null until the first method that sends a body.
     */
    public BonusPresenter(Context context, BonusContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * Loads the market list for saleType and passes it to updateData, the same callback
     * getMyBonusOrder uses, so one view method receives both kinds of list.
     */
    @Override
    public void getBonusMarket(int saleType) {
        // subscribeOn moves the network call off the caller's thread; observeOn brings the reply
        // back to the main thread so the view can touch its widgets.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getBonusMarket(saleType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<BonusTradeData>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<BonusTradeData>> result) throws Exception {
                        // SUCCESS is tested first, then OVERDUE; every other code, whatever its
                        // value, falls through to error with getMsg, which the view may receive as
                        // null or empty.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            //结果集成功，则更新粮食数据，并更新
                            mView.updateData(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            //用户过期，重新登录
                            mView.goLogin();
                        } else {
                            //结果集异常，则显示异常信息
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        // Reports only when isNetWorkAvailable is true, otherwise this callback
                        // does nothing. The message text is read through the observer's own
                        // mContext, not this presenter's context field.
                        if (isNetWorkAvailable) {
                            //请求失败时，则显示网络异常信息
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Fetches the sale parameters and hands them to updateParam; MyBonusActivity leaves that
     * callback empty.
     */
    @Override
    public void getBonusSaleParam() {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getBonusParam()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BonusSaleParam>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<BonusSaleParam> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            //结果集成功，则更新粮食数据，并更新
                            mView.updateParam(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            //用户过期，重新登录
                            mView.goLogin();
                        } else {
                            //结果集异常，则显示异常信息
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            //请求失败时，则显示网络异常信息
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Serializes the whole AddBonusData to JSON and posts it as the body. A successful reply goes
     * to updateResult with the OrderData result first and null second.
     */
    @Override
    public void addBuyBonus(AddBonusData data) {
        gson = new Gson();
        String jsonParams = gson.toJson(data);
        // The JSON media type with a UTF-8 charset tells the server to read the Gson output as
        // JSON text; the same create call is repeated in every method that sends a body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .addBuyBonus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            //结果集成功，则更新粮食数据，并更新
                            mView.updateResult(result, null);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            //用户过期，重新登录
                            mView.goLogin();
                        } else {
                            //结果集异常，则显示异常信息
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            //请求失败时，则显示网络异常信息
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Same body handling as addBuyBonus, but the reply is typed as a String and passed as
     * updateResult's second argument with null first, so the view can tell a sell from a buy by
     * which argument is null.
     */
    @Override
    public void addSoldBonus(AddBonusData data) {
        gson = new Gson();
        String jsonParams = gson.toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .addSoldBonus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    // The observer is typed to String, so a SUCCESS reply carries text rather than
                    // an OrderData in getData.
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            //结果集成功，则更新粮食数据，并更新
                            mView.updateResult(null, result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            //用户过期，重新登录
                            mView.goLogin();
                        } else {
                            //结果集异常，则显示异常信息
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            //请求失败时，则显示网络异常信息
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Loads the user's own orders for the given type and delivers the list through updateData.
     * MyBonusActivity calls it on create, on a tab switch and on every pull or automatic refresh.
     */
    @Override
    public void getMyBonusOrder(int type) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getMyBonusList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<BonusTradeData>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<BonusTradeData>> result) throws Exception {
                        // A SUCCESS reply with an empty list still goes to updateData, where
                        // MyBonusActivity switches to its empty-state layout.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            //结果集成功，则更新粮食数据，并更新
                            mView.updateData(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            //用户过期，重新登录
                            mView.goLogin();
                        } else {
                            //结果集异常，则显示异常信息
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            //请求失败时，则显示网络异常信息
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Wraps the id in a fresh BonusBodyData and posts its JSON to the buy endpoint. The OrderData
     * reply reaches updateResult as the first argument, mirroring addBuyBonus.
     */
    @Override
    public void buyBonus(Long id) {
        data = new BonusBodyData();
        data.setId(id);
        gson = new Gson();
        String jsonParams = gson.toJson(data);
        // Built from the JSON just produced, so the body reflects the id set two lines above and
        // nothing from an earlier call.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .buyBonus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            //结果集成功，则更新粮食数据，并更新
                            mView.updateResult(result, null);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            //用户过期，重新登录
                            mView.goLogin();
                        } else {
                            //结果集异常，则显示异常信息
                            mView.error(result.getMsg());
                        }
                    }

                    // Like every method here, a transport failure ends at error only when the
                    // network is reported available.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            //请求失败时，则显示网络异常信息
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Mirrors buyBonus on the sell endpoint; its String reply goes to updateResult as the second
     * argument.
     */
    @Override
    public void soldBonus(Long id) {
        data = new BonusBodyData();
        data.setId(id);
        gson = new Gson();
        String jsonParams = gson.toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        // The id travels only in the body; the endpoint takes no path or query argument here.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .soldBonus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            //结果集成功，则更新粮食数据，并更新
                            mView.updateResult(null, result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            //用户过期，重新登录
                            mView.goLogin();
                        } else {
                            //结果集异常，则显示异常信息
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            //请求失败时，则显示网络异常信息
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Posts the id to the cancel endpoint. On success it calls updateCancelResult, which in
     * MyBonusActivity shows the returned text and reloads the list.
     */
    @Override
    public void cancelOrder(Long id) {
        data = new BonusBodyData();
        data.setId(id);
        gson = new Gson();
        String jsonParams = gson.toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .cancelBonusOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        // Only this method uses updateCancelResult, so a cancel never reaches
                        // updateResult or updateData directly.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            //结果集成功，则更新粮食数据，并更新
                            mView.updateCancelResult(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            //用户过期，重新登录
                            mView.goLogin();
                        } else {
                            //结果集异常，则显示异常信息
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            //请求失败时，则显示网络异常信息
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Requests last month's figures and returns them through updateLast.
     */
    @Override
    public void getLastMonth() {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getLastMonth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BonusSaleData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<BonusSaleData> result) throws Exception {
                        // On OVERDUE this method sends the user to log in again, unlike
                        // getSalePrice.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            //结果集成功，则更新粮食数据，并更新
                            mView.updateLast(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            //用户过期，重新登录
                            mView.goLogin();
                        } else {
                            //结果集异常，则显示异常信息
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            //请求失败时，则显示网络异常信息
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Requests the current month's price but also reports it through updateLast, so one callback
     * serves both months and the view receives the same BonusSaleData type from either request.
     */
    @Override
    public void getSalePrice() {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getSalePrice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BonusSaleData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<BonusSaleData> result) throws Exception {
                        // Unlike the other methods, an OVERDUE code is absorbed here: neither
                        // goLogin nor error is called, so the view receives no callback at all.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            //结果集成功，则更新粮食数据，并更新
                            mView.updateLast(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            //用户过期时不做处理
                        } else {
                            //结果集异常，则显示异常信息
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        // The network-error text is shown even when this request started in the
                        // background, because failures here still go to error.
                        if (isNetWorkAvailable) {
                            //请求失败时，则显示网络异常信息
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
