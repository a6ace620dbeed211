/*
 * Defines how the order screens and their presenter talk to each other. The presenter interface
 * lists the order requests: paged order lists, product and order detail, gift detail, and
 * after-sale apply, ship, query and cancel, plus order cancel, receive and complete. The View
 * interface lists the callbacks that receive each kind of result, along with a login redirect and
 * error display.
 */
package com.lanbevan.bj.page.shop.order;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsReturnData;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ShopDetailData;

public class OrderContract {

    interface View extends BaseView<presenter> {

        void updateData(BaseResult<GoodsOrderList> result);

        void updateShopDetail(BaseResult<ShopDetailData> result);

        void updateDetail(BaseResult<OrderShopData> result);

        void updateReturnDetail(BaseResult<GoodsReturnData> result);

        /**
         * OrderDetailActivity shows this string as a toast and then reloads the order.
         */
        void updateResult(BaseResult<String> result);

        void goLogin();

        void error(String str);

        Context getCurContext();
    }

    interface presenter extends BasePresenter {

        void getOrder(String status, int orderType, int page);

        void getShopDetail(long id);

        void getDetail(long id);

        void getGiftDetail(long id);

        void applyService(GoodsReturnData data);

        void deliveryService(GoodsReturnData data);

        void getServiceDetail(long orderId);

        void cancelReturn(GoodsReturnData data);

        void cancelOrder(long id);

        void receivedOrder(long id,int type);

        void completeOrder(long id);
    }
}
