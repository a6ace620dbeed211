/*
 * Collects a system task's type, end time, media URLs, title, task1Value and copywriting through
 * setters. Every field is a String, so the end time and the value pass as text with no format
 * check here.
 */
package com.lanbevan.bj.data.task;

/**
 * 发布系统任务(/app/sys/task/add)的请求体。
 */
public class AddTaskData {
    private String taskType;
    /**
     * endTime is stored as given; no date parsing happens in this class.
     */
    private String endTime;
    private String imageUrl;
    private String videoUrl;
    private String title;
    private String task1Value;
    private String copywriting;

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTask1Value(String task1Value) {
        this.task1Value = task1Value;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }
}
