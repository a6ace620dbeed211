/*
 * Draws a wheel of strings with the chosen one centred and shifted by offsetY, and turns vertical
 * drags into changes of selected. onTouchEvent passes each move to moveBy, which keeps offsetY
 * within half a row by stepping selected. When the finger lifts, snap animates the offset back to
 * zero and reports the text. onDraw reads selected, offsetY and loop on every frame.
 */
package com.lanbevan.bj.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel column of CustomDatePicker (year, month, day, hour or minute). The chosen item sits
 * in the middle, larger and coloured; dragging up or down moves the choice, which snaps to an
 * item when the finger lifts and is then reported. With loop on, the list wraps around.
 */
public class DatePickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private static final int VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = 0xFFFA6400;
    private static final int NORMAL_COLOR = 0xFF999999;

    private final List<String> data = new ArrayList<>();
    private int selected;
    /**
     * Pixels the whole wheel is shifted from rest, positive meaning rows move down; moveBy keeps
     * it within half a row either way and snap returns it to 0.
     */
    private float offsetY;
    private float lastY;
    private boolean loop = true;
    private boolean canScroll = true;
    private onSelectListener listener;
    private ValueAnimator snapAnimator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    private final float minTextSize;
    private final float itemHeight;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text sizes use scaledDensity so they follow the user's font scale, while the row height
        // uses plain density: at density 2 a row is 80 px.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        maxTextSize = 18 * density;
        minTextSize = 13 * density;
        itemHeight = 40 * context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // The old index is kept if it still fits, else clamped to the last item; an empty list
        // gives min -1, lifted to 0, which is never read because onDraw and onTouchEvent check the
        // size first.
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        offsetY = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            offsetY = 0;
            invalidate();
        }
    }

    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }

    /** A column with a single possible value can be fixed. */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        int width = resolveSize((int) (maxTextSize * 3), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // half is 3, so seven rows from -3 to 3 are drawn: the five visible ones plus one past
        // each edge, so a row sliding in during a drag is already there.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (loop) {
                // Wraps both ways: with 12 items, selected 0 and i = -3, the index is (-3 + 12) %
                // 12 = 9.
                index = ((index % data.size()) + data.size()) % data.size();
            } else if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + offsetY;
            // Items shrink and fade away from the middle.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f)));
            paint.setTextSize(maxTextSize - (maxTextSize - minTextSize) * distance);
            paint.setColor(i == 0 && Math.abs(offsetY) < itemHeight / 2 ? SELECTED_COLOR : NORMAL_COLOR);
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent moves the baseline so the glyphs are centred
            // on y rather than sitting on it.
            canvas.drawText(data.get(index), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setColor(Color.LTGRAY);
        paint.setAlpha(255);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fixed column or one with fewer than two items leaves touches to View's default
        // handling, so it never drags or reports.
        if (!canScroll || data.size() < 2) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (snapAnimator != null) {
                    snapAnimator.cancel();
                }
                lastY = event.getY();
                // Keeps a scrolling parent from taking the vertical drag; returning true on down
                // is what brings this view the move and up events.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snap();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Dragging down shows earlier items; the choice changes each time half an item passes. */
    private void moveBy(float dy) {
        offsetY += dy;
        // Past half a row the choice steps one item back and a whole row comes off the offset, so
        // nothing jumps on screen: with 40 px rows, offset 25 becomes selected - 1 at offset -15.
        while (offsetY > itemHeight / 2) {
            // Without loop the first item can't go further back, so the offset stops at half a
            // row; the last item is held the same way below.
            if (!loop && selected == 0) {
                offsetY = Math.min(offsetY, itemHeight / 2);
                break;
            }
            selected = (selected - 1 + data.size()) % data.size();
            offsetY -= itemHeight;
        }
        while (offsetY < -itemHeight / 2) {
            if (!loop && selected == data.size() - 1) {
                offsetY = Math.max(offsetY, -itemHeight / 2);
                break;
            }
            selected = (selected + 1) % data.size();
            offsetY += itemHeight;
        }
    }

    private void snap() {
        snapAnimator = ValueAnimator.ofFloat(offsetY, 0f);
        snapAnimator.setDuration(150);
        snapAnimator.addUpdateListener(a -> {
            offsetY = (float) a.getAnimatedValue();
            invalidate();
        });
        snapAnimator.start();
        // The listener hears the new text at once, before the animation ends, since moveBy already
        // set selected.
        if (listener != null) {
            listener.onSelect(data.get(selected));
        }
    }
}
