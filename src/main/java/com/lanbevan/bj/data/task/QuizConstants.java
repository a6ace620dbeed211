/*
 * Only nests the Question type; the outer class has no members of its own.
 */
package com.lanbevan.bj.data.task;

import java.util.List;

/**
 * 学习关卡答题用的题目模型。
 */
public class QuizConstants {
    /**
     * 一道题：type 为 "single"、"multiple" 或 "fill_blank"；选择题的 answers 是选项序号，填空题的是各空答案。
     */
    public static class Question {
        /**
         * id is kept but has no getter, so it cannot be read from outside the class.
         */
        private final String id;
        private final String text;
        private final String type;
        private final List<String> options;
        private final List<String> answers;

        /**
         * Stores every argument as given, with no null check or copy, so the option and answer
         * lists stay shared with the caller and changes to them show through the getters.
         */
        public Question(String id, String text, String type, List<String> options, List<String> answers) {
            this.id = id;
            this.text = text;
            this.type = type;
            this.options = options;
            this.answers = answers;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public List<String> getOptions() {
            return options;
        }

        public List<String> getAnswers() {
            return answers;
        }
    }
}
