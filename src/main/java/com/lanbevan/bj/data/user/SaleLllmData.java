/*
 * Read-only holder for one sale offer or sale setting: price, quantity, type, trading time, price
 * bounds and tax rate, reachable only through getters.
 */
package com.lanbevan.bj.data.user;

import java.math.BigDecimal;

/**
 * LLLM 交易：出售参数(/app/partner/sale/config/param)以及交易大厅、我的发布列表项。
 */
public class SaleLllmData {
    /**
     * No setter or constructor exists, so id and the BigDecimal values stay null and saleNum stays
     * 0 unless filled reflectively.
     */
    private Long id;
    private BigDecimal salePrice;
    private int saleNum;
    private String saleType;
    private String tradingTime;
    private BigDecimal lowerLimit;
    private BigDecimal upperLimit;
    private BigDecimal taxRate;

    public Long getId() {
        return id;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getTradingTime() {
        return tradingTime;
    }

    public BigDecimal getLowerLimit() {
        return lowerLimit;
    }

    public BigDecimal getUpperLimit() {
        return upperLimit;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }
}
