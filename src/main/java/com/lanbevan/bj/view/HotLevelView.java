/*
 * Draws a horizontal heat scale of five equal-width colour bands with grey threshold labels
 * beneath, and above the bar a marker line and a two-line caption for the current score, coloured
 * like the band the score falls in. setCurrentScore stores the value and asks for a redraw. onDraw
 * maps the score piecewise-linearly onto the bands using the 60/90/120/200 cut points, which
 * getColorForScore and getColorNameForScore repeat, so all three must change together. onMeasure
 * caps the height at 70dp unless the parent fixes it exactly.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lanbevan.bj.R;

public class HotLevelView extends View {
    // 中文注释：自定义热度显示控件，颜色分段与指定热度区间一致，当前热度提示线置于所属颜色正上方，文字为彩色或灰色
    // 颜色分段：紫色、蓝色、白色、橙色、红色
    private static final int[] COLORS = {
        Color.parseColor("#9900d4"), // 紫色
        Color.parseColor("#012cd5"), // 蓝色
        Color.parseColor("#FFFFFF"), // 白色
        Color.parseColor("#fd5800"), // 橙色
        Color.parseColor("#e70100")  // 红色
    };
    // 灰色用于刻度文字
    private int grayColor = Color.parseColor("#ff333333");
    // 颜色区间阈值
    private static final int[] THRESHOLDS = {60, 90, 120, 200};
    // 当前热度值
    private double currentScore = 0;
    // 画笔
    private Paint paint;
    private Paint textPaint;
    private Paint linePaint;

    /**
     * Thickness of each band in pixels. It also sets the marker length (1.5 times this), and so
     * how far above the bar the caption sits. When attributes are supplied it is replaced by the
     * styled value, which falls back to 5 rather than this 16 when the attribute is absent.
     */
    private float segmentHeight = 16f; // 彩色分段高度

    public HotLevelView(Context context) {
        super(context);
        init();
    }

    public HotLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HotLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    // 中文注释：初始化画笔与属性
    private void init() {
        // The one-argument constructor has no attributes, so passing nulls skips the
        // styled-attribute read and segmentHeight keeps its field default of 16.
        init(null, null);
    }

    private void init(Context context, AttributeSet attrs) {
        if (context != null && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HotLevelView);
            // Index 0 is the first attribute of the HotLevelView styleable; recycle must follow so
            // the TypedArray goes back to the pool.
            segmentHeight = a.getDimension(0, 5);
            a.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        float density = getResources().getDisplayMetrics().density;
        float textSize = 11;
        // On screens denser than 2 the label text drops from 11 to 9 per density unit: density 3
        // gives 27px, density 2 gives 22px.
        if (density > 2) {
            textSize = 9;
        }
        textPaint.setTextSize(textSize * density);
        textPaint.setColor(grayColor);
        // 中文注释：文字上方间距统一变量
        unifiedSpacing = 5 * density;
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(density);
        linePaint.setColor(Color.RED);
    }

    // 自定义最高高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // For example, density 3 gives a 210px cap. Width is taken from the spec size in every
        // mode, so the view fills whatever width it is offered.
        int maxHeight = (int)(getResources().getDisplayMetrics().density * 70); // 最高高度设为70dp
        int width = widthSize;
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(maxHeight, heightSize);
        } else {
            height = maxHeight;
        }
        setMeasuredDimension(width, height);
    }

    @android.annotation.SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer division: a 503px view gives 100px bands and leaves a 3px unfilled strip on the
        // right.
        int colorWidth = width / 5;

        // 中文注释：绘制彩色分段
        for (int i = 0; i < 5; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawRect(i * colorWidth, height / 2 - segmentHeight / 2, (i + 1) * colorWidth, height / 2 + segmentHeight / 2, paint);
        }

        // 中文注释：绘制分隔点下方的标签（60、90、120、200），留出间距，防止重叠
        float textPadding = 12 * getResources().getDisplayMetrics().density;
        float textBaseline = height / 2 + textPadding;
        textPaint.setColor(grayColor); // 刻度文字统一灰色
        int[] grayLabels = {60, 90, 120, 200};
        for (int i = 0; i < 4; i++) {
            // Each label starts 10px left of its band boundary rather than being centred on it.
            int x = (i + 1) * colorWidth - 10; // 让文字更靠近分隔点
            canvas.drawText(String.valueOf(grayLabels[i]), x, textBaseline, textPaint);
        }
        // 0左对齐
        canvas.drawText("0", 0, textBaseline, textPaint);
        // 无穷大符号（∞）右侧
        float originalTextSize = textPaint.getTextSize();
        // The infinity sign is measured at 1.5 times the label size so its right edge sits 5px
        // inside the view. The size is then restored so the caption drawn later is not enlarged.
        float infinityFontSize = originalTextSize * 1.5f;
        textPaint.setTextSize(infinityFontSize);
        Rect infRect = new Rect();
        textPaint.getTextBounds("∞", 0, 1, infRect);
        float infWidth = infRect.width();
        canvas.drawText("∞", width - infWidth - 5, textBaseline, textPaint);
        textPaint.setTextSize(originalTextSize);

        // 中文注释：当前热度提示线及标签
        if (currentScore >= 0) {
            // 计算当前热度在总宽度上的位置
            int pos = 0;
            // 颜色区间分段
            if (currentScore < 60) {
                // Each band maps its score range linearly onto colorWidth. With colorWidth 100, a
                // score of 75 falls in the second band and gives 100 + (15/30)*100 = 150. A
                // negative score skips the marker and caption entirely.
                pos = (int) ((currentScore / 60) * colorWidth);
            } else if (currentScore < 90) {
                pos = colorWidth + (int) (((currentScore - 60) / (90 - 60)) * colorWidth);
            } else if (currentScore < 120) {
                pos = 2 * colorWidth + (int) (((currentScore - 90) / (120 - 90)) * colorWidth);
            } else if (currentScore < 200) {
                pos = 3 * colorWidth + (int) (((currentScore - 120) / (200 - 120)) * colorWidth);
            } else {
                // 大于等于200，位于最后一段，超出100及以上时在最右侧
                float overScore = (float)(currentScore - 200);
                // Scores at or above 200 move across the last band over the next 100 points and
                // then stop. A score of 250 gives 400 + 50 = 450, and any score of 300 or more
                // pins at 500.
                float rightPart = Math.min(1.0f, overScore / 100.0f);
                pos = 4 * colorWidth + (int) (rightPart * colorWidth);
            }
            // 当前热度所属颜色
            int colorIdx = 0;
            if (currentScore < 60) colorIdx = 0;
            else if (currentScore < 90) colorIdx = 1;
            else if (currentScore < 120) colorIdx = 2;
            else if (currentScore < 200) colorIdx = 3;
            else colorIdx = 4;
            // For scores from 90 up to 120 the band is white, so the marker and caption switch to
            // the grey label colour instead.
            if (COLORS[colorIdx] == Color.parseColor("#FFFFFF")) {
                linePaint.setColor(grayColor);
            } else {
                linePaint.setColor(COLORS[colorIdx]);
            }
            // 中文注释：提示线位于分段上方的细线
            canvas.drawLine(pos, height / 2 - segmentHeight / 2, pos, height / 2 - segmentHeight / 2 - segmentHeight * 1.5f, linePaint);
            // 当前热度文字颜色：白色时用灰色，其他用彩色
            if (COLORS[colorIdx] == Color.parseColor("#FFFFFF")) {
                textPaint.setColor(grayColor);
            } else {
                textPaint.setColor(COLORS[colorIdx]);
            }
            // Two decimal places, formatted with the default locale, so the decimal separator can
            // differ between devices.
            String scoreStr = String.format("%.2f", currentScore);
            Rect r1 = new Rect();
            textPaint.getTextBounds("当前热度", 0, 4, r1);
            float w1 = r1.width();
            textPaint.getTextBounds(scoreStr, 0, scoreStr.length(), r1);
            float w2 = r1.width();
            // 中文注释：防止文字超出控件左右边界
            float paddingThird = getResources().getDisplayMetrics().density;
            // One caption line height (font bottom minus top) plus the 5dp gap. textY subtracts
            // this from the marker's top so both caption lines end above the marker.
            float textBlock = unifiedSpacing + (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top);
            // The caption block is as wide as its wider line and is centred on the marker. It is
            // then clamped, right edge first and left edge second, so when the block is wider than
            // the view the left clamp wins and it starts at 0.
            float textLeft = pos - Math.max(w1, w2) / 2;
            float textY = height / 2 - segmentHeight / 2 - segmentHeight * 1.5f - textBlock;
            float maxW = Math.max(w1, w2);
            if (textLeft + maxW > width) textLeft = width - maxW;
            if (textLeft < 0) textLeft = 0;
            // Each line is centred within the block, and the score line is drawn one line height
            // below the label.
            canvas.drawText("当前热度", textLeft + (maxW - w1) / 2, textY, textPaint);
            canvas.drawText(scoreStr, textLeft + (maxW - w2) / 2, textY + (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top), textPaint);
        }
    }

    // 中文注释：设置当前热度并刷新
    public void setCurrentScore(double score) {
        this.currentScore = score;
        // invalidate schedules onDraw and is meant to be called on the UI thread.
        invalidate();
    }

    // 中文注释：获取指定热度的颜色（用于其他地方提取颜色）
    public static int getColorForScore(double score) {
        // Uses the same cut points as onDraw's colorIdx: 59.99 returns purple (index 0), 60
        // returns blue, and 200 or more returns red.
        if (score < 60) return COLORS[0];
        if (score < 90) return COLORS[1];
        if (score < 120) return COLORS[2];
        if (score < 200) return COLORS[3];
        return COLORS[4];
    }

    // 中文注释：获取指定热度的颜色名称（用于其他地方提取名称）
    public static String getColorNameForScore(double score) {
        if (score < 60) return "紫色";
        if (score < 90) return "蓝色";
        if (score < 120) return "白色";
        if (score < 200) return "橙色";
        return "红色";
    }

    private float unifiedSpacing;
}
