/*
 * Mutable, serializable holder of three BigDecimal amounts, each read and written through a plain
 * getter and setter with no validation or computation.
 */
package com.lanbevan.bj.data.user;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户消费数据
 */
public class MonthConsumeData implements Serializable{
    /**
     * Each amount stays null until a setter or deserialization fills it, so callers doing
     * BigDecimal arithmetic must handle null first.
     */
    private BigDecimal consumeMonth;
    private BigDecimal incomeMonth;
    private BigDecimal assetSum;

    public BigDecimal getConsumeMonth() {
        return consumeMonth;
    }

    public void setConsumeMonth(BigDecimal consumeMonth) {
        this.consumeMonth = consumeMonth;
    }

    public BigDecimal getIncomeMonth() {
        return incomeMonth;
    }

    public void setIncomeMonth(BigDecimal incomeMonth) {
        this.incomeMonth = incomeMonth;
    }

    public BigDecimal getAssetSum() {
        return assetSum;
    }

    public void setAssetSum(BigDecimal assetSum) {
        this.assetSum = assetSum;
    }
}
