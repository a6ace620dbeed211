/*
 * Declares the view/presenter pair for the "my" page summary. The presenter offers fetches for the
 * user, hot value, LllmData info, notices, order, task and ad counts, permits, wallet and today's
 * deals, and the view has a matching update method for each. Most updates receive the server's
 * BaseResult wrapper. updateUserHot takes a bare BigDecimal instead, and updateAd receives the
 * channel given to getAdNumberChannel alongside its result. goLogin, error and getCurContext are
 * shared callbacks for an expired session, error text and a Context.
 */
package com.lanbevan.bj.page.my;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.order.OrderNumberData;
import com.lanbevan.bj.data.task.AdNumData;
import com.lanbevan.bj.data.task.TaskNumberData;
import com.lanbevan.bj.data.user.AppUser;
import com.lanbevan.bj.data.user.LllmData;
import com.lanbevan.bj.data.user.NoticeData;
import com.lanbevan.bj.data.user.TodayDealData;
import com.lanbevan.bj.data.user.UserPermitData;
import com.lanbevan.bj.data.user.UserWalletData;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MyContract {

    interface View extends BaseView<MyContract.presenter> {
        void updateUserData(BaseResult<AppUser> data);
        void updateUserHot(BigDecimal hot);
        void updateInfo(BaseResult<LllmData> data);
        void updateNotice(BaseResult<ArrayList<NoticeData>> data);
        void updateNumberData(BaseResult<OrderNumberData> data);
        void updateTaskNumberData(BaseResult<TaskNumberData> data);
        void updateAdNumber(BaseResult<AdNumData> data);
        void updatePermitData(BaseResult<UserPermitData> data);
        void updateWalletData(BaseResult<UserWalletData> data);
        void updateAd(BaseResult<Integer> data, int channel);
        void updateTodayDeal(BaseResult<TodayDealData> data);
        void goLogin();
        void error(String msg);
        Context getCurContext();
    }

    interface presenter extends BasePresenter{
        void getUserInfo();
        void getUserHot();
        void getMyLllmInfo();
        void getNoticeList();
        void getAdNumbers();
        void getOrderNumber();
        void getPermitAccount();
        void getTaskNumberData();
        void getAppWallet();
        void getAdNumberChannel(int channel);
        void getTodayDeal();
    }
}
