/*
 * Holds a purchase quote that is only read. The unit price, share count and total are BigDecimal,
 * and positionNum, seniority and dutyNum are ints. totalPrice is read as given, not derived here
 * from unitPrice and stockNum.
 */
package com.lanbevan.bj.data.user;

import java.math.BigDecimal;

/**
 * 员工持股购买信息(/app/employee/holder/buy/info)。
 */
public class EmployeeStockInfo {
    private BigDecimal unitPrice;
    private BigDecimal stockNum;
    private BigDecimal totalPrice;
    private int positionNum;
    private int seniority;
    private int dutyNum;

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public BigDecimal getStockNum() {
        return stockNum;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public int getPositionNum() {
        return positionNum;
    }

    public int getSeniority() {
        return seniority;
    }

    public int getDutyNum() {
        return dutyNum;
    }
}
