/*
 * Holds the result of confirming a payment: a message and an isPay marker, which is kept as a
 * string, not a boolean.
 */
package com.lanbevan.bj.data.order;

/**
 * 确认支付结果(/app/shopping/pay/confirm)。
 */
public class ConfirmPayData {
    private String msg;
    private String isPay;

    public String getMsg() {
        return msg;
    }

    public String getIsPay() {
        return isPay;
    }
}
