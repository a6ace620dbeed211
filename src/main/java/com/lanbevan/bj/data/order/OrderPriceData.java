/*
 * Holds a price preview: sums with and without carriage, carriage alone, unit payment, flow and
 * quantity.
 */
package com.lanbevan.bj.data.order;

import java.math.BigDecimal;

/**
 * 价格预览(/app/shopping/order/preview 等)。
 */
public class OrderPriceData {
    /**
     * These are BigDecimal values that stay null when absent. sumPayment and sumPaymentNoCarriage
     * are both stored as given; neither is derived from the other here.
     */
    private BigDecimal sumPayment;
    private BigDecimal sumPaymentNoCarriage;
    private BigDecimal sumCarriage;
    private String flow;
    private BigDecimal unitPayment;
    private int num;

    public BigDecimal getSumPayment() {
        return sumPayment;
    }

    public BigDecimal getSumPaymentNoCarriage() {
        return sumPaymentNoCarriage;
    }

    public BigDecimal getSumCarriage() {
        return sumCarriage;
    }

    public String getFlow() {
        return flow;
    }

    public BigDecimal getUnitPayment() {
        return unitPayment;
    }

    public int getNum() {
        return num;
    }
}
