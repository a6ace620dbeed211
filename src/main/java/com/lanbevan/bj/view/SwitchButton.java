/*
 * Draws a fixed-size on/off switch as a rounded track with a circular thumb, and toggles it at the
 * end of each touch. init reads the sizes from dimension resources and onMeasure forces them.
 * onDraw paints from isChecked, and setChecked updates that state, redraws and notifies the
 * OnCheckedChangeListener.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbevan.bj.R;

public class SwitchButton extends View {

    private Paint paint;
    private RectF rectF;

    private int switchWidth;  // 固定的宽度
    private int switchHeight; // 固定的高度

    /**
     * Thumb radius and its gap from the end of the track, used together to place the thumb centre.
     */
    private int thumbRadius;
    private int thumbMargin;

    private int backgroundColorOn;
    private int backgroundColorOff;
    private int thumbColorOn;
    private int thumbColorOff;

    private boolean isChecked = false;

    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(@NonNull Context context) {
        this(context, null);
    }

    public SwitchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The dimensions are cast to int, dropping any fractional pixels.
     */
    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectF = new RectF();

        // 获取xml中定义的尺寸
        switchWidth = (int) getResources().getDimension(R.dimen.switch_width);
        switchHeight = (int) getResources().getDimension(R.dimen.switch_height);
        thumbRadius = (int) getResources().getDimension(R.dimen.thumb_radius);
        thumbMargin = (int) getResources().getDimension(R.dimen.thumb_margin);

        backgroundColorOn = Color.parseColor("#FF9800");  // 开关开启时背景色
        backgroundColorOff = Color.parseColor("#CCCCCC"); // 开关关闭时背景色
        thumbColorOn = Color.WHITE;                       // 开关开启时拇指颜色
        thumbColorOff = Color.WHITE;                      // 开关关闭时拇指颜色
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent constraints are ignored, so even a smaller parent spec gets the resource sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 固定开关的宽度和高度
        setMeasuredDimension(switchWidth, switchHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景
        paint.setColor(isChecked ? backgroundColorOn : backgroundColorOff);
        rectF.set(0, 0, switchWidth, switchHeight);
        // A corner radius of half the height makes both ends of the track semicircles.
        canvas.drawRoundRect(rectF, switchHeight / 2f, switchHeight / 2f, paint);
        // 绘制拇指
        int thumbX = isChecked ? switchWidth - thumbRadius - thumbMargin : thumbRadius + thumbMargin;
        // The thumb centre sits radius plus margin in from the left when off and from the right
        // when on. For example, width 100, radius 20 and margin 4 give x 24 off and 76 on, with y
        // at half the height.
        int thumbY = switchHeight / 2;

        paint.setColor(isChecked ? thumbColorOn : thumbColorOff);
        canvas.drawCircle(thumbX, thumbY, thumbRadius, paint);
    }

    /**
     * Setting the same state does nothing, so the listener hears only real changes; it is called
     * after invalidate with the new value.
     */
    public void setChecked(boolean checked) {
        if (isChecked != checked) {
            isChecked = checked;
            invalidate();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, isChecked);
            }
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                setChecked(!isChecked);
                performClick();
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
        }
        return false;
    }

    // 监听开关状态改变的接口
    public interface OnCheckedChangeListener {
        /**
         * Called from setChecked only when the state actually changes, whether by touch or from
         * code.
         */
        void onCheckedChanged(SwitchButton switchButton, boolean isChecked);
    }
}
