/*
 * Holds the password and code together; either one stays null if its setter is not called.
 */
package com.lanbevan.bj.data.user;

/**
 * The JSON body of the account cancellation request.
 */
public class LogoutData {
    private String password;
    private String code;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
