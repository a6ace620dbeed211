/*
 * Plain data holder pairing a subtask id and a task id with five independent URL strings, each
 * exposed by its own getter and setter; nothing here links or checks the values.
 */
package com.lanbevan.bj.data.user;

/**
 * 推广任务URL
 */
public class SubTaskData {
    /**
     * Primitive int ids default to 0 when never set, so a 0 cannot be told apart from a missing
     * id.
     */
    private int subTaskId;
    /**
     * The five URL slots are independent: no rule requires earlier slots to be filled first, and
     * any of them may be null.
     */
    private String task1Url;
    private String task2Url;
    private String task3Url;
    private String task4Url;
    private String task5Url;
    private int taskId;

    public int getSubTaskId() {
        return subTaskId;
    }

    public void setSubTaskId(int subTaskId) {
        this.subTaskId = subTaskId;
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

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
