/*
 * Declares the two sides of the shop message screen: the presenter loads one page of messages or
 * one message by id, and the view receives those results, error messages and a request to go back
 * to login.
 */
package com.lanbevan.bj.page.myshop.message;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.shop.PageShopMessageList;
import com.lanbevan.bj.data.shop.ShopMessageData;

public class ShopMessageContract {

    interface presenter extends BasePresenter {
        void getShopMessageList(int pageNum);
        void getShopMessageDetail(long id);
    }

    interface View extends BaseView<ShopMessageContract.presenter> {
        Context getCurContext();

        void goLogin();

        void error(String errorMsg);

        void updateListData(BaseResult<PageShopMessageList> listBaseResult);

        void updateDetail(BaseResult<ShopMessageData> shopMessageDataBaseResult);
    }
}
