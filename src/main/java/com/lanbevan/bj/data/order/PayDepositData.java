/*
 * Carries a shop's name and id; an unset shopId stays 0 and an unset name stays null.
 */
package com.lanbevan.bj.data.order;

/**
 * 门店 / 实体店保证金订单的请求体。
 */
public class PayDepositData {
    private String shopName;
    private long shopId;

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
