/*
 * Read-only holder for a shareholder's profile strings, status and share count; each value is
 * reachable only through its getter.
 */
package com.lanbevan.bj.data.user;

import java.math.BigDecimal;

/**
 * 股东信息(/app/stock/holder/info)。
 */
public class StockInfo {
    private String realName;
    private String phone;
    private String wxNo;
    private String idCard;
    private String address;
    /**
     * stockNum is the one numeric field, kept as BigDecimal for exact decimals; like the strings,
     * it is null until filled.
     */
    private BigDecimal stockNum;
    private String status;

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getWxNo() {
        return wxNo;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getAddress() {
        return address;
    }

    public BigDecimal getStockNum() {
        return stockNum;
    }

    public String getStatus() {
        return status;
    }
}
