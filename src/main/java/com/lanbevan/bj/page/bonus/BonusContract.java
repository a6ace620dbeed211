/*
 * Pairs a view interface with a presenter interface for the Bonus screens. The presenter sends
 * requests for market lists, sale parameters, order creation, trading, cancellation and monthly
 * prices. It reports each outcome back through the matching view callback, or through goLogin or
 * error.
 */
package com.lanbevan.bj.page.bonus;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.task.AddBonusData;
import com.lanbevan.bj.data.task.BonusSaleData;
import com.lanbevan.bj.data.task.BonusSaleParam;
import com.lanbevan.bj.data.task.BonusTradeData;

import java.util.ArrayList;

public class BonusContract {
    interface View extends BaseView<presenter> {
        void updateData(BaseResult<ArrayList<BonusTradeData>> result);

        Context getCurContext();

        void goLogin();

        void error(String msg);

        /**
         * In the shown presenter, both the last-month and the current-month price replies arrive
         * here.
         */
        void updateLast(BaseResult<BonusSaleData> result);

        void updateParam(BaseResult<BonusSaleParam> result);

        /**
         * In the shown presenter exactly one argument is non-null: buy requests fill the first and
         * sell requests fill the second.
         */
        void updateResult(BaseResult<OrderData> b_result, BaseResult<String> s_result);

        void updateCancelResult(BaseResult<String> result);
    }

    interface presenter extends BasePresenter {
        //获取拍粮行情
        void getBonusMarket(int saleType);

        //获取拍粮参数
        void getBonusSaleParam();

        //拍粮购买
        void addBuyBonus(AddBonusData data);

        //拍粮出售
        void addSoldBonus(AddBonusData data);

        //获取我的拍粮记录，0-买单，1-卖单
        void getMyBonusOrder(int type);

        //购买拍粮
        void buyBonus(Long id);

        //出售拍粮
        void soldBonus(Long id);

        //取消拍粮
        void cancelOrder(Long id);

        //上月指导价
        void getLastMonth();

        //获得当前月的指导价
        void getSalePrice();
    }
}
