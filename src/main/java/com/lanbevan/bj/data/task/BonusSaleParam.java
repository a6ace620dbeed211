/*
 * Bundles a sale count, a BigDecimal myValidPermit amount and a double tax rate, all passed
 * through accessors that do no checks.
 */
package com.lanbevan.bj.data.task;

import java.math.BigDecimal;

public class BonusSaleParam {
    private int saleNum;
    /**
     * Unlike the two primitive fields, this starts as null rather than zero, so callers must set
     * it before doing arithmetic with it.
     */
    private BigDecimal myValidPermit;
    private double taxRate;

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public BigDecimal getMyValidPermit() {
        return myValidPermit;
    }

    public void setMyValidPermit(BigDecimal myValidPermit) {
        this.myValidPermit = myValidPermit;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }
}
