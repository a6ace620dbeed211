/*
 * Builds a task submission body with setters only. id and taskId are boxed Longs that stay null
 * unless set, and the rest are strings for the remark, the doer's name, phone and WeChat, and the
 * content.
 */
package com.lanbevan.bj.data.task;

/**
 * 提交任务(新手任务、指定任务、售后任务)的请求体。
 */
public class DoTaskData {
    private Long id;
    private String remark;
    private String doUserName;
    private String doUserPhone;
    private String doUserWx;
    private String content;
    private Long taskId;

    public void setId(Long id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDoUserName(String doUserName) {
        this.doUserName = doUserName;
    }

    public void setDoUserPhone(String doUserPhone) {
        this.doUserPhone = doUserPhone;
    }

    public void setDoUserWx(String doUserWx) {
        this.doUserWx = doUserWx;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
