/*
 * One shareholder detail row: creation time and origin label as text, stockNum and stockPrice as
 * BigDecimal, all read-only.
 */
package com.lanbevan.bj.data.user;

import java.math.BigDecimal;

/**
 * 股东明细的一条记录。
 */
public class StockDetail {
    private String createTime;
    private String originView;
    /**
     * Both amounts start null; no setter exists.
     */
    private BigDecimal stockNum;
    private BigDecimal stockPrice;

    public String getCreateTime() {
        return createTime;
    }

    public String getOriginView() {
        return originView;
    }

    public BigDecimal getStockNum() {
        return stockNum;
    }

    public BigDecimal getStockPrice() {
        return stockPrice;
    }
}
