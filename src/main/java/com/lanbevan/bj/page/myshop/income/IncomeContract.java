/*
 * Defines the view and presenter interfaces for the income screens. The presenter's requests come
 * in pairs, a base version and an Entity version. Replies return through the view's update
 * methods, goLogin or error.
 */
package com.lanbevan.bj.page.myshop.income;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.shop.PageIncomeList;
import com.lanbevan.bj.data.shop.ShopAccountData;
import com.lanbevan.bj.data.shop.ShopWithdrawData;

public class IncomeContract {
    interface View extends BaseView<presenter>{

        /**
         * token过期调用
         */
        void goLogin();
        /**
         * 请求出错调用
         * @param error
         */
        void error(String error);

        /**
         * 请求成功后通知界面刷新
         */
        void updateResult(BaseResult<String> result);

        /**
         * Receives one page of income records along with the server's total and page number.
         */
        void updateListData(BaseResult<PageIncomeList> result);
        /**
         * Receives the account data: balance and card details.
         */
        void updateDetail(BaseResult<ShopAccountData> result);
        Context getCurContext();
    }

    interface presenter extends BasePresenter{

        void getShopAccount();

        void getEntityShopAccount();

        void depositFinance();

        void addWithDrawAccount(ShopWithdrawData withdrawData);

        void addEntityWithDraw(ShopWithdrawData withdrawData);

        void getIncomeList(String type, int pageNum);

        /**
         * type is "" or "9" when called from EntityIncomeActivity, and pageNum starts at 1.
         */
        void getEntityIncomeList(String type, int pageNum);
    }

}
