/*
 * One task record shared by several task pages: ids for the task and its owner and doer, text
 * fields, prices kept as strings, counters and status codes. It is Serializable so a whole object
 * can move between pages in an Intent, which works because every field is a String, a boxed
 * number, a primitive or a boolean. Most fields are only read. shTips, authCheck, title,
 * introduce, step, categoryId and totalPrice have setters, so a page can change those locally.
 */
package com.lanbevan.bj.data.task;

import java.io.Serializable;

/**
 * 任务(新手任务、指定任务、售后任务等)；通过 Intent 在页面间传递。
 */
public class TaskData implements Serializable {
    /**
     * id and doUserId are boxed Longs and may be null; userId and categoryId are primitives that
     * default to 0.
     */
    private Long id;
    private String content;
    private String userName;
    private String shTips;
    private boolean authCheck; //审核列表里的勾选状态(本地状态)
    private String title;
    private String introduce;
    /**
     * mustDoPrice, totalPrice and price are strings, so any arithmetic on them needs parsing
     * first.
     */
    private String mustDoPrice;
    private String step;
    private long categoryId;
    private Long doUserId;
    private long userId;
    private String doUserName;
    private String totalPrice;
    private String status;
    private String doUserPhone;
    private String doUserWx;
    private String createTime;
    private String doTaskStatus;
    /**
     * mustDoTaskValue is a boxed Integer, so getMustDoTaskValue can return null, and unboxing it
     * into an int without a check throws.
     */
    private Integer mustDoTaskValue;
    /**
     * remainder, days and number are ints that read 0 when absent, the same as a real zero.
     */
    private int remainder;
    private String videoUrl;
    private int days;
    private String type;
    private String price;
    private int number;

    public Long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getShTips() {
        return shTips;
    }

    public void setShTips(String shTips) {
        this.shTips = shTips;
    }

    public boolean isAuthCheck() {
        return authCheck;
    }

    public void setAuthCheck(boolean authCheck) {
        this.authCheck = authCheck;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getMustDoPrice() {
        return mustDoPrice;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getDoUserId() {
        return doUserId;
    }

    public long getUserId() {
        return userId;
    }

    public String getDoUserName() {
        return doUserName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getDoUserPhone() {
        return doUserPhone;
    }

    public String getDoUserWx() {
        return doUserWx;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDoTaskStatus() {
        return doTaskStatus;
    }

    public Integer getMustDoTaskValue() {
        return mustDoTaskValue;
    }

    public int getRemainder() {
        return remainder;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getDays() {
        return days;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }
}
