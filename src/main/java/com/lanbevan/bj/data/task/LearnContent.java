/*
 * Holds learning content that is only read: a title and text plus picture and audio strings, all
 * null when not filled in, so a page should check them before loading.
 */
package com.lanbevan.bj.data.task;

/**
 * 学习关卡的学习内容。
 */
public class LearnContent {
    private String title;
    private String content;
    private String picture;
    private String audio;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public String getAudio() {
        return audio;
    }
}
