/*
 * Renders a fill-in-the-blank question as a wrapping flex row. setQuestionContent clears the old
 * children, then parseAndBuildView cuts the question at each "__" into text pieces plus one
 * EditText per blank, up to the number of answers. Each text piece is split so that the part
 * fitting the current line becomes its own TextView, and the rest starts on estimated fresh lines,
 * using getCurrentLineRemainingWidth and a Paint sized like the views. editTexts holds the blanks
 * in question order, and getUserAnswers, hasUnansweredBlanks and validateAnswers read them by
 * index against answers. Text size and minimum blank width are read only while views are built, so
 * set them before setQuestionContent.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.lanbevan.bj.R;

import java.util.ArrayList;
import java.util.List;

public class QuizFillBlankView extends FlexboxLayout {
    /**
     * Blanks in the order they appear in the question; the blank at index i pairs with
     * answers.get(i).
     */
    private List<EditText> editTexts = new ArrayList<>();
    private String questionText;
    private List<String> answers;
    /**
     * Set to the same sp value as the TextViews, so width estimates follow the size the text is
     * drawn at.
     */
    private Paint textPaint;
    private int textSizeSp = 14;
    private int maxWidth; // 最大宽度（基于屏幕宽度）
    private int editTextMinWidthDp = 40;
    private int editTextMaxWidthDp = 120;

    public QuizFillBlankView(Context context) {
        super(context);
        init();
    }

    public QuizFillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuizFillBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFlexWrap(FlexWrap.WRAP);
        setJustifyContent(JustifyContent.FLEX_START);
        setAlignItems(AlignItems.BASELINE);
        textPaint = new Paint();
        textPaint.setTextSize(spToPx(textSizeSp));
        // 获取最大宽度（屏幕宽度减去左右padding）
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080px-wide screen at density 3 gives 1080 × 0.85 = 918, minus 96px, so
        // maxWidth = 822. It is computed once per instance, here in init.
        maxWidth = (int) ((screenWidth * 0.85) - dpToPx(32)); // 左右各16dp padding
    }

    /**
     * 设置题目内容
     * @param questionText 包含原始空格的题目，如："___ 表示 input___"
     * @param answers 正确答案列表："输入","to"
     */
    public void setQuestionContent(String questionText, List<String> answers) {
        this.questionText = questionText;
        this.answers = answers;
        // Both the list and the children are cleared before rebuilding, so getUserAnswers cannot
        // report blanks from a previous question.
        editTexts.clear();
        removeAllViews();
        parseAndBuildView();
    }

    private void parseAndBuildView() {
        // A null or empty question leaves the view with no children and no blanks.
        if (questionText == null || questionText.isEmpty()) {
            return;
        }
        String remainingText = questionText;
        String placeholder = "__";
        int blankCount = 0;
        // Stops once every answer has a blank, and any further "__" stays in the trailing text as
        // plain characters. The loop reads answers.size(), so answers must be non-null whenever
        // the question text is non-empty.
        while (remainingText.contains(placeholder) && blankCount < answers.size()) {
            // Matching consumes two underscores at a time from the left. "___" becomes a blank
            // followed by a literal "_", and "____" becomes two adjacent blanks if enough answers
            // remain.
            int index = remainingText.indexOf(placeholder);
            String beforeText = remainingText.substring(0, index);
            remainingText = remainingText.substring(index + placeholder.length());
            // 处理填空前的文本 - 按字符级别拆分
            if (!beforeText.isEmpty()) {
                addTextWithCharLevelSplit(beforeText);
            }
            // 添加输入框
            EditText editText = createEditText();
            editTexts.add(editText);
            addView(editText);
            blankCount++;
        }
        // 处理剩余文本 - 按字符级别拆分
        if (!remainingText.isEmpty()) {
            addTextWithCharLevelSplit(remainingText);
        }
    }

    /**
     * 按字符级别智能拆分文本
     * 从当前行剩余空间开始，一个字符一个字符地添加
     */
    private void addTextWithCharLevelSplit(String text) {
        // 获取当前行剩余宽度
        int remainingLineWidth = getCurrentLineRemainingWidth();
        // 如果整行文本能放入当前行，直接添加
        if (estimateTextWidth(text) <= remainingLineWidth) {
            // Text that fits in the space left on the current line goes in as a single TextView.
            addTextSegment(text);
            return;
        }
        // 逐字符添加
        StringBuilder segment = new StringBuilder();
        // Width used on the line being filled. remainingLineWidth is the limit: first the space
        // measured on the current line, then maxWidth after each wrap.
        int currentLineWidth = 0;

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String charStr = String.valueOf(c);
            int charWidth = estimateTextWidth(charStr);

            // Example: with 30px left and 14px characters, the first two fit (28px). The third
            // would reach 42px, so "ab" is flushed as one TextView and the third starts a new
            // segment measured against maxWidth.
            if (currentLineWidth + charWidth <= remainingLineWidth) {
                // 当前行能放下这个字符
                segment.append(c);
                currentLineWidth += charWidth;
            } else {
                // 当前行放不下了，先添加已积累的片段
                if (segment.length() > 0) {
                    addTextSegment(segment.toString());
                    segment = new StringBuilder();
                }
                // 换行后，从行首重新开始（空行宽度是maxWidth）
                remainingLineWidth = maxWidth;
                currentLineWidth = charWidth;
                segment.append(c);
            }
        }

        // 添加剩余的片段
        if (segment.length() > 0) {
            addTextSegment(segment.toString());
        }
    }

    /**
     * 添加一个文本片段TextView
     */
    private void addTextSegment(String text) {
        TextView textView = new TextView(getContext());
        // Each segment is its own flex item, so wrapping can happen between segments.
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // 紧凑的边距
        params.setMargins(0, 0, dpToPx(2), dpToPx(2));
        textView.setLayoutParams(params);
        textView.setText(text);
        textView.setTextSize(textSizeSp);
        textView.setTextColor(getResources().getColor(android.R.color.black));
        addView(textView);
    }

    /**
     * 创建响应式的下划线输入框
     */
    private EditText createEditText() {
        EditText editText = new EditText(getContext());
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // 输入框专用边距
        params.setMargins(0, 0, dpToPx(4), dpToPx(2));

        editText.setLayoutParams(params);
        editText.setBackgroundResource(R.drawable.underline_edittext);
        // Padding here is in raw pixels, not dp.
        editText.setPadding(1, 1, 1, 1);
        editText.setGravity(Gravity.CENTER);
        editText.setTextSize(textSizeSp);
        // Plain text input without the multi-line flag.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // 设置最小宽度
        editText.setMinWidth(dpToPx(editTextMinWidthDp));
        return editText;
    }

    /**
     * 获取当前行剩余可用宽度
     */
    private int getCurrentLineRemainingWidth() {
        int remainingWidth = 0;
        // Adds the measured width plus horizontal margins of every child added so far, as if all
        // of them lay end to end on one strip.
        int usedWidth = 0;
        // 更精确地计算已用宽度
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // 测量子view的实际宽度（包括边距）
            child.measure(
                    MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            // Measuring with AT_MOST maxWidth lets each child report its wrap-content width before
            // layout has run.
            int childWidth = child.getMeasuredWidth();
            int leftMargin = params.leftMargin;
            int rightMargin = params.rightMargin;

            usedWidth += childWidth + leftMargin + rightMargin;
        }
        // 计算当前行剩余宽度
        if (usedWidth <= maxWidth) {
            // Example with maxWidth 822: a used width of 300 leaves 522.
            remainingWidth = maxWidth - usedWidth;
        } else {
            // 已用宽度超过一行，按取余估算最后一行已占用的宽度
            int overflow = usedWidth % maxWidth;
            if (overflow != 0) {
                // 还有一点当前行的空间
                remainingWidth = maxWidth - overflow;
            } else {
                // 完全没有空间，新行从0开始
                remainingWidth = 0;
            }
        }
        return remainingWidth;
    }

    /**
     * 估算文本宽度
     */
    private int estimateTextWidth(String text) {
        return (int) textPaint.measureText(text);
    }

    /**
     * 获取用户填写的答案列表
     */
    public List<String> getUserAnswers() {
        List<String> userAnswers = new ArrayList<>();
        for (EditText editText : editTexts) {
            // One trimmed entry per blank in question order, with an empty string for a blank left
            // empty.
            userAnswers.add(editText.getText().toString().trim());
        }
        return userAnswers;
    }

    /**
     * 检查是否有未填写的填空
     */
    public boolean hasUnansweredBlanks() {
        // Returns false when there are no blanks at all.
        for (EditText editText : editTexts) {
            if (editText.getText().toString().trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 验证答案是否正确
     */
    public boolean validateAnswers() {
        // The sizes differ when the question had fewer "__" than there are answers, and that
        // always fails validation.
        if (editTexts.size() != answers.size()) {
            return false;
        }
        for (int i = 0; i < editTexts.size(); i++) {
            String userAnswer = editTexts.get(i).getText().toString().trim();
            // User input is trimmed but the stored answer is not, and the comparison is
            // case-sensitive. For example, " To " matches "To" but not "to".
            if (!userAnswer.equals(answers.get(i))) {
                return false;
            }
        }
        return true;
    }

    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 2dp at density 2.75 is 5.5,
        // which gives 6.
        return (int) (dp * density + 0.5f);
    }

    private int spToPx(float sp) {
        // scaledDensity includes the user's font-size setting, so the Paint follows the same
        // scaling as setTextSize in sp on the views.
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    /**
     * 设置文字大小
     */
    public void setTextSizeSp(int sizeSp) {
        this.textSizeSp = sizeSp;
        // Updates the Paint immediately, but existing TextViews and EditTexts keep their old size
        // until setQuestionContent rebuilds them.
        textPaint.setTextSize(spToPx(sizeSp));
    }

    /**
     * 设置输入框最小宽度
     */
    public void setEditTextMinWidthDp(int dp) {
        // Applies only to blanks created after this call.
        this.editTextMinWidthDp = dp;
    }

    /**
     * 设置输入框最大宽度
     */
    public void setEditTextMaxWidthDp(int dp) {
        this.editTextMaxWidthDp = dp;
    }
}
