/*
 * Setter-only request body naming orderId, userDeliveryId and channelId. The Long ids stay null
 * until set, and channelId is a string.
 */
package com.lanbevan.bj.data.goods;

/**
 * 售后寄回下单时选定的快递渠道。
 */
public class GoodsExpressData {
    private Long orderId;
    private Long userDeliveryId;
    private String channelId;

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setUserDeliveryId(Long userDeliveryId) {
        this.userDeliveryId = userDeliveryId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
