/*
 * A task pending review, with its counts number, auditNum, passNum and remainder, all ints that
 * default to 0. It is Serializable so it can be passed whole in an Intent, and every field is only
 * read.
 */
package com.lanbevan.bj.data.task;

import java.io.Serializable;

/**
 * 待管理(待审核)的任务；通过 Intent 在页面间传递。
 */
public class TaskWaitData implements Serializable {
    private long id;
    private String title;
    private String introduce;
    private String createTime;
    /**
     * price is text, so the page formats or parses it itself.
     */
    private String price;
    private int number;
    private String step;
    private String name;
    private int auditNum;
    private int passNum;
    private int remainder;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    public String getStep() {
        return step;
    }

    public String getName() {
        return name;
    }

    public int getAuditNum() {
        return auditNum;
    }

    public int getPassNum() {
        return passNum;
    }

    public int getRemainder() {
        return remainder;
    }
}
