/*
 * Mixes public fields with a few getters. hotValue and active are private and can only be read
 * through getHotValue and isActive, with no setter here. Being Serializable lets the whole user
 * pass through an Intent.
 */
package com.lanbevan.bj.data.user;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The logged-in user as /app/user/info returns it. Callers read and write the public fields
 * directly; isFlag "1" means real-name certified, partnerFlag "1" a partner.
 */
public class AppUser implements Serializable {
    public String userId;
    public String userName;
    public String phone;
    public String avatar;
    public String sex; //0男 1女
    public String wxNo;
    public String realName;
    public String idCard;
    public String isFlag; //实名认证
    public String partnerFlag; //合伙人
    public String invitationCode;
    public String codeUrl;
    public Long pid; //邀请人 (user id of the inviter)
    /**
     * hotValue is a BigDecimal that stays null when absent, and active defaults to false.
     */
    private BigDecimal hotValue;
    private boolean active;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public Long getPid() {
        return pid;
    }

    /**
     * The only setter; it replaces avatar exactly as passed.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public BigDecimal getHotValue() {
        return hotValue;
    }

    public boolean isActive() {
        return active;
    }
}
