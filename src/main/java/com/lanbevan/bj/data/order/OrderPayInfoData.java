/*
 * Holds the payment parameters for a chosen channel: channel name, message, paid marker, a payment
 * page address, prepay id, a fast-pay flag with card id and phone, and a nested Expend.
 */
package com.lanbevan.bj.data.order;

/**
 * 选定支付渠道后服务端返回的支付参数(/app/shopping/pay/submit)。
 */
public class OrderPayInfoData {
    private String paymentChannel;
    private String message;
    /**
     * Like ConfirmPayData and OrderPayData, isPay is a string, so checks must compare text rather
     * than test a boolean.
     */
    private String isPay;
    private String alipayUrl;
    /**
     * This is a primitive boolean, so it reads false when not sent.
     */
    private boolean fastPay;
    private String prepayId;
    private String cardId;
    private String phone;
    /**
     * This stays null when no nested object was provided.
     */
    private Expend expend;

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getMessage() {
        return message;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getAlipayUrl() {
        return alipayUrl;
    }

    public boolean isFastPay() {
        return fastPay;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getPhone() {
        return phone;
    }

    public Expend getExpend() {
        return expend;
    }

    /**
     * 拉起微信小程序支付用的参数：g_id 是小程序原始 id，path 是要打开的页面路径。
     */
    public static class Expend {
        private String g_id;
        private String path;

        public String getG_id() {
            return g_id;
        }

        public String getPath() {
            return path;
        }
    }
}
