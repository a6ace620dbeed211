/*
 * A GridView that measures to the full height of all its rows instead of scrolling within a
 * bounded height, so it can sit inside a scrolling parent.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class StretchyGridView extends GridView {

    public StretchyGridView(Context context) {
        super(context);
    }

    public StretchyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 (536870911) is the largest size that fits the measure spec's size
        // bits. With AT_MOST, the grid takes as much height as its content needs.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }

}
