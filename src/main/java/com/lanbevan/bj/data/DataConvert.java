/*
 * Converts lesson and quiz data into app models: LearnContent becomes RulesData, and question
 * texts become QuizConstants.Question objects. Those texts come either from TestContent lists or
 * from numbered string resources. Both quiz paths pass each raw text through parseFormatQuestion,
 * which treats '|'-separated text as a choice question and text containing '__' as
 * fill-in-the-blank. Anything else yields null and is dropped, so callers get only recognized
 * questions.
 */
package com.lanbevan.bj.data;

import android.content.Context;
import android.content.res.Resources;

import com.lanbevan.bj.data.task.LearnContent;
import com.lanbevan.bj.data.task.QuizConstants;
import com.lanbevan.bj.data.task.TestContent;
import com.lanbevan.bj.data.user.RulesData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataConvert {

    /**
     * Copies title, content, picture and audio field by field; content must be non-null.
     */
    public static RulesData LearnContent2RulesData(LearnContent content) {
        RulesData data = new RulesData();
        data.setTitle(content.getTitle());
        data.setContent(content.getContent());
        data.setPicture(content.getPicture());
        data.setAudio(content.getAudio());
        return data;
    }

    /**
     * A null list yields an empty list, and unrecognized entries are skipped. Every question built
     * here gets stageId as its id.
     */
    public static List<QuizConstants.Question> LearnTest2Questions(String stageId, List<TestContent> testContents) {
        List<QuizConstants.Question> questions = new ArrayList<>();
        if (testContents != null) {
            for (TestContent testContent : testContents) {
                QuizConstants.Question question = parseFormatQuestion(stageId, testContent.getQuestion(), testContent.getAnswers());
                if (question != null) {
                    questions.add(question);
                }
            }
        }
        return questions;
    }

    /**
     * 辅助方法：解析选择题答案
     * 处理单选答案("2")和多选答案("2,3")
     */
    public static List<String> parseChoiceAnswers(String answersText) {
        List<String> answers = new ArrayList<>();

        // answersText must be non-null. E.g. '2,3' gives ['2','3'] and ' 2 ' gives ['2']. Entries
        // are trimmed, but empty ones, as from '2,,3', are kept.
        if (answersText.contains(",")) {
            // 多选答案："2,3"
            String[] answerIndices = answersText.split(",");
            for (String index : answerIndices) {
                answers.add(index.trim());
            }
        } else {
            // 单选答案："2"
            answers.add(answersText.trim());
        }

        return answers;
    }

    /**
     * 解析特定格式的题目
     */
    public static QuizConstants.Question parseFormatQuestion(String questionId, String rawQuestionText, String answersText) {
        // 检查是否是选择题格式：包含 "|" 分隔符
        String[] parts = rawQuestionText.split("\\|");

        // E.g. 'Pick one|A|B|C' with answers '2' splits into 4 parts: question 'Pick one', options
        // A, B and C, type single; answers '2,3' would make it multiple. Text like 'Q|' splits to
        // a single part, because split drops trailing empty strings, so it is not treated as a
        // choice question.
        if (parts.length > 1) {
            // 情况1：选择题（单选或多选）
            String cleanQuestionText = parts[0].trim();
            List<String> options = new ArrayList<>();

            // 从索引1开始到最后，都是选项
            for (int i = 1; i < parts.length; i++) {
                options.add(parts[i].trim());
            }

            // 解析答案：处理单选 "2" 和多选 "2,3" 的情况
            List<String> answers = parseChoiceAnswers(answersText);

            // 判断是单选还是多选
            String questionType = answers.size() > 1 ? "multiple" : "single";

            return new QuizConstants.Question(questionId, cleanQuestionText, questionType, options, answers);

        } else if (rawQuestionText.contains("__")) {
            // 情况2：填空题
            String cleanQuestionText = rawQuestionText;

            // 解析填空答案
            List<String> fillAnswers = Arrays.asList(answersText.split(","));

            // The question text keeps its '__' markers and the options are empty. The answers are
            // split on commas without trimming, into a fixed-size list.
            return new QuizConstants.Question(questionId, cleanQuestionText, "fill_blank", new ArrayList<>(), fillAnswers);

        } else {
            // 情况3：无法识别的格式，返回null
            return null;
        }
    }

    // 从资源文件读取题目
    public static List<QuizConstants.Question> parseResourceQuestion(Context context, int stageId) {
        ArrayList<QuizConstants.Question> questions = new ArrayList<>();
        Resources resources = context.getResources();
        String packageName = context.getPackageName();

        // 获取动态题目数量 - 默认为5，但可以从资源读取
        int questionCount = 5; // 默认值

        // 尝试从资源文件获取阶段的题目数量配置
        int countResId = resources.getIdentifier("stage" + stageId + "_question_count", "string", packageName);
        // getIdentifier returns 0 when no such resource exists, e.g. stage3_question_count for
        // stageId 3. In that case the default of 5 stays, as it also does when the value is not an
        // integer.
        if (countResId != 0) {
            try {
                questionCount = Integer.parseInt(resources.getString(countResId));
            } catch (NumberFormatException e) {
                // 配置解析失败，使用默认值
            }
        }

        // 循环读取题目和答案
        for (int i = 1; i <= questionCount; i++) {
            // Names follow stage<id>_question<i> and stage<id>_question<i>_answers, and the base
            // name is reused as the question id; a question whose text or answers resource is
            // missing is skipped.
            int questionId = resources.getIdentifier("stage" + stageId + "_question" + i, "string", packageName);
            int answersId = resources.getIdentifier("stage" + stageId + "_question" + i + "_answers", "string", packageName);

            // 检查是否找到资源
            if (questionId != 0 && answersId != 0) {
                String rawQuestionText = resources.getString(questionId);
                String answersText = resources.getString(answersId);

                QuizConstants.Question question = parseFormatQuestion("stage" + stageId + "_question" + i, rawQuestionText, answersText);
                if (question != null) {
                    questions.add(question);
                }

            }
            // 如果没有找到某个题目资源，静默跳过（不抛异常）
        }

        return questions;
    }

}
