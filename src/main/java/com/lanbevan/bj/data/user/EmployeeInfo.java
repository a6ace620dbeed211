/*
 * Holds employee holding info that is only read. stockNum is a BigDecimal, so the share count
 * stays exact. seniority is an int that defaults to 0, and the rest are display strings.
 */
package com.lanbevan.bj.data.user;

import java.math.BigDecimal;

/**
 * 员工持股信息(/app/employee/holder/info)。
 */
public class EmployeeInfo {
    private String realName;
    private BigDecimal stockNum;
    private int seniority;
    private String positionView;
    private String dutyView;
    /**
     * buyFlag is a string code, so checks on it compare text.
     */
    private String buyFlag;

    public String getRealName() {
        return realName;
    }

    public BigDecimal getStockNum() {
        return stockNum;
    }

    public int getSeniority() {
        return seniority;
    }

    public String getPositionView() {
        return positionView;
    }

    public String getDutyView() {
        return dutyView;
    }

    public String getBuyFlag() {
        return buyFlag;
    }
}
