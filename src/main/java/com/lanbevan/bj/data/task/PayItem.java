/*
 * One wallet log entry; paymentType is a string code, so callers compare text such as "0" rather
 * than numbers, and account is also text.
 */
package com.lanbevan.bj.data.task;

/**
 * 钱包余额日志的一条记录。
 */
public class PayItem {
    private String account;
    private String title;
    private String paymentType; //0 支出，1、2 收入，3 其他
    private String createTime;

    public String getAccount() {
        return account;
    }

    public String getTitle() {
        return title;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getCreateTime() {
        return createTime;
    }
}
