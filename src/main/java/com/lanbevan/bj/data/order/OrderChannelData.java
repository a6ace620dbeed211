/*
 * Describes one payment channel option: an id, a display value, a fast-pay flag, and a card id
 * that OrderPayInfoData also carries.
 */
package com.lanbevan.bj.data.order;

/**
 * 一个支付渠道(/app/shopping/pay/channel)。
 */
public class OrderChannelData {
    private String id;
    private String value;
    private boolean fastPay;
    private String cardId;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isFastPay() {
        return fastPay;
    }

    public String getCardId() {
        return cardId;
    }
}
