/*
 * Holds a search result that is only read: userName, upUserName, phone and userId, where userId is
 * a primitive long that reads 0 when missing.
 */
package com.lanbevan.bj.data.user;

/**
 * 按用户名搜索到的用户(/app/user/list)。
 */
public class Partner {
    private String userName;
    private String upUserName;
    private String phone;
    private long userId;

    public String getUserName() {
        return userName;
    }

    public String getUpUserName() {
        return upUserName;
    }

    public String getPhone() {
        return phone;
    }

    public long getUserId() {
        return userId;
    }
}
