/*
 * One user in a team or partner list: ids, name, phone, WeChat, join time, an active flag, a child
 * count, three tags and a certification flag. Most fields have getter and setter pairs, so a list
 * can update entries in place. wxNo and totalChildNum can only be read, and tag1 can only be
 * written.
 */
package com.lanbevan.bj.data.user;

/**
 * 团队 / 合伙人列表里的一个用户。
 */
public class RecommendData {
    /**
     * id and userId are separate long fields that both default to 0; setUserId changes only
     * userId.
     */
    private long id;
    private String userName;
    private String phone;
    private String createTime;
    /**
     * active defaults to false when absent, which reads the same as inactive.
     */
    private boolean active;
    private String wxNo;
    private int totalChildNum;
    private String tag2;
    private String tag3;
    private long userId;
    private String tag1;
    /**
     * isFlag is a string code, so checks on it compare text.
     */
    private String isFlag;

    public long getId() {
        return id;
    }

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getWxNo() {
        return wxNo;
    }

    public int getTotalChildNum() {
        return totalChildNum;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public String getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(String isFlag) {
        this.isFlag = isFlag;
    }
}
