/*
 * Describes one gift recipient: avatar, name, phone and a status string, all read-only and null
 * when absent.
 */
package com.lanbevan.bj.data.order;

/**
 * 礼品订单的一个领取人。
 */
public class OrderGiftData {
    private String avatar;
    private String userName;
    private String phone;
    private String status;

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }
}
