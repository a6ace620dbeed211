/*
 * Holds four wallet-related strings behind plain accessors, with no parsing or formatting.
 */
package com.lanbevan.bj.data.user;

/**
 * 我的钱包
 */
public class UserWalletData {
    /**
     * Amounts are kept as text exactly as supplied, so "12.50" and "12.5" stay distinct strings.
     * Any sum needs each value converted to a number, such as a BigDecimal, first.
     */
    private String realIncome;
    private String estimated;
    private String monthEstimated;
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRealIncome() {
        return realIncome;
    }

    public void setRealIncome(String realIncome) {
        this.realIncome = realIncome;
    }

    public String getEstimated() {
        return estimated;
    }

    public void setEstimated(String estimated) {
        this.estimated = estimated;
    }

    public String getMonthEstimated() {
        return monthEstimated;
    }

    public void setMonthEstimated(String monthEstimated) {
        this.monthEstimated = monthEstimated;
    }
}
