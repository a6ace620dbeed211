/*
 * Fetches data for the entity share screen through Retrofit and passes the results to the view.
 * Each of the four requests runs on an io scheduler and delivers on the Android main thread, so
 * view callbacks can set widgets directly. Responses are routed by code: SUCCESS goes to the
 * matching update method, OVERDUE goes to goLogin where it is checked, and other codes go to
 * view.error or a toast. Transport failures produce a network-error message only when the observer
 * reports netWorkState as true.
 */
package com.lanbevan.bj.page.myshop.blue;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsDetailQrData;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * description 实体分享的presenter
 */
public class EntitySharePresenter implements EntityShareContract.presenter {

    /**
     * Passed to every BaseObserver this presenter creates.
     */
    private Context context;
    /**
     * The view that receives all results, held for the presenter's whole lifetime.
     */
    private EntityShareContract.View mView;

    public EntitySharePresenter(Context context, EntityShareContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * Results go to updateShopData, and non-success messages go through view.error rather than a
     * toast.
     */
    @Override
    public void getEntityShopDetail() {
        RetrofitUtil.getInstance().initRetrofit()
                .getEntityShopDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EntityDetailData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<EntityDetailData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateShopData(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWorkState) throws Exception {
                        // When netWorkState is false, the failure is dropped without any message.
                        if (netWorkState) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getGoodsDetail(long id) {
        RetrofitUtil.getInstance().initRetrofit().getGoodsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsDetailData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateDetailData(result);
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWorkState) throws Exception {
                        if (netWorkState) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getGoodsQrDetail(long id,String specId) {
        RetrofitUtil.getInstance().initRetrofit().getGoodsQrDetail(id,specId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailQrData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsDetailQrData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateQrData(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWorkState) throws Exception {
                        if (netWorkState) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    @Override
    public void getJoinGoodsQrDetail(long id,String specId) {
        RetrofitUtil.getInstance().initRetrofit().getJoinGoodsQrDetail(id,specId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailQrData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<GoodsDetailQrData> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateJoinQrData(result);
                        } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWorkState) throws Exception {
                        if (netWorkState) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }
}
