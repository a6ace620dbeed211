/*
 * Mutable holder for a ranking-list user: userName, phone and wxNo, each with a getter and setter
 * and no other logic.
 */
package com.lanbevan.bj.data.user;

/**
 * 排行榜里的用户(/app/partner/top、/app/team/top)。
 */
public class UserBaseData {
    /**
     * All three start null until set.
     */
    private String userName;
    private String phone;
    private String wxNo;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxNo() {
        return wxNo;
    }

    public void setWxNo(String wxNo) {
        this.wxNo = wxNo;
    }
}
