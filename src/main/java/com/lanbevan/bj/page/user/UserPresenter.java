/*
 * Sends the user-screen requests (code URL, feedback and image upload) through the shared Retrofit
 * service, running them on the io scheduler and handling results on the main thread. Successful
 * results go to updateResultData or updateImageData on the view. The three methods route errors
 * differently. getCodeUrl sends both server messages and network errors to view.error and handles
 * OVERDUE with goLogin. feedback and uploadImage toast messages directly and have no OVERDUE
 * branch.
 */
package com.lanbevan.bj.page.user;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.user.FeedbackData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserPresenter implements UserContract.presenter {

    private Context context;
    private UserContract.View mView;

    public UserPresenter(Context context, UserContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getCodeUrl() {
        RetrofitUtil.getInstance().initRetrofit().getCodeUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResultData(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network failures are reported, and here through the view rather
                        // than a toast.
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void feedback(FeedbackData param) {
        // FeedbackData is serialized whole with Gson and sent as a JSON request body.
        String strEntity = GsonUtil.getGson().toJson(param);

        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().initRetrofit().feedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResultData(t);
                        }else {
                            ToastUtil.show(t.getMsg());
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
    public void uploadImage(String path, boolean isPortrait, String type) {
        // path must be non-null. An empty path sends nothing, and no view callback runs.
        if (path.length() > 0) {
            // Builds one multipart part named "file", which carries the file's name and its
            // contents as multipart/form-data.
            List<MultipartBody.Part> parts = new ArrayList<>();
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
            // type is passed through to the upload call next to a fixed true argument.
            RetrofitUtil.getInstance().initRetrofit().upLoadImageType(parts, true, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(context, true) {
                @Override
                protected void onSuccess(BaseResult<String> result) throws Exception {
                    // Success hands the result to updateImageData; any other code shows the server
                    // message.
                    if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                        mView.updateImageData(result);
                    }else {
                        ToastUtil.show(result.getMsg());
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

}
