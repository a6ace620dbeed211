/*
 * Sends the address requests through RetrofitUtil, running each one on an IO thread and handling
 * its reply on the Android main thread. For add, edit and delete, the whole AddressData is turned
 * into a JSON request body with Gson. A reply whose code equals ResultCodeUtils.SUCCESS goes to
 * the matching View callback, and any other code shows its message as a toast. Only getAddress
 * turns ResultCodeUtils.OVERDUE into goLogin. When a failure is flagged as a network error, a
 * fixed netWork_error string is shown. Other failures produce no message and no View callback.
 */
package com.lanbevan.bj.page.user.address;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddressPresenter implements AddressContract.presenter {
    /**
     * Set once at construction. Every callback on it runs on the main thread because of observeOn.
     */
    private AddressContract.View mView;
    /**
     * Passed to each BaseObserver the presenter creates.
     */
    private Context context;

    public AddressPresenter(Context context ,AddressContract.View view){
        this.context = context;
        this.mView = view;
    }
    @Override
    public void getAddress() {
        // subscribeOn runs the request on Schedulers.io(), and observeOn sends the reply to the
        // main thread so the View can update widgets.
        RetrofitUtil.getInstance().initRetrofit().getAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<AddressData>>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<AddressData>> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateAddressData(baseResult);
                        }else if(baseResult.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else {
                            ToastUtil.show(baseResult.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean networkError) throws Exception {
                        // Only network errors show a message. Other failures produce no toast and
                        // no View callback.
                        if (networkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void addAddress(AddressData data) {
        // Gson writes every field of the object, including the "1"/"0" defaultFlag string set by
        // the form.
        String json = GsonUtil.getGson().toJson(data);
        // The body is sent as UTF-8 JSON through OkHttp's RequestBody.create(MediaType, String).
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().initRetrofit().addAddress(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<String> baseResult) throws Exception {
                        if(baseResult.getCode().equals(ResultCodeUtils.SUCCESS)){
                            // In AddressAddActivity this callback shows a toast, posts the reload
                            // event and closes the form.
                            mView.updateResultData(baseResult);
                        }else {
                            ToastUtil.show(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean networkError) throws Exception {
                        if (networkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void editAddress(AddressData data) {
        String json = GsonUtil.getGson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Edit sends the same kind of JSON body as add, to the changeAddress endpoint.
        RetrofitUtil.getInstance().initRetrofit().changeAddress(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<String> baseResult) throws Exception {
                        if(baseResult.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateResultData(baseResult);
                        }else {
                            ToastUtil.show(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean networkError) throws Exception {
                        if (networkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void delAddress(AddressData data) {
        String json = GsonUtil.getGson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Delete sends the whole serialized address, not only an identifier.
        RetrofitUtil.getInstance().initRetrofit().delAddress(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<String> baseResult) throws Exception {
                        if(baseResult.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateResultData(baseResult);
                        }else {
                            ToastUtil.show(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean networkError) throws Exception {
                        if (networkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getDefaultAddress() {
        // This request has no OVERDUE branch, and its reply goes to updateDefaultAddress.
        RetrofitUtil.getInstance().initRetrofit().getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddressData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<AddressData> baseResult) throws Exception {
                        if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateDefaultAddress(baseResult);
                        }else {
                            ToastUtil.show(baseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean networkError) throws Exception {
                        if (networkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
