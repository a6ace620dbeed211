/*
 * Sends shop and goods requests through the shared Retrofit service and hands each result to the
 * EntityShopContract view. Every method follows the same path: it builds the call, runs it on the
 * RxJava io scheduler, switches back to the Android main thread, and subscribes a BaseObserver
 * whose onSuccess routes by result code. SUCCESS goes to a view update method, OVERDUE goes to
 * goLogin in all methods except payShopDeposit, and any other code shows the server message
 * through the view or a toast. The write operations serialize their argument to a JSON request
 * body with Gson first. Nothing orders the calls, so their results arrive in whatever order the
 * server answers.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.ApplyShopData;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsManagerData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.PayDepositData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no request state of its own, so several calls can be in flight at once; each one reports
 * back through the same view.
 */
public class EntityShopPresenter implements EntityShopContract.presenter {

    /**
     * Passed to every BaseObserver; the failure callbacks read string resources through the
     * observer's mContext.
     */
    private Context context;
    /**
     * Receives every outcome, on the main thread because of observeOn.
     */
    private EntityShopContract.View mView;

    /**
     * Both references are kept for the presenter's lifetime and are never cleared here.
     */
    public EntityShopPresenter(Context context, EntityShopContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * 获取实物商品的店铺详情
     */
    @Override
    public void getEntityShopDetail() {
        // Takes no parameters, so the endpoint decides which shop's detail it returns; subscribeOn
        // keeps the network call off the main thread, and observeOn makes the callbacks below safe
        // for touching views.
        RetrofitUtil.getInstance().initRetrofit().getEntityShopDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EntityDetailData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<EntityDetailData> result) throws Exception {
                        // Codes are compared as strings; a code that is neither SUCCESS nor
                        // OVERDUE falls through to the server's own message.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS))
                            mView.updateShopData(result);
                        else if (result.getCode().equals(ResultCodeUtils.OVERDUE))
                            mView.goLogin();
                        else mView.error(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        // Only reports when BaseObserver passes showError as true; otherwise the
                        // failure is dropped silently and the view receives nothing.
                        if (showError)mView.error(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    /**
     * 申请实物商品店铺
     * @param data
     */
    @Override
    public void applyEntityShop(ApplyShopData data) {
        // Serializes the whole ApplyShopData object, so any field Gson includes is sent to the
        // server.
        String string = GsonUtil.getGson().toJson(data);
        // The body is labelled as UTF-8 JSON to match the Gson string built just above.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string);
        // Uses the service method appleEntityShop; applyShop below sends the same ApplyShopData
        // type to appleShop instead.
        RetrofitUtil.getInstance().initRetrofit().appleEntityShop(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context,true) {

                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        // A successful application only carries a String payload, which is passed
                        // to updateApplyData unchanged.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS))
                            mView.updateApplyData(result);
                        else if (result.getCode().equals(ResultCodeUtils.OVERDUE))
                            mView.goLogin();
                        else mView.error(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError)mView.error(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    /**
     * 支付保证金
     * @param data
     */
    @Override
    public void payShopDeposit(PayDepositData data) {
        // Same JSON body construction as the applications, here from PayDepositData.
        String string = GsonUtil.getGson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string);
        RetrofitUtil.getInstance().initRetrofit().payEntityDeposit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> result) throws Exception {
                        // There is no OVERDUE branch here, so an expired-session code is shown as
                        // a toast of the server message instead of sending the user to login.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateOrderData(result);
                        } else ToastUtil.show(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        // Errors here go to ToastUtil rather than mView.error, so the view itself
                        // never hears about a failed deposit payment.
                        if (showError)ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    /**
     * 获取商品列表
     * @param status
     * @param productTitle
     * @param page
     */
    @Override
    public void getEntityList(String status, String productTitle, int page) {
        // status, productTitle and page are forwarded as query arguments exactly as given, with no
        // validation or default for null.
        RetrofitUtil.getInstance().initRetrofit().
                getEntityShops(status,productTitle,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPageList>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsPageList> result) throws Exception {
                        // Shares updateListData with getGoodsList, so the view cannot tell from
                        // the callback which of the two lists was loaded.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS))
                            mView.updateListData(result);
                        else if (result.getCode().equals(ResultCodeUtils.OVERDUE))
                            mView.goLogin();
                        else ToastUtil.show(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError)ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    /**
     * 获取各种商品总数
     */
    @Override
    public void getEntityShopsCount() {
        // Fetches the per-status counts separately from the list, so counts and list contents can
        // be out of step if goods change between the two calls.
        RetrofitUtil.getInstance().initRetrofit().getEntityShopsCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsManagerData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsManagerData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS))
                            mView.updateManager(result);
                        else if (result.getCode().equals(ResultCodeUtils.OVERDUE))
                            mView.goLogin();
                        else ToastUtil.show(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError)ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    /**
     * 获取商品购买列表
     * @param keyword
     * @param page
     * @param zyTuan
     */
    @Override
    public void getGoodsList(String keyword,int page,String zyTuan) {
        // A fixed 20 is passed between page and zyTuan, so callers cannot choose that value;
        // keyword, page and zyTuan pass through unchanged.
        RetrofitUtil.getInstance().initRetrofit()
                .getEntityBuyList(keyword,page,20,zyTuan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPageList>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsPageList> result) throws Exception {
                        // A response for an older page can arrive after a newer one, because
                        // nothing cancels earlier subscriptions.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS))
                            mView.updateListData(result);
                        else if (result.getCode().equals(ResultCodeUtils.OVERDUE))
                            mView.goLogin();
                        else ToastUtil.show(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        if (showError)ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    /**
     * 更改商品状态
     */
    @Override
    public void changeGoods(GoodsData data) {
        // Sends the full GoodsData object; the server decides from its fields which status change
        // to apply.
        String string = GsonUtil.getGson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string);
        RetrofitUtil.getInstance().initRetrofit().changeEntityStatus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context,true) {

                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        // Reuses updateApplyData, so the view receives a status-change success on
                        // the same callback as a shop application.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS))
                            mView.updateApplyData(result);
                        else if (result.getCode().equals(ResultCodeUtils.OVERDUE))
                            mView.goLogin();
                        else mView.error(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        // Server-side errors above use mView.error, but a network failure here
                        // only shows a toast.
                        if (showError)ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    /**
     * 申请店铺
     * @param data
     */
    @Override
    public void applyShop(ApplyShopData data) {
        // Builds the same kind of JSON body as applyEntityShop but targets the general shop
        // application endpoint.
        String string = GsonUtil.getGson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string);
        RetrofitUtil.getInstance().initRetrofit().appleShop(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS))
                            mView.updateApplyData(result);
                        else if (result.getCode().equals(ResultCodeUtils.OVERDUE))
                            mView.goLogin();
                        else mView.error(result.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean showError) throws Exception {
                        // As in the other application calls, a network failure is reported through
                        // mView.error so the view can react to it.
                        if (showError)mView.error(mContext.getResources().getString(R.string.netWork_error));
                    }
                });
    }
}
