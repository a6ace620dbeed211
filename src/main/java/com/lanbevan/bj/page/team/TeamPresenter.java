/*
 * Issues team and partner requests through the Retrofit service from RetrofitUtil and hands each
 * answer to the TeamContract.View passed to the constructor. Every method follows one pattern: the
 * call runs on the IO scheduler and is observed on the Android main thread, so view callbacks can
 * touch widgets, and the BaseObserver splits the outcome into onSuccess and onFailure. onSuccess
 * routes by result code: SUCCESS goes to the matching update callback, OVERDUE to goLogin, and any
 * other code to error with the server message. onFailure reports only network errors, and no other
 * state is kept between calls.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.user.PageLllmList;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.data.user.UserBaseData;
import com.lanbevan.bj.data.user.UserTeamNumData;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TeamPresenter implements TeamContract.presenter {
    /**
     * Receives every result; set once in the constructor and shared by all requests.
     */
    private TeamContract.View mView;
    /**
     * Passed to each BaseObserver created below.
     */
    private Context context;

    public TeamPresenter(Context context, TeamContract.View mView) {
        this.context = context;
        this.mView = mView;
    }


    /**
     * Fetches the team top data and delivers it to updateResultData.
     */
    @Override
    public void getTeamTop() {
        // Each call builds a fresh request and subscription; nothing is cached between calls, so
        // repeated calls send repeated requests.
        RetrofitUtil.getInstance().initRetrofit().getTeamTop().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBaseData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<UserBaseData> t) throws Exception {
                        // SUCCESS is checked first, then OVERDUE; any other code, e.g. a
                        // validation failure, falls through to error with t.getMsg().
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateResultData(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }

                    }

                    // Only failures flagged as network errors reach the view, with the
                    // netWork_error string resource as the message; any other failure makes no
                    // view call.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }

                    }

                });

    }

    /**
     * page is forwarded unchanged; the list goes to updateData, the same callback used by the
     * indirect and partner lists, so a view sharing one presenter cannot tell from the callback
     * which request answered.
     */
    @Override
    public void getTeamDirect(int page) {
        RetrofitUtil.getInstance().initRetrofit().getTeamDirect(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<RecommendData>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<RecommendData>> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateData(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }

                    }

                });
    }

    /**
     * The request TeamJianActivity makes on create and on each pull-to-refresh; userId selects
     * whose referrals are listed, and the list arrives in updateData.
     */
    @Override
    public void getTeamIndirect(String userId) {
        RetrofitUtil.getInstance().initRetrofit().getTeamIndirect(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<RecommendData>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<RecommendData>> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateData(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }

                    }

                });

    }


    /**
     * Team counts go to updateTeamNum, which TeamJianActivity leaves empty.
     */
    @Override
    public void getTeamNum() {
        RetrofitUtil.getInstance().initRetrofit().getTeamNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserTeamNumData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<UserTeamNumData> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateTeamNum(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }

                    }

                });
    }

    /**
     * Partner counterpart of getTeamTop, reporting through the same updateResultData callback.
     */
    @Override
    public void getPartnerTop() {
        RetrofitUtil.getInstance().initRetrofit().getPartnerTop().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBaseData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<UserBaseData> t) throws Exception {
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
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }

                    }

                });

    }

    /**
     * Partner counterpart of getTeamNum, reporting through updateTeamNum.
     */
    @Override
    public void getPartnerNum() {
        RetrofitUtil.getInstance().initRetrofit().getPartnerNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserTeamNumData>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<UserTeamNumData> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateTeamNum(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }

                    }

                });
    }

    /**
     * Partner direct list for the given page, delivered to updateData.
     */
    @Override
    public void getPartnerDirect(int page) {
        RetrofitUtil.getInstance().initRetrofit().getPartnerDirect(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<RecommendData>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<RecommendData>> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateData(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }

                    }

                });
    }

    /**
     * Partner counterpart of getTeamIndirect, keyed by userId and delivered to updateData.
     */
    @Override
    public void getPartnerIndirect(String userId) {
        RetrofitUtil.getInstance().initRetrofit().getPartnerIndirect(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<RecommendData>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<RecommendData>> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateData(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }

                    }

                });

    }

    /**
     * Calls getMyLllm with page; the paged PageLllmList result goes to updateList, the only
     * request here that uses that callback.
     */
    @Override
    public void getLllmList(int page) {
        RetrofitUtil.getInstance().initRetrofit().getMyLllm(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PageLllmList>(context, true) {
                    @Override
                    protected void onSuccess(BaseResult<PageLllmList> t) throws Exception {
                        if (t.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            mView.updateList(t);
                        } else if (t.getCode().equals(ResultCodeUtils.OVERDUE)) {
                            mView.goLogin();
                        } else {
                            mView.error(t.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mView.error(mContext.getResources().getString(R.string.netWork_error));
                        }

                    }

                });
    }


}
