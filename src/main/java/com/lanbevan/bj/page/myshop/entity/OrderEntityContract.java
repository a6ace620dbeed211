/*
 * Declares the view and presenter interfaces for the physical-shop order screens. The presenter
 * queries orders, loads details and performs cancel, receive and return-cancel actions. The view
 * receives each result wrapped in a BaseResult, along with error messages and login redirects.
 */
package com.lanbevan.bj.page.myshop.entity;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsReturnData;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ShopDetailData;

public class OrderEntityContract {

    interface View extends BaseView<presenter> {


        void updateData(BaseResult<GoodsOrderList> data);

        void updateDetail(BaseResult<OrderShopData> data);

        void updateShopDetail(BaseResult<ShopDetailData> data);

        void updateResult(BaseResult<String> data);

        void error(String msg);

        void goLogin();

        Context getCurContext();
    }

    interface presenter extends BasePresenter {

        void getOrder(String status,int orderType, int pageNum);

        void getDetail(long id);

        void cancelOrder(long id);


        void receivedOrder(long id ,int type);

        void cancelReturn( GoodsReturnData data);


    }
}
