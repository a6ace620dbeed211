/*
 * Declares how the bind-card screens and their presenter talk: View holds the callbacks both
 * activities implement to receive results and errors, and presenter lists the requests, the same
 * names the activities call on their BindPresenter.
 */
package com.lanbevan.bj.page.user.bindcard;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.user.CardData;
import com.lanbevan.bj.data.user.WithdrawData;

public class BindContract {
    /**
     * Callbacks each carry a BaseResult whose getData the activities read; goLogin, error and
     * CardError cover session loss and failures.
     */
    interface View extends BaseView<presenter> {
      void updateCardData(BaseResult<WithdrawData> model);
      void updateWithdrawIdentityData(BaseResult<CardData > model);
      void updateApply(BaseResult<String> model);
      void updateResult(BaseResult<String> model);
      void updateConfirm(BaseResult<String> model);
      void updateData(BaseResult<OrderData> model);
      void goLogin();
      void error(String message);
      void CardError(String message);
      Context getCurContext();
    }
    /**
     * Requests issued from click handlers and startup; replies come back through the matching View
     * methods, such as applyCard through updateApply.
     */
    interface presenter extends BasePresenter {

        void cancelCard();

        void getCardInfo();

        void getWithdrawIdentityInfo();

        void addCard(CardData model);

        void applyCard(CardData model);

        /**
         * smsCode is the code the user typed. applyId is the value the View received in
         * updateApply.
         */
        void confirmCardPay(String smsCode, String applyId);
    }
}
