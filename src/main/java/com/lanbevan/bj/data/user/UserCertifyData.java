/*
 * Holds a single flag string, readable directly or through its accessors.
 */
package com.lanbevan.bj.data.user;

/**
 * Desc: 红点提示
 */
public class UserCertifyData {
    public String isFlag;

    public String getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(String isFlag) {
        this.isFlag = isFlag;
    }

}
