/*
 * Sends shop requests (goods lists and details, shop detail, comments, categories, offer checks
 * and several kinds of order submission) to the Retrofit service, and passes each reply to a
 * ShopContract.View. Each method builds its own RxJava chain. The chain runs the call on the IO
 * scheduler, delivers the result on the Android main thread, and handles it in an anonymous
 * BaseObserver. That observer sorts the reply by its result code: SUCCESS goes to a view update
 * method, OVERDUE (in the query methods) goes to goLogin, and any other code shows the server
 * message through mView.error or ToastUtil. The only shared state is the context and view given to
 * the constructor, so calls can be made in any order and overlap freely.
 */
package com.lanbevan.bj.page.shop;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.GoodsCommentPageList;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GoodsVerificationData;
import com.lanbevan.bj.data.goods.ShopCategoryData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.OrderSendData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps no request state of its own. Two calls in flight report back in whatever order their
 * replies arrive, and nothing here cancels or sequences them.
 */
public class StockPresenter implements ShopContract.presenter {

    /**
     * Passed to every BaseObserver constructor. The callbacks then read string resources through
     * the observer's own mContext, not through this field.
     */
    private Context context;

    /**
     * Receives every outcome. It is never reassigned after construction, so any reply that arrives
     * later still calls into this same view.
     */
    private ShopContract.View mView;

    public StockPresenter(Context context, ShopContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * Requests one page of goods filtered by channel, title and category and ordered by sortType.
     * The current user id is sent between page and sortType.
     */
    @Override
    public void getGoodsList(String channel, String productTitle,String productCategory, int page , String sortType) {
        // Starts as the empty string, so a request made with no UserData instance still sends a
        // uid value. It is replaced only when an instance exists.
        String uid = "";
        if (UserData.getInst() != null) {
            uid = UserData.getInst().appUser.userId;
        }
        // subscribeOn puts the network call on the IO scheduler, and observeOn moves the callbacks
        // to the Android main thread, so the view methods below run on the UI thread.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getGoodsList(channel,productTitle,productCategory,page,uid,sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPageList>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsPageList> result) throws Exception {
                        // Three-way split on the server's code: SUCCESS hands the whole BaseResult
                        // to the view, OVERDUE sends the user to login, and any other code reports
                        // the server's message. getCode() must be non-null, because equals is
                        // called on it.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateListData(result);
                        }else if (result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            // List errors go through the view's error method rather than a toast,
                            // so the screen receives the message itself.
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors produce a message. Any other failure ends the
                        // request with no feedback from this method.
                        if (isNetWorkError){
                            // mContext is not a field of this presenter; it resolves to a member
                            // inherited from BaseObserver.
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getMallGoodsList(String keyword, String type,int page) {

    }

    /**
     * Loads one goods item's detail by id. It reports through updateDetailData, the same view
     * callback used by getGoodsEntityDetail and getDetail, so the view cannot tell which of the
     * three requests produced a given reply.
     */
    @Override
    public void getGoodsDetail(long id) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getGoodsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsDetailData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateDetailData(result);
                        }else if (result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            // Codes other than SUCCESS and OVERDUE are shown with ToastUtil
                            // instead of mView.error, so the view itself is not told that the
                            // detail load failed.
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Same flow as getGoodsDetail but against the getGoodsEntityDetail endpoint. Success, login
     * and error handling are identical.
     */
    @Override
    public void getGoodsEntityDetail(long id) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getGoodsEntityDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsDetailData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateDetailData(result);
                        }else if (result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Stock goods detail. specId is passed through unchanged to the request.
     */
    @Override
    public void getDetail(long id, String specId) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getStockGoodsDetail(id,specId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsDetailData> result) throws Exception {
                        // Shares updateDetailData with the two other detail loaders. A view that
                        // issues several of them at once receives the replies in arrival order.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateDetailData(result);
                        }else if (result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Submits an order. The OrderSendData is serialized to JSON with the shared Gson instance and
     * sent as the body to sendOrder, and a SUCCESS reply goes to updateOrderData.
     */
    @Override
    public void buyOrder(OrderSendData data) {
        String info = GsonUtil.getGson().toJson(data);
        // OkHttp encodes the string in the charset named by this media type, so the body is UTF-8
        // JSON. The same three steps open each order method below.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,info);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .sendOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> result) throws Exception {
                        // Order submissions test only for SUCCESS. An OVERDUE code is not routed
                        // to login here; it shows up as a toast of the server's message like any
                        // other failure code.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateOrderData(result);
                        }else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Identical to buyOrder except that it posts to sendEntityOrder. Both report through
     * updateOrderData.
     */
    @Override
    public void buyEntityOrder(OrderSendData data) {
        String info = GsonUtil.getGson().toJson(data);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,info);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .sendEntityOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateOrderData(result);
                        }else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Posts the serialized OrderSendData to addCarOrder. The reply payload is read as a String,
     * and on SUCCESS the whole result goes to updateResult rather than updateOrderData.
     */
    @Override
    public void buyShopCart(OrderSendData data) {
        String info = GsonUtil.getGson().toJson(data);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,info);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .addCarOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateResult(result);
                        }else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Loads a shop's detail by id. The code split matches the goods detail loaders, with SUCCESS
     * going to updateShopDetail and other failure codes toasted.
     */
    @Override
    public void getShopDetail(long id) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getShopDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopDetailData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<ShopDetailData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateShopDetail(result);
                        }else if (result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Loads one page of comments for a goods item. pageNum and pageSize are forwarded unchanged.
     */
    @Override
    public void getGoodsComment(long goodsId, int pageNum,int pageSize) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getGoodsComment(goodsId,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsCommentPageList>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsCommentPageList> result) throws Exception {
                        // Each page's result is handed to updateComment as received. This method
                        // keeps no page state, so combining successive pages is up to the caller.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateComment(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Fetches categories for pid and type. pid is a boxed Long, so a null value is forwarded to
     * getShopCategory as is rather than being unboxed here.
     */
    @Override
    public void getCategory(Long pid, int type) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getShopCategory(pid,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopCategoryData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<ShopCategoryData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateCategory(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        } else {
                            // As in getGoodsList, both server errors and network failures here go
                            // through mView.error, not ToastUtil.
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Checks an offerId. This is the only request that passes false as the second BaseObserver
     * argument; every other one passes true.
     */
    @Override
    public void getVerification(String offerId) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getVerification(offerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsVerificationData>(context,false) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsVerificationData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateVerification(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Server-side errors above go to mView.error, but network failures are
                        // toasted, so the view is told only about the former.
                        if (isNetWorkError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Serializes the order and posts it to sendGiftOrder. A SUCCESS reply is delivered through
     * updateOrderData, the same callback as buyOrder and joinGroup, so the view receives all these
     * order results the same way.
     */
    @Override
    public void sendGifOrder(OrderSendData data) {
        String info = GsonUtil.getGson().toJson(data);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,info);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .sendGiftOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateOrderData(result);
                        }else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Posts the serialized OrderSendData to the applyGroup endpoint. Like buyShopCart, it expects
     * a String payload that reaches the view through updateResult.
     */
    @Override
    public void applyGroup(OrderSendData data) {
        String info = GsonUtil.getGson().toJson(data);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,info);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .applyGroup(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateResult(result);
                        }else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Posts the serialized OrderSendData to the startOrderGroup endpoint. Its OrderData reply
     * reaches the view through updateOrderData, and every non-SUCCESS code, OVERDUE included, ends
     * as a toast.
     */
    @Override
    public void joinGroup(OrderSendData data) {
        String info = GsonUtil.getGson().toJson(data);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,info);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .startOrderGroup(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<OrderData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateOrderData(result);
                        }else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
