/*
 * Read-only pair of strings; rejectRate is kept as text, not a number.
 */
package com.lanbevan.bj.data.user;

/**
 * 用户画像(/app/user/persona)。
 */
public class UserInfoData {
    private String rejectRate;
    private String userName;

    public String getRejectRate() {
        return rejectRate;
    }

    public String getUserName() {
        return userName;
    }
}
