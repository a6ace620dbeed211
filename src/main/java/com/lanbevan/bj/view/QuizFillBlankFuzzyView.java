/*
 * Builds a fill-in-the-blank question as a wrapping flex row: each double underscore in the
 * question text becomes an EditText, matched by order to one entry of the answer list, and the
 * text around it becomes TextViews split by character to fit an estimated line width.
 * setQuestionContent rebuilds everything and must run before answers are read. getUserAnswers and
 * hasUnansweredBlanks read the inputs, and validateAnswers compares each input with its blank's
 * keywords, requiring each keyword as a case-insensitive substring, or an exact match when the
 * only keyword is all digits.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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
import java.util.Locale;

public class QuizFillBlankFuzzyView extends FlexboxLayout {
    
    private String questionText;
    private List<List<String>> answerKeywordsList; // 每个填空的关键词列表
    private List<EditText> editTexts = new ArrayList<>();
    private int textSizeSp = 14;
    private int editTextMinWidthDp = 40;
    private int editTextMaxWidthDp = 120;
    private Paint textPaint;
    /**
     * Width in pixels that text splitting treats as one full line; set once in init from the
     * screen width.
     */
    private int maxWidth; // 最大宽度
    
    public QuizFillBlankFuzzyView(Context context) {
        super(context);
        init();
    }
    
    public QuizFillBlankFuzzyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public QuizFillBlankFuzzyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init() {
        setFlexWrap(FlexWrap.WRAP);
        setJustifyContent(JustifyContent.FLEX_START);
        setAlignItems(AlignItems.BASELINE);
        
        // 初始化画笔用于测量文字
        textPaint = new Paint();
        textPaint.setTextSize(spToPx(textSizeSp));
        
        // 计算85%宽度
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int padding = dpToPx(32); // 左右padding
        // For example, a 1080 px wide screen at density 3 gives 1080 × 0.85 − 96 = 822 px.
        maxWidth = (int)(screenWidth * 0.85 - padding);
    }
    
    /**
     * 设置题目内容和答案关键词
     */
    public void setQuestionContent(String text, List<String> answerKeywords) {
        this.questionText = text;
        this.answerKeywordsList = parseAnswerKeywords(answerKeywords);
        
        // Old inputs and views are dropped first, so repeated calls do not append a second copy of
        // the question.
        editTexts.clear();
        removeAllViews();
        
        parseAndBuildView();
    }
    
    /**
     * 解析答案关键词（|分隔）
     */
    private List<List<String>> parseAnswerKeywords(List<String> answerKeywords) {
        // Each answer string yields one keyword list: " red | apple|" gives [red, apple] with
        // empty parts dropped, while "|" gives an empty list, which validateAnswers treats as
        // correct.
        List<List<String>> result = new ArrayList<>();
        for (String answer : answerKeywords) {
            List<String> keywords = new ArrayList<>();
            if (answer.contains("|")) {
                String[] split = answer.split("\\|");
                for (String s : split) {
                    String trimmed = s.trim();
                    if (!trimmed.isEmpty()) {
                        keywords.add(trimmed);
                    }
                }
            } else {
                keywords.add(answer.trim());
            }
            result.add(keywords);
        }
        return result;
    }
    
    /**
     * 解析题目并构建视图
     */
    private void parseAndBuildView() {
        if (questionText == null || questionText.isEmpty()) {
            return;
        }
        
        String remaining = questionText;
        int answerIndex = 0;
        
        // Stops when no double underscore is left or every answer has a blank; extra double
        // underscores then stay in the trailing text as literal characters, and extra answers make
        // validateAnswers return false.
        while (remaining.contains("__") && answerIndex < answerKeywordsList.size()) {
            int blankStart = remaining.indexOf("__");
            String beforeText = remaining.substring(0, blankStart);
            // Skips exactly two characters, so three underscores leave one underscore at the start
            // of the next text.
            remaining = remaining.substring(blankStart + 2);
            
            // 添加前面的文本，使用字符级别的分割
            if (!beforeText.isEmpty()) {
                addTextWithCharLevelSplit(beforeText);
            }
            
            // 创建并添加输入框
            EditText editText = createEditText();
            editTexts.add(editText);
            addView(editText);
            answerIndex++;
        }
        
        // 添加剩余文本
        if (!remaining.isEmpty()) {
            addTextWithCharLevelSplit(remaining);
        }
    }
    
    /**
     * 按字符级别智能分割文本，超出行时自动换行
     */
    private void addTextWithCharLevelSplit(String text) {
        // Greedy split: characters are collected while their summed Paint widths fit, and each
        // overflow flushes the chunk and starts a fresh full line. With 100 px left, an 822 px
        // line and 40 px characters, abcde becomes ab, then cde.
        int currentLineRemaining = getCurrentLineRemainingWidth();
        
        // 测量整段文本宽度
        int textWidth = estimateTextWidth(text);
        
        // 如果整段文本能放进剩余空间，直接放入
        if (textWidth <= currentLineRemaining) {
            addTextSegment(text);
            return;
        }
        
        // 否则按字符分割
        StringBuilder chunk = new StringBuilder();
        int chunkWidth = 0;
        
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String charStr = String.valueOf(c);
            int charWidth = estimateTextWidth(charStr);
            
            if (chunkWidth + charWidth <= currentLineRemaining) {
                // 当前字符能放进当前行
                chunk.append(c);
                chunkWidth += charWidth;
            } else {
                // 当前字符无法放进当前行，先输出已累积的chunk
                if (chunk.length() > 0) {
                    addTextSegment(chunk.toString());
                    chunk.setLength(0);
                }
                
                // 换行后，全宽度可用
                currentLineRemaining = maxWidth;
                chunk.append(c);
                chunkWidth = charWidth;
            }
        }
        
        // 处理最后的chunk
        if (chunk.length() > 0) {
            addTextSegment(chunk.toString());
        }
    }
    
    /**
     * 添加文本片段到视图
     */
    private void addTextSegment(String segment) {
        TextView textView = new TextView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        // These small right and bottom margins are counted by getCurrentLineRemainingWidth when
        // later text is placed.
        params.setMargins(0, 0, dpToPx(2), dpToPx(2));
        textView.setLayoutParams(params);
        textView.setText(segment);
        textView.setTextSize(textSizeSp);
        textView.setTextColor(getResources().getColor(android.R.color.black));
        addView(textView);
    }
    
    /**
     * 创建 EditText（输入框）
     */
    private EditText createEditText() {
        EditText editText = new EditText(getContext());
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 0, dpToPx(4), dpToPx(2));
        editText.setLayoutParams(params);
        editText.setBackgroundResource(R.drawable.underline_edittext);
        editText.setPadding(1,1,1,1);
        editText.setGravity(Gravity.CENTER);
        editText.setTextSize(textSizeSp);
        editText.setTextColor(getResources().getColor(android.R.color.black));
        editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        // Reads editTextMinWidthDp at creation, so a later setter call affects only blanks built
        // afterwards.
        editText.setMinWidth(dpToPx(editTextMinWidthDp));
        return editText;
    }
    
    /**
     * 获取当前行剩余宽度
     */
    private int getCurrentLineRemainingWidth() {
        // Models all children as one strip wrapped every maxWidth pixels: each child is measured
        // with at most maxWidth and summed with its side margins. With maxWidth 822, a sum of 1000
        // leaves 822 − 178 = 644, and an exact multiple such as 1644 leaves 0.
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            child.measure(
                    MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            usedWidth += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
        }
        
        if (usedWidth <= maxWidth) {
            return maxWidth - usedWidth;
        } else {
            int remainder = usedWidth % maxWidth;
            return remainder == 0 ? 0 : (maxWidth - remainder);
        }
    }
    
    /**
     * 估算文本宽度（使用 Paint 测量）
     */
    private int estimateTextWidth(String text) {
        // Uses the paint sized in init or setTextSizeSp and truncates to whole pixels.
        return (int) textPaint.measureText(text);
    }
    
    /**
     * 获取用户答案列表
     */
    public List<String> getUserAnswers() {
        // Returns one trimmed entry per blank, in the order the blanks appear in the question.
        List<String> answers = new ArrayList<>();
        for (EditText editText : editTexts) {
            answers.add(editText.getText().toString().trim());
        }
        return answers;
    }
    
    /**
     * 检查是否所有填空都已填写
     */
    public boolean hasUnansweredBlanks() {
        // Returns false when there are no blanks; input of only whitespace counts as unanswered.
        for (EditText editText : editTexts) {
            String answer = editText.getText().toString().trim();
            if (answer.isEmpty()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 验证用户答案是否正确（模糊匹配关键词，支持数字精确匹配）
     */
    public boolean validateAnswers() {
        // A blank count that differs from the answer count fails the whole check.
        if (editTexts.size() != answerKeywordsList.size()) {
            return false;
        }
        
        for (int i = 0; i < editTexts.size(); i++) {
            // Lower-cased with the device locale so the keyword comparison ignores case.
            String userAnswer = editTexts.get(i).getText().toString().trim().toLowerCase(Locale.getDefault());
            List<String> keywords = answerKeywordsList.get(i);
            
            // 没有关键词的填空视为正确
            if (keywords != null && keywords.size() > 0) {
                boolean matched = true;
                // A single all-digit keyword needs an exact match: keyword 12 accepts 12 but
                // rejects 123, which substring matching would accept.
                if (keywords.size() == 1 && TextUtils.isDigitsOnly(keywords.get(0))) {
                    // 完全匹配
                    matched = keywords.get(0).equals(userAnswer);
                } else {
                    // 模糊匹配，需包含所有关键词
                    for (String keyword : keywords) {
                        // Every keyword must appear somewhere in the answer: [red, apple] accepts
                        // "A red apple" but rejects "red".
                        if (!userAnswer.toLowerCase(Locale.getDefault()).contains(keyword.toLowerCase(Locale.getDefault()))) {
                            matched = false;
                            break;
                        }
                    }
                }
                // The first failing blank ends the check, and later blanks are not read.
                if (!matched) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 3 dp at density 1.5 is 4.5 +
     * 0.5 = 5 px.
     */
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
    
    /**
     * Same rounding as dpToPx but with scaledDensity, which follows the user's font size setting.
     */
    private int spToPx(float sp) {
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }
    
    /**
     * 设置文字大小
     */
    public void setTextSizeSp(int sizeSp) {
        // Updates both the size given to new views and the measuring paint; views already built
        // keep their size, so call this before setQuestionContent.
        this.textSizeSp = sizeSp;
        textPaint.setTextSize(spToPx(sizeSp));
    }
    
    /**
     * 设置 EditText 最小宽度
     */
    public void setEditTextMinWidthDp(int minWidthDp) {
        this.editTextMinWidthDp = minWidthDp;
    }
    
    /**
     * 设置 EditText 最大宽度
     */
    public void setEditTextMaxWidthDp(int maxWidthDp) {
        this.editTextMaxWidthDp = maxWidthDp;
    }
}
