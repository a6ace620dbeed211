/*
 * Shows a multiple-choice question as a vertical stack: a question TextView, then an inner
 * vertical layout holding one CheckBox per option. setQuestionContent stores the question, options
 * and correct answers, clears the previous checkboxes and children, and rebuilds. checkBoxes keeps
 * the boxes in option order and is the only source that getUserAnswers, isUnanswered and
 * validateAnswer read; they compare the checked boxes' texts with correctAnswers. Text size is
 * read only while building, so setTextSizeSp must precede setQuestionContent to take effect.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbevan.bj.R;

import java.util.ArrayList;
import java.util.List;

public class QuizMultipleChoiceView extends LinearLayout {

    /**
     * One box per option, in the same order as options; cleared and refilled on each
     * setQuestionContent.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();
    private String questionText;
    private List<String> options;
    private List<String> correctAnswers;
    private int textSizeSp = 14;

    public QuizMultipleChoiceView(Context context) {
        super(context);
        init();
    }

    public QuizMultipleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuizMultipleChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setPadding(dpToPx(0), dpToPx(2), dpToPx(0), dpToPx(2));
    }

    /**
     * 设置题目内容
     * @param questionText 题目文本
     * @param options 选项列表
     * @param correctAnswers 正确答案列表
     */
    public void setQuestionContent(String questionText, List<String> options, List<String> correctAnswers) {
        this.questionText = questionText;
        this.options = options;
        this.correctAnswers = correctAnswers;
        // Clearing both keeps getUserAnswers from reporting boxes left over from a previous
        // question.
        checkBoxes.clear();
        removeAllViews();
        buildView();
    }

    private void buildView() {
        // 添加题目文本（贴近容器左边）
        TextView questionTextView = new TextView(getContext());
        LayoutParams textParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        textParams.bottomMargin = dpToPx(6);  // bottomMargin，确保与下方选项留出间距
        questionTextView.setLayoutParams(textParams);  // 没有leftMargin，靠紧容器左边
        questionTextView.setText(questionText);
        questionTextView.setTextSize(textSizeSp);
        questionTextView.setTextColor(getResources().getColor(android.R.color.black));
        addView(questionTextView);  // 先添加TextView

        // 创建一个内层LinearLayout来容纳选项
        LinearLayout optionsLayout = new LinearLayout(getContext());
        optionsLayout.setOrientation(VERTICAL);
        // Options go into a nested layout, so the CheckBoxes are grandchildren of this view rather
        // than direct children.
        addView(optionsLayout);  // 再添加内层LinearLayout

        // 添加CheckBox
        for (int i = 0; i < options.size(); i++) {
            CheckBox checkBox = new CheckBox(getContext());
            LayoutParams checkParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            // These are LinearLayout.LayoutParams, which match the inner LinearLayout the box is
            // added to.
            checkParams.bottomMargin = dpToPx(5);  // 添加到内层LinearLayout中不需要leftMargin
            checkBox.setLayoutParams(checkParams);
            checkBox.setText(options.get(i));
            checkBox.setTextSize(textSizeSp);
            checkBox.setTextColor(getResources().getColor(android.R.color.black));
            // generateViewId gives each box a distinct id, including across rebuilds.
            checkBox.setId(View.generateViewId());

            // setButtonTintList exists only from API 21, so older devices keep the default box
            // color. The selector resource is loaded as a ColorStateList.
            if (Build.VERSION.SDK_INT >= 21) {
                checkBox.setButtonTintList(getResources().getColorStateList(R.drawable.radio_button_selector));
            }

            optionsLayout.addView(checkBox);  // 添加到内层LinearLayout
            checkBoxes.add(checkBox);
        }
    }

    /**
     * 获取用户选择的答案列表
     */
    public List<String> getUserAnswers() {
        List<String> userAnswers = new ArrayList<>();
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                // Answers are the option texts of the checked boxes, in option order, so they
                // match correctAnswers only by exact text.
                userAnswers.add(checkBox.getText().toString());
            }
        }
        return userAnswers;
    }

    /**
     * 检查是否未作答
     */
    public boolean isUnanswered() {
        // Also returns true when no boxes exist.
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 验证答案是否正确
     */
    public boolean validateAnswer() {
        // The two containsAll calls compare contents as sets, ignoring order and repeats. With
        // correct [A, B], checking B and A is accepted, while checking only A or checking A, B and
        // C is rejected. An empty correctAnswers is met only when nothing is checked.
        List<String> userAnswers = getUserAnswers();

        // 检查用户选择和正确答案是否完全一致
        return userAnswers.containsAll(correctAnswers) &&
                correctAnswers.containsAll(userAnswers);
    }

    private void showError(String message) {
    }

    private void clearError() {
        // Finds the view with id choice_error_hint and, when one exists, removes it from this
        // layout.
        View errorView = findViewById(R.id.choice_error_hint);
        if (errorView != null) {
            removeView(errorView);
        }
    }

    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 设置文字大小
     */
    public void setTextSizeSp(int sizeSp) {
        // Only stored here; boxes already built keep their size until the next setQuestionContent.
        this.textSizeSp = sizeSp;
    }
}
