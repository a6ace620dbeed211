/*
 * answers is one raw string, so splitting it into separate answers is left to the caller.
 */
package com.lanbevan.bj.data.task;

/**
 * 学习关卡的一道测试题：题干和答案(原始文本格式)。
 */
public class TestContent {
    private String question;
    private String answers;

    public String getQuestion() {
        return question;
    }

    public String getAnswers() {
        return answers;
    }
}
