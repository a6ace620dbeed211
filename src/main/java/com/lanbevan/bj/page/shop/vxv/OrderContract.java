/*
 * Groups the view and presenter interfaces for the order screens. The presenter starts order
 * actions (cancel, deliver, confirm) and queries (one order's detail, a paged list filtered by
 * status and type). The view gets each result through a typed update callback, an error message or
 * a redirect to login, and gives the presenter its Context.
 */
package com.lanbevan.bj.page.shop.vxv;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.GoodsDeliverData;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ShopDetailData;

public class OrderContract {

    interface View extends BaseView<presenter> {

        void updateResult(BaseResult<String> result);

        void updateDetail(BaseResult<OrderShopData> result);

        void updateData(BaseResult<GoodsOrderList> result);

        void updateShopDetail(BaseResult<ShopDetailData> result);

        void error(String msg);

        Context getCurContext();

        void goLogin();

    }

    interface presenter extends BasePresenter {

        void cancelOrder(long orderId);

        void deliveryService(GoodsDeliverData goodsDeliverData);

        void orderConfirm(long orderId);

        void getPhoneOrderDetail(long id);  //详情

        void getPhoneOrder(String orderStatus, int orderType, int pageNum);

    }
}
