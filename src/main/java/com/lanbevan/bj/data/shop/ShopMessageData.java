/*
 * One shop message. Only mark has a setter, so it is the only field that can change after the
 * object is filled in, while id, title and createTime stay as received.
 */
package com.lanbevan.bj.data.shop;

/**
 * 门店消息。
 */
public class ShopMessageData {
    private long id;
    private String title;
    private String createTime;
    private String mark;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
