/*
 * Holds the title, content and contact phone for a feedback message; each is set on its own and
 * stays null if skipped.
 */
package com.lanbevan.bj.data.user;

/**
 * 意见反馈请求体。
 */
public class FeedbackData {
    private String title;
    private String content;
    private String phone;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
