/*
 * Holds the values of a payment submission, each filled in through its setter; nothing here checks
 * them, so any field never set stays null.
 */
package com.lanbevan.bj.data.order;

import java.util.ArrayList;

/**
 * 支付渠道提交(/app/shopping/pay/submit)的请求体。
 */
public class OrderSubmit {
    private String outTradeNo;
    private String cart;
    private String paymentChannel;
    /**
     * The setter stores the caller's list reference, so later changes to that list show up here.
     */
    private ArrayList<Long> shoppingCartIdList;

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setCart(String cart) {
        this.cart = cart;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setShoppingCartIdList(ArrayList<Long> shoppingCartIdList) {
        this.shoppingCartIdList = shoppingCartIdList;
    }
}
