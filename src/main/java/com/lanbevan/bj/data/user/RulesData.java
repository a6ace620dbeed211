/*
 * Holds one rules entry: id, title, text, picture and audio, as plain fields with accessors.
 */
package com.lanbevan.bj.data.user;

/**
 * 规则 / 学习内容(/app/sys/learn)。
 */
public class RulesData {
    /**
     * id has no setter, so nothing here assigns it; it stays 0 unless written reflectively, while
     * the four string fields start null.
     */
    private long id;
    private String title;
    private String content;
    private String picture;
    private String audio;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
