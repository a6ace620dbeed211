/*
 * Declares the two halves of the employee option screen: View, implemented by
 * EmployeeOptionActivity, receives results, and presenter, implemented by EmployeeOptionPresenter,
 * starts the requests.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.YgqqDetailList;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.user.EmployeeInfo;
import com.lanbevan.bj.data.user.EmployeeStockInfo;

public class EmployeeOptionContract {

    /**
     * Update methods receive the whole BaseResult, so implementations call getData themselves.
     */
    interface View extends BaseView<presenter> {
        Context getCurContext();

        void updateInfo(BaseResult<EmployeeInfo> result);

        void updateStockInfo(BaseResult<EmployeeStockInfo> result);

        void updateList(BaseResult<YgqqDetailList> result);

        void goLogin();

        void error(String message);

        void updateOrderData(BaseResult<OrderData> result);

    }

    interface presenter extends BasePresenter {
        void getEmployeeInfo();

        void getEmployeeStockInfo();

        /**
         * The activity passes page 1 and size 20.
         */
        void getYgqqDetail(int page,int size);

        void buyYgqq();
    }

}
