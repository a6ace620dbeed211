/*
 * One row of today's deals: product title, user name, total price, brokerage and type, all stored
 * as strings.
 */
package com.lanbevan.bj.data.user;

import java.io.Serializable;

/**
 * 今日成交明细里的一条记录。
 */
public class TodayIncomeData implements Serializable {
    private String productTitle;
    private String userName;
    private String totalPrice;
    private String brokerage;
    private String type; //1 直推 2 间推 3 直推合伙人 4 间推合伙人

    public String getProductTitle() {
        return productTitle;
    }

    public String getUserName() {
        return userName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public String getType() {
        return type;
    }
}
