/*
 * Fetches shop messages through Retrofit and passes successful replies to the view. Each call
 * subscribes on an io thread and observes on the main thread, so the view callbacks run on the UI
 * thread. A reply whose code is not ResultCodeUtils.SUCCESS is shown as a toast and never reaches
 * the view.
 */
package com.lanbevan.bj.page.myshop.message;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.shop.PageShopMessageList;
import com.lanbevan.bj.data.shop.ShopMessageData;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopMessagePresenter implements ShopMessageContract.presenter {
    private ShopMessageContract.View mView;
    private Context context;


    /**
     * The context is handed to each BaseObserver, and the view receives updateListData and
     * updateDetail.
     */
    public ShopMessagePresenter(Context context, ShopMessageContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getShopMessageList(int pageNum) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getShopMessageList(pageNum,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PageShopMessageList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<PageShopMessageList> listBaseResult) throws Exception {
                        // Only a success code passes the reply on to the view; any other code
                        // shows the server message as a toast.
                        if (listBaseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateListData(listBaseResult);
                        } else {
                            ToastUtil.show(listBaseResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors produce a toast; other failures stop here without
                        // reaching the view.
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getShopMessageDetail(long id) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getShopMessageDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopMessageData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ShopMessageData> shopMessageDataBaseResult) throws Exception {
                        if (shopMessageDataBaseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            // On success the view shows the message title in a dialog and marks
                            // the tapped row.
                            mView.updateDetail(shopMessageDataBaseResult);
                        } else {
                            ToastUtil.show(shopMessageDataBaseResult.getMsg());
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
