/*
 * Sends the LLLM market requests through Retrofit and hands each reply to the view: trade
 * parameters, publishing sell and buy offers, cancelling, taking an offer, market and own lists,
 * and deal history. Every method builds its call the same way and subscribes one Observer
 * subclass. That subclass's onSuccess branches on the result code and calls success only for
 * SUCCESS. Request bodies are maps built by offer or id and serialized to JSON by body. The view
 * is fixed at construction, and a null view makes every reply a no-op.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.user.PageSaleLllmList;
import com.lanbevan.bj.data.user.SaleLllmData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the LLLM transfer (sell) and purchase (buy) markets. Each call runs on the io
 * scheduler and answers on the main thread: SUCCESS goes to the view, OVERDUE to login, anything
 * else to error.
 */
public class TradeLllmPresenter implements TradeLllmContract.presenter {

    private Context context;
    private TradeLllmContract.View mView;

    public TradeLllmPresenter(Context context, TradeLllmContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * Serializes the map with the shared Gson instance as a UTF-8 JSON body; for example id(42)
     * becomes {"id":42}.
     */
    private static RequestBody body(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(params));
    }

    /**
     * Both publish calls send the same two keys, so a sell offer and a buy offer differ only by
     * endpoint; offer(new BigDecimal("1.50"), 10) serializes to salePrice 1.50 and saleNum 10, in
     * HashMap order.
     */
    private static Map<String, Object> offer(BigDecimal price, int number) {
        Map<String, Object> params = new HashMap<>();
        params.put("salePrice", price);
        params.put("saleNum", number);
        return params;
    }

    /**
     * Cancel, sell and buy all identify the offer by this single id key.
     */
    private static Map<String, Object> id(long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return params;
    }

    /** Common reply handling; the subclass says which view method gets a success. */
    private abstract class Observer<T> extends BaseObserver<T> {
        /**
         * Passes the presenter's context, which is why this non-static inner class can only be
         * created from a presenter instance.
         */
        Observer() {
            super(context, true);
        }

        abstract void success(BaseResult<T> result);

        @Override
        protected void onSuccess(BaseResult<T> result) throws Exception {
            // With no view attached the reply is dropped entirely, including OVERDUE and error
            // codes, so the success implementations can call mView without a null check.
            if (mView == null) {
                return;
            }
            // Codes are compared with equals on getCode, so the code must be non-null here; any
            // code other than SUCCESS or OVERDUE is shown as the server's message.
            if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                success(result);
            } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                mView.goLogin();
            } else {
                mView.error(result.getMsg());
            }
        }

        @Override
        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
            // Only network errors reach the view, as the netWork_error string; other failures
            // leave the view unchanged.
            if (isNetWorkError && mView != null) {
                mView.error(mContext.getResources().getString(R.string.netWork_error));
            }
        }
    }

    //交易参数：价格上下限、税率
    @Override
    public void getSaleLllmParam() {
        // The parameter object goes to updateData, apart from the result, order and list
        // callbacks, so the view can tell it from the other replies.
        RetrofitUtil.getInstance().initRetrofit().getSaleLllmParam()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaleLllmData>() {
                    @Override
                    void success(BaseResult<SaleLllmData> result) {
                        mView.updateData(result);
                    }
                });
    }

    //发布转让
    @Override
    public void publishSellLllm(BigDecimal price, int number) {
        RetrofitUtil.getInstance().initRetrofit().publishSellLllm(body(offer(price, number)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    void success(BaseResult<String> result) {
                        mView.updateResultData(result);
                    }
                });
    }

    //发布认购，返回待支付订单
    @Override
    public void publishBuyLllm(BigDecimal price, int number) {
        RetrofitUtil.getInstance().initRetrofit().publishBuyLllm(body(offer(price, number)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderData>() {
                    @Override
                    void success(BaseResult<OrderData> result) {
                        // Publishing a buy offer and buying a sell offer both answer with an
                        // OrderData, delivered to the same updateOrderData.
                        mView.updateOrderData(result);
                    }
                });
    }

    //取消我的挂单
    @Override
    public void cancelSellLllm(long id) {
        RetrofitUtil.getInstance().initRetrofit().cancelSellLllm(body(id(id)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    void success(BaseResult<String> result) {
                        // Cancel replies go to updateResultData1, while publishing and selling
                        // share updateResultData, so the view receives a cancel through a separate
                        // method.
                        mView.updateResultData1(result);
                    }
                });
    }

    //转让给一个认购单
    @Override
    public void sellLllm(long id) {
        RetrofitUtil.getInstance().initRetrofit().sellLllm(body(id(id)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    void success(BaseResult<String> result) {
                        // Same view method as publishSellLllm, so the two successes look alike to
                        // the view.
                        mView.updateResultData(result);
                    }
                });
    }

    //买入一个转让单，返回待支付订单
    @Override
    public void buyLllm(long id) {
        RetrofitUtil.getInstance().initRetrofit().buyLllm(body(id(id)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderData>() {
                    @Override
                    void success(BaseResult<OrderData> result) {
                        mView.updateOrderData(result);
                    }
                });
    }

    //市场列表
    @Override
    public void getSaleLllmList(String saleType) {
        // saleType is passed through unchanged; the same parameter also drives getMySaleList and
        // getMySaleHistory.
        RetrofitUtil.getInstance().initRetrofit().getSaleLllmList(saleType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<SaleLllmData>>() {
                    @Override
                    void success(BaseResult<ArrayList<SaleLllmData>> result) {
                        mView.updateList(result);
                    }
                });
    }

    //我的挂单
    @Override
    public void getMySaleList(String saleType) {
        RetrofitUtil.getInstance().initRetrofit().getMySaleList(saleType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<SaleLllmData>>() {
                    @Override
                    void success(BaseResult<ArrayList<SaleLllmData>> result) {
                        mView.updateMyList(result);
                    }
                });
    }

    //我的成交记录（分页），以列表交给 updateMyList
    @Override
    public void getMySaleHistory(int page, String saleType) {
        RetrofitUtil.getInstance().initRetrofit().getMyDealList(page, saleType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PageSaleLllmList>() {
                    @Override
                    void success(BaseResult<PageSaleLllmList> result) {
                        // Repackages the paged reply as a plain list reply so the history can
                        // reuse updateMyList: code and message are copied, and only the page's
                        // list is kept, which is null when the page itself is null.
                        BaseResult<ArrayList<SaleLllmData>> list = new BaseResult<>();
                        list.setCode(result.getCode());
                        list.setMsg(result.getMsg());
                        list.setData(result.getData() == null ? null : result.getData().getList());
                        mView.updateMyList(list);
                    }
                });
    }
}
