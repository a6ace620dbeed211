/*
 * Serializable holder of a total amount string and a list of TodayIncomeData entries. The list is
 * stored and returned by reference, not copied, so changes made by the caller show through.
 */
package com.lanbevan.bj.data.user;

import java.io.Serializable;
import java.util.List;

/**
 * 零售单数据
 */
public class TodayDealData implements Serializable {
    private String amount;
    private List<TodayIncomeData> dealDetailList;


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<TodayIncomeData> getDealDetailList() {
        return dealDetailList;
    }

    public void setDealDetailList(List<TodayIncomeData> dealDetailList) {
        this.dealDetailList = dealDetailList;
    }
}
