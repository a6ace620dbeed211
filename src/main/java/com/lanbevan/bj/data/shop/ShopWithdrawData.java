/*
 * amount is a String, so the withdrawal sum is sent as text exactly as the caller formats it.
 */
package com.lanbevan.bj.data.shop;

/**
 * 门店 / 实体店提现申请的请求体。
 */
public class ShopWithdrawData {
    private String amount;
    private String account;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
