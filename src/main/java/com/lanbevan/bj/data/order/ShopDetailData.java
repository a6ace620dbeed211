/*
 * Holds shop details that are only read: every field has a getter and none has a setter, so values
 * arrive only when the object is filled in from the response, and stay 0 or null otherwise.
 */
package com.lanbevan.bj.data.order;

import java.math.BigDecimal;

/**
 * 门店信息(/app/my/shop/detail、/app/shop/info/detail)。
 */
public class ShopDetailData {
    private long id;
    private String status;
    private String shopName;
    private String shopLogo;
    /**
     * deposit is a BigDecimal, so the amount keeps its exact decimal value; depositTime and
     * servicePhone are plain strings with no parsing here.
     */
    private BigDecimal deposit;
    private String depositTime;
    private String servicePhone;

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public String getDepositTime() {
        return depositTime;
    }

    public String getServicePhone() {
        return servicePhone;
    }
}
