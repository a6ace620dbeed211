/*
 * Declares the two sides of the pay screen's presenter and view pair. The presenter interface
 * holds the four requests the screen can start, and the View interface holds the callbacks that
 * carry each server reply back. Each request has one matching update method, while goLogin and
 * error are outcomes shared by all four.
 */
package com.lanbevan.bj.page.shop;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.order.OrderChannelData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.OrderPayInfoData;
import com.lanbevan.bj.data.order.OrderSubmit;

import java.util.ArrayList;

/**
 * Contract for the pay screen (OrderPayActivity): channels, the order, submitting a payment and
 * confirming a quick-pay SMS code.
 */
public class PayContract {

    /**
     * Implemented by PayPresenter, which answers each call through exactly one View callback.
     */
    interface presenter extends BasePresenter {
        //支付渠道（余额、微信、支付宝、快捷支付）
        void getOrderChannel(String type, long productId);

        //订单详情
        void getOrderDetail(String id);

        //提交支付
        void getOrderPayInfo(OrderSubmit orderSubmit);

        //快捷支付短信确认
        void confirmFastPay(String smsCode, String paymentId);
    }

    interface View extends BaseView<presenter> {
        void updateChannelData(BaseResult<ArrayList<OrderChannelData>> data);

        void updateOrderData(BaseResult<OrderData> data);

        void updatePayInfo(BaseResult<OrderPayInfoData> data);

        void updateFastPay(BaseResult<String> data);

        void goLogin();

        void error(String msg);

        /**
         * Lets the presenter reach a Context through the screen.
         */
        Context getCurContext();
    }
}
