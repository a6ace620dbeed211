/*
 * Adapts an RxJava Observer of BaseResult to two callbacks: onSuccess for each reply and onFailure
 * with a network-error flag. The loading dialog is made in the constructor, shown in onSubscribe
 * and dismissed by whichever of onNext, onError or onComplete comes first. Exceptions thrown by
 * the callbacks are printed and not passed on.
 */
package com.lanbevan.bj.base;

import android.app.Activity;
import android.content.Context;

import com.lanbevan.bj.dailog.LoadingDialog;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one server reply. With showLoading (or a loading text) a LoadingDialog is shown over
 * the activity until the reply or the failure arrives. A failure is a network error when the
 * request could not be carried out (an IOException: no connection, time-out, 502).
 */
public abstract class BaseObserver<T> implements Observer<BaseResult<T>> {

    protected Context mContext;
    private LoadingDialog loadingDialog;

    public BaseObserver(Context context, boolean showLoading) {
        // false maps to a null text, which means no dialog. true maps to an empty text, which
        // gives a dialog with its text line hidden.
        this(context, showLoading ? "" : null);
    }

    public BaseObserver(Context context, String loadingText) {
        mContext = context;
        // The dialog needs a live Activity window, so a non-Activity context or a finishing
        // activity gets no dialog even when loading was asked for.
        if (loadingText != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setText(loadingText);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog is shown on subscribe, not at construction, so an observer that is built but
        // never subscribed shows nothing.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(BaseResult<T> result) {
        hideLoading();
        try {
            onSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        try {
            // The flag is true only when the failure is an IOException.
            onFailure(e, e instanceof IOException);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected abstract void onSuccess(BaseResult<T> result) throws Exception;

    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;
}
