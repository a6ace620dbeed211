/*
 * Describes one task as a flat record: a type code, text and media links, five numbered reward
 * values beside five numbered URLs, timing strings, and the doing user's id and status. Fields are
 * set and read one at a time, and no method relates a value slot to its URL slot or checks the
 * coded type and status strings. The five strUrl fields are public and have no accessors, so they
 * are reached only by direct field access.
 */
package com.lanbevan.bj.data.user;

import java.math.BigDecimal;

/**
 * 全部任务数据
 */
public class SystemTaskData {
    /**
     * An int id defaults to 0 when absent from the source data.
     */
    private int id;
    /**
     * Kept as a String, so codes must be compared as text, for example "3".equals(taskType), not
     * as numbers.
     */
    private String taskType;    //1电商,3抖音,4小红书,8视频号
    private String title;       //标题
    private String copywriting; //软文
    private String imageUrl;    //缩略图
    private String videoUrl;    //封面视频地址
    /**
     * Reward slots are numbered 1 to 5 like the URL slots, but nothing here requires a value to
     * have a matching URL; unset values are null.
     */
    private BigDecimal task1Value;   //收益
    private BigDecimal task2Value;
    private BigDecimal task3Value;
    private BigDecimal task4Value;
    private BigDecimal task5Value;
    /**
     * These URLs are public and also have accessors, so a write may bypass the setters entirely.
     */
    public String task1Url;
    public String task2Url;
    public String task3Url;
    public String task4Url;
    public String task5Url;
    /**
     * Both times are stored as raw strings with no parsing here, so their format is whatever the
     * producer supplies, and ordering them needs parsing first.
     */
    private String endTime;     //任务截至时间
    private String createTime;  //任务创建时间
    /**
     * A primitive long, so an unset user reads as 0 rather than null.
     */
    private long doUserId;
    /**
     * The status is a text code, so comparisons must be made against strings such as "4".
     */
    private String doTaskStatus;//做任务状态: 1初稿,2待发布,3已发布,4通过,5不通过
    /**
     * These five fields have no getter or setter and are read and written only by direct access.
     */
    public  String strUrl1,strUrl2,strUrl3,strUrl4,strUrl5;//采购专用，真实地址，正常不返回


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public BigDecimal getTask1Value() {
        return task1Value;
    }

    public void setTask1Value(BigDecimal task1Value) {
        this.task1Value = task1Value;
    }

    public BigDecimal getTask2Value() {
        return task2Value;
    }

    public void setTask2Value(BigDecimal task2Value) {
        this.task2Value = task2Value;
    }

    public BigDecimal getTask3Value() {
        return task3Value;
    }

    public void setTask3Value(BigDecimal task3Value) {
        this.task3Value = task3Value;
    }

    public BigDecimal getTask4Value() {
        return task4Value;
    }

    public void setTask4Value(BigDecimal task4Value) {
        this.task4Value = task4Value;
    }

    public BigDecimal getTask5Value() {
        return task5Value;
    }

    public void setTask5Value(BigDecimal task5Value) {
        this.task5Value = task5Value;
    }

    public String getTask1Url() {
        return task1Url;
    }

    public void setTask1Url(String task1Url) {
        this.task1Url = task1Url;
    }

    public String getTask2Url() {
        return task2Url;
    }

    public void setTask2Url(String task2Url) {
        this.task2Url = task2Url;
    }

    public String getTask3Url() {
        return task3Url;
    }

    public void setTask3Url(String task3Url) {
        this.task3Url = task3Url;
    }

    public String getTask4Url() {
        return task4Url;
    }

    public void setTask4Url(String task4Url) {
        this.task4Url = task4Url;
    }

    public String getTask5Url() {
        return task5Url;
    }

    public void setTask5Url(String task5Url) {
        this.task5Url = task5Url;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getDoUserId() {
        return doUserId;
    }

    public void setDoUserId(long doUserId) {
        this.doUserId = doUserId;
    }

    public String getDoTaskStatus() {
        return doTaskStatus;
    }

    public void setDoTaskStatus(String doTaskStatus) {
        this.doTaskStatus = doTaskStatus;
    }
}
