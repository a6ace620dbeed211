/*
 * Runs a quiz that must be passed to go on. Questions come from the constructor or, when none were
 * given, from string resources named after the stage number. Each question becomes a
 * single-choice, multiple-choice or fill-in-the-blank view in a vertical container. Submit first
 * requires every view to be answered, then every answer to be correct, and only then calls
 * OnQuizListener and dismisses. onCreate runs initQuestions before loadQuestions because the views
 * are built from the list it fills.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.task.QuizConstants.Question;
import com.lanbevan.bj.view.QuizFillBlankFuzzyView;
import com.lanbevan.bj.view.QuizMultipleChoiceView;
import com.lanbevan.bj.view.QuizSingleChoiceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuizDialog extends Dialog {
    private OnQuizListener listener;
    /**
     * Picks the resource name prefix; it stays 0 unless the stage constructor is used, giving
     * names like "stage0_question1".
     */
    private int stage;
    private List<Question> questions;
    /**
     * Holds the question views in display order; the submit checks read it, so it must match what
     * loadQuestions added to the container.
     */
    private List<View> questionViews = new ArrayList<>();

    public QuizDialog(@NonNull Context context) {
        super(context);
    }
    public QuizDialog(@NonNull Context context, int stageNum) {
        super(context);
        this.stage = stageNum;
    }
    public QuizDialog(@NonNull Context context, List<Question> questions) {
        super(context);
        this.questions = questions;
    }
    public void setOnQuizListener(OnQuizListener l) {
        this.listener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_newbie_exam);
        setCanceledOnTouchOutside(false);
        // With the previous call, the quiz can only be left through its back or submit buttons.
        setCancelable(false);
        initQuestions();
        configureWindow();
        loadQuestions();
        bindButtons();
    }

    // Builds the question list from string resources named after the stage when none was passed in
    private void initQuestions() {
        // Questions passed to the constructor take precedence over resources, even when that list
        // is empty.
        if (questions != null) return;
        questions = new ArrayList<>();
        Context context = getContext();
        Resources res = context.getResources();
        String pkg = context.getPackageName();
        // Used when the stage has no count resource or its value is not an integer.
        int questionCount = 5;
        int countRes = res.getIdentifier("stage" + stage + "_question_count", "string", pkg);
        if (countRes != 0) {
            try {
                questionCount = Integer.parseInt(res.getString(countRes));
            } catch (NumberFormatException ignored) {}
        }
        // For stage 2 and question 3 this looks up "stage2_question3" and
        // "stage2_question3_answers"; a question missing either string, or whose text fits neither
        // format, is skipped.
        for (int i = 1; i <= questionCount; i++) {
            int textRes = res.getIdentifier("stage" + stage + "_question" + i, "string", pkg);
            int answersRes = res.getIdentifier("stage" + stage + "_question" + i + "_answers", "string", pkg);
            if (textRes != 0 && answersRes != 0) {
                String questionText = res.getString(textRes);
                String answersText = res.getString(answersRes);
                Question q = parseOldFormatQuestion("stage" + stage + "_question" + i, questionText, answersText);
                if (q != null) {
                    questions.add(q);
                }
            }
        }
    }

    /**
     * Splits a comma-separated answer list and trims each entry, so "A, C" gives ["A", "C"] and
     * "B" gives ["B"]; split drops trailing empty entries.
     */
    private List<String> parseChoiceAnswers(String answersText) {
        List<String> answers = new ArrayList<>();
        if (answersText.contains(",")) {
            String[] parts = answersText.split(",");
            for (String part : parts) answers.add(part.trim());
        } else {
            answers.add(answersText.trim());
        }
        return answers;
    }

    // "text|option1|option2..." is a choice question; text containing "__" is a fill-in-the-blank question
    private Question parseOldFormatQuestion(String id, String text, String answersText) {
        String[] parts = text.split("\\|");
        if (parts.length > 1) {
            List<String> options = new ArrayList<>();
            for (int i = 1; i < parts.length; i++) options.add(parts[i].trim());
            List<String> answers = parseChoiceAnswers(answersText);
            // The number of correct answers, not options, decides the type:
            // "Color?|Red|Blue|Green" with answers "Red,Blue" becomes a multiple-choice question
            // with three options and two answers.
            String type = (answers.size() > 1) ? "multiple" : "single";
            return new Question(id, parts[0].trim(), type, options, answers);
        } else if (text.contains("__")) {
            // Unlike choice answers, blank answers are not trimmed, so spaces after commas stay
            // part of each answer.
            List<String> answers = Arrays.asList(answersText.split(","));
            return new Question(id, text, "fill_blank", new ArrayList<>(), answers);
        }
        // Text with neither marker yields null, which initQuestions skips.
        return null;
    }

    private void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own background show; the width
            // is 90% of the screen and the area behind is dimmed to half.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (metrics.widthPixels * 0.9);
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private void loadQuestions() {
        LinearLayout container = findViewById(R.id.questions_container);
        // Clearing both the container and the list keeps a repeated load from duplicating views.
        container.removeAllViews();
        questionViews.clear();
        for (Question q : questions) {
            View view = createQuestionView(q);
            if (view != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = dpToPx(16);
                // The first added view sits flush at the top; each later one is 16 dp below the
                // previous one.
                if (container.getChildCount() == 0) params.topMargin = 0;
                container.addView(view, params);
                questionViews.add(view);
            }
        }
    }

    private View createQuestionView(Question q) {
        Context mContext = getContext();
        switch (q.getType()) {
            case "single":
                QuizSingleChoiceView singleView = new QuizSingleChoiceView(mContext);
                singleView.setQuestionContent(q.getText(), q.getOptions(), q.getAnswers());
                return singleView;
            case "multiple":
                QuizMultipleChoiceView multiView = new QuizMultipleChoiceView(mContext);
                multiView.setQuestionContent(q.getText(), q.getOptions(), q.getAnswers());
                return multiView;
            case "fill_blank":
                QuizFillBlankFuzzyView fillView = new QuizFillBlankFuzzyView(mContext);
                fillView.setQuestionContent(q.getText(), q.getAnswers());
                return fillView;
            // An unknown type gets a red error label. It is kept in questionViews, but the submit
            // checks match none of its branches, so it never blocks success.
            default:
                TextView errorView = new TextView(mContext);
                errorView.setText("未知题型: " + q.getType());
                errorView.setTextColor(getContext().getResources().getColor(android.R.color.holo_red_light));
                return errorView;
        }
    }

    private void bindButtons() {
        // Back closes without notifying the listener.
        findViewById(R.id.btn_back).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            boolean hasUnanswered = false;
            // The flag is reassigned for each view and the loop stops at the first true, so it
            // ends true exactly when some view is unanswered; hasError below works the same way.
            for (View view : questionViews) {
                if (view instanceof QuizSingleChoiceView) {
                    hasUnanswered = ((QuizSingleChoiceView) view).isUnanswered();
                } else if (view instanceof QuizMultipleChoiceView) {
                    hasUnanswered = ((QuizMultipleChoiceView) view).isUnanswered();
                } else if (view instanceof QuizFillBlankFuzzyView) {
                    hasUnanswered = ((QuizFillBlankFuzzyView) view).hasUnansweredBlanks();
                }
                if (hasUnanswered) break;
            }
            if (hasUnanswered) {
                Toast.makeText(getContext(), "请完成所有题目！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Correctness is checked only after everything is answered, and the toast does not say
            // which question is wrong.
            boolean hasError = false;
            for (View view : questionViews) {
                if (view instanceof QuizFillBlankFuzzyView) {
                    hasError = !((QuizFillBlankFuzzyView) view).validateAnswers();
                } else if (view instanceof QuizSingleChoiceView) {
                    hasError = !((QuizSingleChoiceView) view).validateAnswer();
                } else if (view instanceof QuizMultipleChoiceView) {
                    hasError = !((QuizMultipleChoiceView) view).validateAnswer();
                }
                if (hasError) break;
            }
            if (hasError) {
                Toast.makeText(getContext(), "有题目回答错误！", Toast.LENGTH_SHORT).show();
            } else {
                // With no question views, both checks pass and the quiz succeeds at once.
                if (listener != null) listener.onQuizSuccess();
                dismiss();
            }
        });
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 16 dp at density 1.33125 is
     * 21.3 and becomes 21.
     */
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public interface OnQuizListener {
        void onQuizSuccess();
    }
}
