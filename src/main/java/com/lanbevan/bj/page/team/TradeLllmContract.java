/*
 * Declares the two sides of the trading screens: View callbacks that deliver presenter results,
 * and presenter requests for parameters, listings, publishing, buying and cancelling. The activity
 * and the market fragment each implement View and create their own TradeLllmPresenter. Each
 * request is answered through the matching update callback, or through error or goLogin.
 */
package com.lanbevan.bj.page.team;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.user.SaleLllmData;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TradeLllmContract {

    /**
     * Implementers leave unused callbacks empty; for example, the activity uses only
     * updateResultData and updateData.
     */
    interface View extends BaseView<presenter> {
        void updateResultData(BaseResult<String> resultData);

        void updateResultData1(BaseResult<String> resultData);

        void updateData(BaseResult<SaleLllmData> resultData);

        void updateList(BaseResult<ArrayList<SaleLllmData>> resultData);

        void updateMyList(BaseResult<ArrayList<SaleLllmData>> resultData);

        void updateOrderData(BaseResult<OrderData> resultData);

        void goLogin();

        void error(String error);

        Context getCurContext();
    }

    /**
     * Prices are BigDecimal, quantities are int and listing ids are long. The market fragment
     * always passes saleType "1".
     */
    interface presenter extends BasePresenter {

        void getSaleLllmParam();

        void publishSellLllm(BigDecimal price, int number);

        void publishBuyLllm(BigDecimal price, int number);

        void cancelSellLllm(long id);

        void sellLllm(long id);

        void buyLllm(long id);

        void getSaleLllmList(String saleType);

        void getMySaleList(String saleType);

        void getMySaleHistory(int page, String saleType);
    }

}
