/*
 * Defines the two sides of the shopping cart screen: the presenter requests that load or change
 * cart data, and the view callbacks that receive each result. Each presenter request answers
 * through one matching update method. delCart and updateShopCart both answer through updateCart.
 * error and goLogin carry failures, and getCurContext exposes the view's Context.
 */
package com.lanbevan.bj.page.shop.cart;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.order.OrderCartData;
import com.lanbevan.bj.data.order.OrderCartPayData;
import com.lanbevan.bj.data.order.OrderSendCartData;
import com.lanbevan.bj.data.order.OrderSendData;

import java.util.ArrayList;

/**
 * 购物车契约类
 */

public class CartContract {
    /**
     * Callbacks the presenter invokes on the main thread after each request finishes; each update
     * method receives the full BaseResult, not just its data.
     */
    interface View extends BaseView<presenter> {
        void updateData(BaseResult<ArrayList<OrderCartData>> result);

        void updateResult(BaseResult<AddressData> result);

        void updateDetailData(BaseResult<GoodsDetailData> result);

        /**
         * Shared by delete and quantity update, so the view cannot tell from this call alone which
         * operation finished.
         */
        void updateCart(BaseResult<String> result);

        void updateSubmit(BaseResult<OrderCartPayData> result);

        /**
         * Receives a server message or a network-error string; only the cart list request reports
         * through here.
         */
        void error(String msg);

        void goLogin();

        Context getCurContext();
    }

    /**
     * Requests the view issues; each returns at once and reports back later through a View
     * callback.
     */
    interface presenter extends BasePresenter {
        // 获取购物车订单列表
        void getCartOrderList(String userDeliveryId);

        // 获取默认地址
        void getDefaultAddress();

        // 获取商品详情
        void getGoodsDetail(long productId, long mallGoodsSkuId);

        // 删除商品
        void delCart(OrderCartData shopCart);

        // 更新购物车
        void updateShopCart(OrderSendData sendData);

        // 提交商品
        void submitShopCart(OrderSendCartData sendCartData);
    }
}
