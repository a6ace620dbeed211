/*
 * One publish step with public fields and setters; check stays false until setCheck(true) is
 * called.
 */
package com.lanbevan.bj.data.task;

/**
 * 发布任务时填写的一个任务步骤。
 */
public class StepData {
    public String title;
    public String url;
    public boolean check;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
