/*
 * Holds a payment outcome as an isPay marker and a message, both raw strings, like the two fields
 * of ConfirmPayData.
 */
package com.lanbevan.bj.data.order;

/**
 * 发布指定任务后的支付结果(/app/task/specific/release)。
 */
public class OrderPayData {
    private String isPay;
    private String msg;

    public String getIsPay() {
        return isPay;
    }

    public String getMsg() {
        return msg;
    }
}
