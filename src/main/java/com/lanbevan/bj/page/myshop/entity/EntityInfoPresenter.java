/*
 * Sends the entity-shop requests of the settings page and routes each answer back to the view.
 * Each method builds a Retrofit call from RetrofitUtil, runs it on the io scheduler, receives it
 * on the Android main thread and hands the result to a BaseObserver. A SUCCESS code goes to the
 * matching view callback, an OVERDUE code goes to goLogin, and any other code shows the server
 * message through error. A failed call shows the network-error string only when BaseObserver flags
 * it as a network failure; other failures report nothing to the view.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.data.user.EntityShopData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EntityInfoPresenter implements EntityInfoContract.presenter {

    private Context context;
    /**
     * Receives every answer; it is set once, in the constructor.
     */
    private EntityInfoContract.View mView;

    public EntityInfoPresenter(Context mContext, EntityInfoContract.View view) {
        this.context = mContext;
        this.mView = view;
    }


    /**
     * 设置实体店基本信息
     */
    @Override
    public void setEntityShopInfo(EntityShopData entityShopData) {
        // The shop data is serialized with the shared Gson into a UTF-8 JSON body, so the same
        // call can save either the form fields or only the logo.
        String json = GsonUtil.getGson().toJson(entityShopData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        RetrofitUtil.getInstance().initRetrofit().updateEntityShop(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        // The answer code is compared with equals, so a SUCCESS match needs an
                        // identical code string.
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateResultData(result);
                        }else if (result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else{
                            mView.error(result.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWork) throws Exception {
                        // Failures that are not flagged as network failures end here without any
                        // message.
                        if(netWork){
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
    /**
     * 上传图片
     */
    @Override
    public void uploadImage(String path) {
        // An empty path sends no request and triggers no callback.
        if(path.length()>0){
            List<MultipartBody.Part> parts = new ArrayList<>();
            File file = new File(path);
            // The file is sent as one multipart part named "file", carrying the file's own name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
            RetrofitUtil.getInstance().initRetrofit().upLoadImage(parts,true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>(context,true) {
                        @Override
                        protected void onSuccess(BaseResult<String> result) throws Exception {
                            if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                                mView.updateImageData(result);
                            }else if (result.getCode().equals(ResultCodeUtils.OVERDUE)){
                                mView.goLogin();
                            }else{
                                mView.error(result.getMsg());
                            }

                        }

                        @Override
                        protected void onFailure(Throwable e, boolean netWork) throws Exception {
                            if(netWork){
                                mView.error(mContext.getResources().getString(R.string.netWork_error));
                            }
                        }
                    });
        }
    }
    /**
     * 获取本人实体店铺详情
     */
    @Override
    public void getEntityShopDetail() {
        // No shop id is passed; the answer goes to updateShopData, goLogin or error just as the
        // other requests do.
        RetrofitUtil.getInstance().initRetrofit().getEntityShopDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EntityDetailData>(context,true) {
                    @Override
                    protected void onSuccess(BaseResult<EntityDetailData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)){
                            mView.updateShopData(result);
                        }else if (result.getCode().equals(ResultCodeUtils.OVERDUE)){
                            mView.goLogin();
                        }else{
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWork) throws Exception {
                        if(netWork){
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
