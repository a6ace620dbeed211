/*
 * id is public with no getter, while saleType, price and dvalue are private and read through
 * getters.
 */
package com.lanbevan.bj.data.task;

import java.math.BigDecimal;

/**
 * 许可证交易记录(交易大厅和我的发布列表)。
 */
public class BonusTradeData {
    public Long id;
    private String saleType; //"0" 出售
    private BigDecimal price;
    private int dvalue;

    public String getSaleType() {
        return saleType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getDvalue() {
        return dvalue;
    }
}
