/*
 * Loads group-buy data from the server and submits group applications and edits, handing each
 * outcome to a GroupContract.View. Every method follows the same path: it gets the Retrofit
 * service from RetrofitUtil, runs the request on the RxJava io scheduler, switches back to the
 * Android main thread, and handles the reply in a BaseObserver subclass. The three read calls sort
 * a parsed BaseResult by its code: SUCCESS goes to the matching view update, OVERDUE sends the
 * user to login, and any other code shows the server message through view.error. The two write
 * calls, addGroup and editGroup, do not check OVERDUE and show failures as toasts instead of going
 * through the view. A transport failure produces feedback only when BaseObserver flags it as a
 * network error; other failures pass silently.
 */
package com.lanbevan.bj.page.purchase;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.shop.ApplyGroupData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GroupPresenter implements GroupContract.presenter {

    /**
     * Handed to every BaseObserver the presenter creates; the observers read their own mContext
     * when they build the network-error text.
     */
    private Context context;
    /**
     * Receives every success, error and re-login callback; each one runs on the main thread
     * because of observeOn.
     */
    private GroupContract.View mView;

    /**
     * Both references are kept for the presenter's whole lifetime and are never cleared here.
     */
    public GroupPresenter(Context context, GroupContract.View view) {
        this.context = context;
        this.mView = view;
    }

    /**
     * Fetches one page of group products; page and productTitle go into the request as given, and
     * a successful reply reaches view.updateListData whole, not unwrapped.
     */
    @Override
    public void getGroupList(int page,String productTitle) {
        // page and productTitle go to the server unchanged.
        RetrofitUtil.getInstance().initRetrofit().getGroupProductList(page,productTitle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsPageList>(context, true) {
            @Override
            protected void onSuccess(BaseResult<GoodsPageList> result) throws Exception {
                // SUCCESS is compared first, so a reply whose code matches no known constant falls
                // through to view.error with the server's message.
                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                    mView.updateListData(result);
                } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                    // OVERDUE is the session-expired branch; the view decides how to return to
                    // login.
                    mView.goLogin();
                } else {
                    mView.error(result.getMsg());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError) throws Exception {
                // With netWorkError false the failure is dropped, so the view gets no error call
                // and any loading indicator it shows stays up.
                if (netWorkError) {
                    /*
                    如果有网络问题为true，无网络问题为false
                     */
                    mView.error(mContext.getResources().getString(R.string.netWork_error));
                }
            }
        });
    }

    /**
     * Sends a new group application as a JSON body; on success the raw String result goes to
     * view.updateResult.
     */
    @Override
    public void addGroup(ApplyGroupData data) {
        // The whole ApplyGroupData is serialized with the app's shared Gson, so the JSON field
        // names follow that Gson's configuration.
        String jsonString = GsonUtil.getGson().toJson(data);
        // The body is labeled JSON in UTF-8 so the server reads it as a JSON payload rather than
        // as form data.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonString);
        RetrofitUtil.getInstance().initRetrofit().applyGroupInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(result);
                        } else  {
                            // Any code other than SUCCESS, including OVERDUE, only shows a toast
                            // here; the view is not told, and no re-login is started.
                            ToastUtil.show(result.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWorkError) throws Exception {
                        if (netWorkError) {
                            /*
                            如果有网络问题为true，无网络问题为false
                             */
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Same flow as addGroup (same serialization, same handling of success and failure) but posts
     * to the edit endpoint.
     */
    @Override
    public void editGroup(ApplyGroupData data) {
        String jsonString = GsonUtil.getGson().toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonString);
        RetrofitUtil.getInstance().initRetrofit().editGroupInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) throws Exception {
                        if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResult(result);
                        } else  {
                            ToastUtil.show(result.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWorkError) throws Exception {
                        if (netWorkError) {
                            /*
                            如果有网络问题为true，无网络问题为false
                             */
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    /**
     * Fetches the current leader's details; a successful ApplyGroupData result is handed to
     * view.updateDetail.
     */
    @Override
    public void getLeader() {
        RetrofitUtil.getInstance().initRetrofit().getLeaderInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApplyGroupData>(context, true) {
            @Override
            protected void onSuccess(BaseResult<ApplyGroupData> result) throws Exception {
                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                    mView.updateDetail(result);
                } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                    mView.goLogin();
                } else {
                    mView.error(result.getMsg());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError) throws Exception {
                if (netWorkError) {
                    /*
                    如果有网络问题为true，无网络问题为false
                     */
                    mView.error(mContext.getResources().getString(R.string.netWork_error));
                }
            }
        });
    }

    /**
     * Fetches the leader's goods list with no paging argument; a successful result goes to
     * view.updateLeaderList unchanged.
     */
    @Override
    public void getLeaderList() {
        RetrofitUtil.getInstance().initRetrofit().getGroupLeaderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ArrayList<GoodsData>>(context, true) {
            @Override
            protected void onSuccess(BaseResult<ArrayList<GoodsData>> result) throws Exception {
                if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                    mView.updateLeaderList(result);
                } else if (result.getCode().equals(ResultCodeUtils.OVERDUE)) {
                    mView.goLogin();
                } else {
                    mView.error(result.getMsg());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError) throws Exception {
                if (netWorkError) {
                    /*
                    如果有网络问题为true，无网络问题为false
                     */
                    mView.error(mContext.getResources().getString(R.string.netWork_error));
                }
            }
        });
    }
}
