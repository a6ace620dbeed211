/*
 * title, createTime, paymentType and account are public fields, while amount is private and can
 * only be reached through getAmount.
 */
package com.lanbevan.bj.data.shop;

/**
 * 门店 / 实体店流水的一条记录。
 */
public class IncomeData {
    public String title;
    public String createTime;
    private String amount;
    public String paymentType; //0 支出 1 收益
    public String account;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAmount() {
        return amount;
    }
}
