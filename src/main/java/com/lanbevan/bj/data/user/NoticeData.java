/*
 * Holds a title and content that are only read; both are null when the notice was not filled in.
 */
package com.lanbevan.bj.data.user;

/**
 * A system notice shown on the mine page.
 */
public class NoticeData {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
