/*
 * Runs the profile screen's network calls and routes each reply to an InfoContract.View. Every
 * method gets an API client from RetrofitUtil.getInstance().initRetrofit(), runs the request on
 * the RxJava io scheduler and delivers the result on the Android main thread, so view callbacks
 * may touch widgets directly. Each reply is sorted the same way: the SUCCESS code goes to the
 * matching update method, OVERDUE goes to goLogin, and any other code goes to error with the
 * server message. An avatar change takes two calls in order: uploadImage, then modifyHead with the
 * URL the view takes from the upload reply.
 */
package com.lanbevan.bj.page.my;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.user.AppUser;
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

public class InfoPresenter implements InfoContract.presenter {

    /**
     * Set once in the constructor and never cleared here; every callback calls it directly.
     */
    private InfoContract.View mView;
    /**
     * Passed to each BaseObserver and used to read the network error string for getUserInfo
     * failures.
     */
    private Context context;

    public InfoPresenter(Context context, InfoContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * Sends nick, sex code and wx text in one request. On success the activity copies the edited
     * fields into the cached user and closes.
     */
    @Override
    public void setUserInfo(String nick, int sex, String wx) {
        RetrofitUtil.getInstance().initRetrofit()
                .setUserInfo(nick,sex,wx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> baseData) throws Exception {
                        if (baseData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResultData(baseData);
                        }else {
                            if (baseData.getCode().equals(ResultCodeUtils.OVERDUE)){
                                mView.goLogin();
                            }else {
                                mView.error(baseData.getMsg());
                            }
                        }
                    }

                    // Transport failures are shown only when isNetWorkAvailable is true; otherwise
                    // nothing is reported from here.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Refetches the current user. The activity calls this after certification returns, so its
     * cached AppUser and widgets are rebuilt from the server copy.
     */
    @Override
    public void getUserInfo() {
        RetrofitUtil.getInstance().initRetrofit()
                .getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppUser>(context, false) {
                    @Override
                    protected void onSuccess(BaseResult<AppUser> baseData) throws Exception {
                        if (baseData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateUserData(baseData);
                        }else {
                            if (baseData.getCode().equals(ResultCodeUtils.OVERDUE)){
                                mView.goLogin();
                            }else {
                                mView.error(baseData.getMsg());
                            }
                        }
                    }

                    // This call reports the network error text whatever isNetWorkAvailable is,
                    // unlike the other three methods.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        mView.error(context.getResources().getString(R.string.netWork_error));
                    }
                });
    }

    /**
     * Uploads one local file as a multipart part. An empty path sends nothing, and path must be
     * non-null because length() is called on it.
     */
    @Override
    public void uploadImage(String path) {
        if (path.length()>0){
            // The API takes a list of parts even though only one file goes in it.
            List<MultipartBody.Part> parts = new ArrayList<>();
            File file = new File(path);
            // OkHttp reads the file only when the body is written on the io thread, so the file
            // must still exist until the request is sent.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The form field is named "file", and the part's filename is the last path segment,
            // e.g. /a/b/c.jpg is sent as c.jpg.
            MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(),requestBody);
            parts.add(formData);
            RetrofitUtil.getInstance().initRetrofit()
                    .upLoadImage(parts,true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>(context, true) {
                        @Override
                        protected void onSuccess(BaseResult<String> baseData) throws Exception {
                            // The data holds the uploaded image URL, which the activity passes on
                            // to modifyHead.
                            if (baseData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                                mView.updateImageData(baseData);
                            }else {
                                if (baseData.getCode().equals(ResultCodeUtils.OVERDUE)){
                                    mView.goLogin();
                                }else {
                                    mView.error(baseData.getMsg());
                                }
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                            if (isNetWorkAvailable){
                                mView.error(mContext.getResources().getString(R.string.netWork_error));
                            }
                        }
                    });
        }
    }

    /**
     * Second step of an avatar change: sends the URL returned by uploadImage. On success the
     * activity writes it into the cached user.
     */
    @Override
    public void modifyHead(String headUrl) {
        RetrofitUtil.getInstance().initRetrofit()
                .setUserHead(headUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> baseData) throws Exception {
                        if (baseData.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResultHeadData(baseData);
                        }else {
                            if (baseData.getCode().equals(ResultCodeUtils.OVERDUE)){
                                mView.goLogin();
                            }else {
                                mView.error(baseData.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkAvailable) throws Exception {
                        if (isNetWorkAvailable){
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
