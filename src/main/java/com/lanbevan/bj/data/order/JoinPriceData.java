/*
 * An immutable pair of unit payment and summed carriage, both set once in the constructor. Both
 * BigDecimal fields are serializable, so the whole object serializes.
 */
package com.lanbevan.bj.data.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 拼单某个数量下的单价和运费；作为 Map 的值通过 Intent 传递。
 */
public class JoinPriceData implements Serializable {
    private BigDecimal unitPayment;
    private BigDecimal sumCarriage;

    /**
     * Both values are stored exactly as passed, null included; no check is made.
     */
    public JoinPriceData(BigDecimal unitPayment, BigDecimal sumCarriage) {
        this.unitPayment = unitPayment;
        this.sumCarriage = sumCarriage;
    }

    public BigDecimal getUnitPayment() {
        return unitPayment;
    }

    public BigDecimal getSumCarriage() {
        return sumCarriage;
    }
}
