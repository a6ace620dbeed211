/*
 * Defines the view and presenter interfaces for the wallet and withdrawal screens.
 * WithdrawActivity implements View, and calls getWithdrawMsg, getWithdrawInfo and withdrawCash on
 * its presenter. Both interfaces are package-private, so only classes in this package can
 * implement them.
 */
package com.lanbevan.bj.page.wallets;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.PayPageList;
import com.lanbevan.bj.data.user.MonthConsumeData;
import com.lanbevan.bj.data.user.TodayDealData;
import com.lanbevan.bj.data.user.UserWalletData;
import com.lanbevan.bj.data.user.WithdrawData;
import com.lanbevan.bj.data.user.WithdrawMsg;

import java.util.List;

public class WithdrawContract {


    /**
     * Callbacks a screen implements to receive results. The activity leaves the wallet, order,
     * list, monthly and daily callbacks empty.
     */
    interface View extends BaseView<presenter> {

        void updateWalletData(BaseResult<UserWalletData> data);

        void updateData(BaseResult<OrderData> data);

        void updateList(BaseResult<PayPageList> data);

        void updateMonthConsume(BaseResult<MonthConsumeData> monthConsumeData);

        void updateTodayDeal(BaseResult<TodayDealData> data);

        void updateWithdrawData(BaseResult<WithdrawData> data);

        void updateMessage(BaseResult<String> data);

        void updateResult(BaseResult<String> data);

        void goLogin();

        void error(String msg);

        void cardError(String msg);

        Context getCurContext();

        void updateWithdrawMsg(BaseResult<List<WithdrawMsg>> data);
    }


    /**
     * Requests a screen can make; named as the type argument of BaseView above.
     */
    interface presenter extends BasePresenter {
        void getWalletAccount();

        void RechargeInfo(String amount);

        void getWalletList(int currentPage, String timeType);

        /**
         * Takes the amount as the string the user entered.
         */
        void withdrawCash(String amount);

        void getTodayDeal();

        void getWithdrawInfo();

        void getWithdrawMsg();
    }
}
