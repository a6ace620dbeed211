/*
 * Builds styled text for TextViews by wrapping a string, or an existing builder, in color, size,
 * strikethrough or click spans. The spans cover either the whole text or located pieces of it. The
 * join helpers put a plain prefix in front of styled text, and formatColorString colors the values
 * substituted into a format string.
 */
package com.lanbevan.bj.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.lanbevan.bj.R;

public class SpannableUtils {
    private static final String TAG = "SpannableUtils";

    //1自定义颜色文案 demo：android.graphics.Color.parseColor("#333333")
    public static SpannableStringBuilder getColorText(String fullText, int color) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);
        // The span runs from 0 to the full length, so every character takes the color.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
        return spannableString;
    }

    public static SpannableStringBuilder getColorText(String fullText, int color, float size) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
        // RelativeSizeSpan multiplies the current text size, so a size of 1.5f draws the text at
        // 150 percent.
        spannableString.setSpan(new RelativeSizeSpan(size), 0, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // 设置文字为红色的方法
    public static SpannableStringBuilder getRedText(String fullText) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(), 0);
        return spannableString;
    }

    // 设置文字为主题色的方法
    public static SpannableStringBuilder getBgMainText(Context context, String fullText) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);
        // Context.getColor needs API level 23 or later.
        spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.bg_main)), 0, spannableString.length(), 0);
        return spannableString;
    }

    // 设置文字为删除样式的方法
    public static SpannableStringBuilder getStrikethroughText(String fullText) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);
        spannableString.setSpan(new StrikethroughSpan(), 0, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // 设置文字大小
    public static SpannableStringBuilder getRelativeSizeText(String text, float proportion) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // 按比例设置文字大小
        spannableString.setSpan(new RelativeSizeSpan(proportion), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Adds the span to the passed builder itself and returns that same object, so the caller's
     * builder is changed.
     */
    public static SpannableStringBuilder getRelativeSizeText(SpannableStringBuilder spannableString, float proportion) {
        // 按比例设置文字大小
        spannableString.setSpan(new RelativeSizeSpan(proportion), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableStringBuilder joinText(String prefixText, SpannableStringBuilder strikethroughText) {
        SpannableStringBuilder finalString = new SpannableStringBuilder(prefixText);
        // Appending a Spanned keeps its spans, so the styling survives in the joined result while
        // the prefix stays plain.
        finalString.append(strikethroughText);
        return finalString;
    }

    public static SpannableStringBuilder joinStrikethroughText(String prefixText, String strikethroughText) {
        // 添加删除线文字
        SpannableStringBuilder finalString = new SpannableStringBuilder(prefixText);
        finalString.append(getStrikethroughText(strikethroughText));
        return finalString;
    }

    //格式化多个颜色的字符串 %s是用来占位，占用多少个，你就传递多少个要变颜色的文字
    public static SpannableString formatColorString(int color, String formatString, String... args){
        // 使用String.format来替换字符串中的占位符 %s
        String formattedText = String.format(formatString, (Object[]) args);
        // 创建SpannableString以便编辑文本的样式
        SpannableString string = new SpannableString(formattedText);
        // 遍历每个需要着色的参数
        int startIndex = 0;
        for (String arg : args) {
            // Searching from the end of the previous match colors arguments in order: "共%s件，合计%s元"
            // with "3" and "25" becomes "共3件，合计25元", where "3" spans 1 to 2 and "25" spans 6 to 8.
            // The first match at or after startIndex can also be template text equal to the
            // argument.
            int start = formattedText.indexOf(arg, startIndex);
            if (start != -1) { // 如果找到了参数
                int end = start + arg.length();
                // 设置前景色
                string.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 更新搜索起始位置
                startIndex = end;
            } else {
                // A missing argument leaves startIndex where it was, so the next argument is
                // searched from the same place.
                LogUtils.e( "警告：未能找到参数 '" + arg + "' 在格式化字符串中的位置。");
            }
        }
        return string;
    }

    /**
     * 获取可点击样式文本
     * @param spannableString 文本对象
     * @param pointText 点击的文本
     * @param textColor 点击文本颜色
     * @return 设置了点击样式的文本对象
     */
    public static SpannableStringBuilder getClickableSpan(SpannableStringBuilder spannableString, String pointText, final int textColor, View.OnClickListener mOnClickListener) {
        // 检查可点击的文本片段是否存在于全文中
        int start = spannableString.toString().indexOf(pointText);
        // Computed before the check but only used when start is not -1.
        int end = start + pointText.length();

        if (start != -1) {
            //创建ClickableSpan实现点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // 不带下滑线
                    ds.setUnderlineText(false);
                    // Replaces the default link underline and color so the clickable part looks
                    // like plain colored text.
                    ds.setColor(textColor);
                }

                @Override
                public void onClick(View widget) {
                    //如果有点击事件的话执行
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(widget);
                    }
                }
            };
            // Clicks only reach onClick if the TextView showing this text has a movement method
            // such as LinkMovementMethod.
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Log或处理未找到的情况。
            LogUtils.e(TAG,"The clickable text '" + pointText + "' was not found in the full text.");
        }
        return spannableString;
    }

}
