/*
 * Connects the my-shop screens to the server API. Each public method builds one Retrofit call,
 * runs it on the RxJava io scheduler and delivers the decoded BaseResult to the
 * MyShopContract.View on the Android main thread. The write calls first serialize their payload
 * with the shared Gson instance and send it as a UTF-8 JSON body. Each response is routed by its
 * result code: SUCCESS goes to a typed update callback, OVERDUE sends some calls to login, and any
 * other code shows the server message. The only state is the context and view captured at
 * construction, and every call reuses them.
 */
package com.lanbevan.bj.page.myshop;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.ApplyShopData;
import com.lanbevan.bj.data.goods.GoodsAgentData;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.PayDepositData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.shop.ShopMessageData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps no per-request state, so several requests can be in flight at once and their callbacks
 * arrive in completion order, not in call order.
 */
public class MyShopPresenter implements MyShopContract.presenter {
    /**
     * Handed to every BaseObserver created here; the failure handlers read their error string
     * through the observer's inherited mContext, not through this field.
     */
    private Context context;
    /**
     * Receives every success, login and error callback; the presenter never checks it for null
     * before use.
     */
    private MyShopContract.View mView;


    /**
     * Only stores the two references; nothing is requested until a public method is called.
     */
    public MyShopPresenter(Context c, MyShopContract.View l) {
        context = c;
        mView = l;
    }

    @Override
    public void applyShop(ApplyShopData appData) {
        // Serializes the whole ApplyShopData with the shared Gson, so the server receives it as a
        // single JSON object in the request body.
        String json = GsonUtil.getGson().toJson(appData);
        // Wrapping the encoded JSON in a RequestBody lets the service method send it unchanged
        // with an explicit UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        // The request runs on the io scheduler and is observed on the main thread, so the view
        // callbacks below can update widgets directly.
        RetrofitUtil.getInstance().initRetrofit()
                .appleShop(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> jsopToken) throws Exception {
                        // Codes are compared with equals against ResultCodeUtils constants; on
                        // SUCCESS the whole result, message and data together, goes to the view.
                        if (jsopToken.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateApplyData(jsopToken);
                        }  else if (jsopToken.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            // Every other code goes through the view's error method, which in
                            // MyUserShopActivity drops empty messages.
                            mView.error(jsopToken.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors produce feedback; any other failure that reaches
                        // onFailure ends here silently.
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getShopInfo(Long shopId) {
        RetrofitUtil.getInstance().initRetrofit()
                .getShopDetail(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopDetailData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ShopDetailData> jsopToken) throws Exception {
                        if (jsopToken.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateShopData(jsopToken);
                        } else if (jsopToken.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            ToastUtil.show(jsopToken.getMsg());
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
    public void getMyShopInfo(Long shopId) {
        RetrofitUtil.getInstance().initRetrofit()
                .getMyShopDetail(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopDetailData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ShopDetailData> jsopToken) throws Exception {
                        if (jsopToken.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateShopData(jsopToken);
                        } else if (jsopToken.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            ToastUtil.show(jsopToken.getMsg());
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
    public void getShopDetail() {
        RetrofitUtil.getInstance().initRetrofit()
                .getShopDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopDetailData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ShopDetailData> jsopToken) throws Exception {
                        if (jsopToken.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateShopData(jsopToken);
                        } else if (jsopToken.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(jsopToken.getMsg());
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

    @Override
    public void payShopDeposit(PayDepositData appData) {
        String json = GsonUtil.getGson().toJson(appData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        RetrofitUtil.getInstance().initRetrofit()
                .payShopDeposit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> jsopToken) throws Exception {
                        if (jsopToken.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateOrderData(jsopToken);
                        } else {
                            ToastUtil.show(jsopToken.getMsg());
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
    public void getAgentGoodsList(String showFlag, int page) {
        RetrofitUtil.getInstance().initRetrofit()
                .getAgentGoodsList(showFlag, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPageList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsPageList> jsopToken) throws Exception {
                        if (jsopToken.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateListData(jsopToken);
                        }  else if (jsopToken.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(jsopToken.getMsg());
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

    @Override
    public void getShopsList(Long shopId, int page) {
        RetrofitUtil.getInstance().initRetrofit()
                .getShopsList(shopId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPageList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsPageList> jsopToken) throws Exception {
                        if (jsopToken.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateListData(jsopToken);
                        }  else if (jsopToken.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            ToastUtil.show(jsopToken.getMsg());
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
    public void getShopGoodsList(Long shopId, int page) {
        RetrofitUtil.getInstance().initRetrofit()
                .getShopGoodsList(shopId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPageList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsPageList> jsopToken) throws Exception {
                        if (jsopToken.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateListData(jsopToken);
                        }  else if (jsopToken.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            ToastUtil.show(jsopToken.getMsg());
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
    public void changeStatus(GoodsAgentData appData) {
        String json = GsonUtil.getGson().toJson(appData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        RetrofitUtil.getInstance().initRetrofit()
                .updateAgentGoods(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> jsopToken) throws Exception {
                        if (jsopToken.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateApplyData(jsopToken);
                        } else {
                            ToastUtil.show(jsopToken.getMsg());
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
    public void getRecommend() {
        RetrofitUtil.getInstance().initRetrofit()
                .getHomeMarket()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<GoodsData>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<GoodsData>> jsopToken) throws Exception {
                        if (jsopToken.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateGoodsData(jsopToken);
                        } else {
                            ToastUtil.show(jsopToken.getMsg());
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
    public void getPushMessage() {
        RetrofitUtil.getInstance().initRetrofit()
                .getShopMessagePush()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<ShopMessageData>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<ShopMessageData>> jsopToken) throws Exception {
                        if (jsopToken.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateMessagePushData(jsopToken);
                        } else {
                            ToastUtil.show(jsopToken.getMsg());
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
