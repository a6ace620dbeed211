/*
 * Shows a single-choice question as a question TextView above a RadioGroup holding one RadioButton
 * per option, so checking one option unchecks the others. setQuestionContent stores the question
 * data, removes all children and rebuilds, replacing radioGroup with a new group each time.
 * getUserAnswer, isUnanswered and validateAnswer all read the current radioGroup, which only
 * buildView creates, so they need setQuestionContent to have run first. Validation compares the
 * checked button's text with the first correct answer, and text size is read only during a build.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbevan.bj.R;

import java.util.List;

public class QuizSingleChoiceView extends LinearLayout {
    /**
     * Group from the most recent build; assigned in buildView and read by the answer methods.
     */
    private RadioGroup radioGroup;
    private String questionText;
    private List<String> options;
    private List<String> correctAnswers;
    private int textSizeSp = 14;

    public QuizSingleChoiceView(Context context) {
        super(context);
        init();
    }

    public QuizSingleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuizSingleChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setPadding(dpToPx(0), dpToPx(5), dpToPx(0), dpToPx(0));
    }

    /**
     * 设置题目内容
     * @param questionText 题目文本
     * @param options 选项列表
     * @param correctAnswers 正确答案列表（单选只有一个）
     */
    public void setQuestionContent(String questionText, List<String> options,  List<String> correctAnswers) {
        this.questionText = questionText;
        this.options = options;
        this.correctAnswers = correctAnswers;
        // Removing all children drops the previous RadioGroup along with its selection.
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
        textParams.bottomMargin = dpToPx(6);  // bottomMargin，与下方选项留出间距
        questionTextView.setLayoutParams(textParams);
        questionTextView.setText(questionText);
        questionTextView.setTextSize(textSizeSp);
        questionTextView.setTextColor(getResources().getColor(android.R.color.black));
        addView(questionTextView);  // 先添加TextView

        // 创建RadioGroup
        radioGroup = new RadioGroup(getContext());  // 保存为成员变量
        radioGroup.setOrientation(VERTICAL);
        LayoutParams groupParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        radioGroup.setLayoutParams(groupParams);

        // 添加RadioButton
        for (int i = 0; i < options.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            // RadioGroup.LayoutParams is used because the buttons are added to the group, not to
            // this layout.
            RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
            );
            radioParams.bottomMargin = dpToPx(5);  // 添加到RadioGroup中不需要leftMargin
            radioButton.setLayoutParams(radioParams);
            radioButton.setText(options.get(i));
            radioButton.setTextSize(textSizeSp);
            radioButton.setTextColor(getResources().getColor(android.R.color.black));
            // Each button gets a distinct id, because the group reports the selection by id and
            // getUserAnswer looks the button up again with findViewById.
            radioButton.setId(View.generateViewId());

            // setButtonTintList exists only from API 21, so older devices keep the default button
            // color.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                radioButton.setButtonTintList(getResources().getColorStateList(R.drawable.radio_button_selector));
            }

            radioGroup.addView(radioButton);  // 添加到RadioGroup
        }

        // The group is attached after it is filled, and the question TextView stays first, above
        // the options.
        addView(radioGroup);  // 最后将RadioGroup添加到主布局
    }

    /**
     * 获取用户选择的答案
     */
    public String getUserAnswer() {
        // RadioGroup returns -1 when no button is checked, and an empty string then stands for no
        // answer.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        if (checkedId == -1) {
            return "";
        }
        // The null check returns "" if the id does not resolve to a view inside the group.
        RadioButton selectedRadio = radioGroup.findViewById(checkedId);
        return selectedRadio != null ? selectedRadio.getText().toString() : "";
    }

    /**
     * 检查是否未作答
     */
    public boolean isUnanswered() {
        // Same -1 check as getUserAnswer, without the text lookup.
        return radioGroup.getCheckedRadioButtonId() == -1;
    }

    /**
     * 验证答案是否正确
     */
    public boolean validateAnswer() {
        String userAnswer = getUserAnswer();
        // Only correctAnswers.get(0) is used, and a null or empty correctAnswers gives false. The
        // match is exact text, so an option "to" against the answer "To" fails.
        return correctAnswers != null && !correctAnswers.isEmpty() &&
                userAnswer.equals(correctAnswers.get(0));
    }

    private void showError(String message) {
    }

    private void clearError() {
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
        // Only stored here; buttons already built keep their size until the next
        // setQuestionContent.
        this.textSizeSp = sizeSp;
    }
}
