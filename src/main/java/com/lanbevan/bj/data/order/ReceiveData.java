/*
 * Pairs an order id with a complete value; an unset id stays 0 and complete stays null.
 */
package com.lanbevan.bj.data.order;

/**
 * 确认收货 / 完成 / 取消订单的请求体。
 */
public class ReceiveData {
    private long id;
    private String complete;

    public void setId(long id) {
        this.id = id;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }
}
