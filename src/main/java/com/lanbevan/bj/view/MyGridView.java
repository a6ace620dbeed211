/*
 * Lets a GridView sit inside a scrolling parent by measuring it tall enough for every row. It then
 * never scrolls itself, and the parent handles vertical scrolling.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A MeasureSpec stores its mode in the top two bits, so Integer.MAX_VALUE shifted right by two
     * is the largest size it can hold.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

//下面这行是实现重点，设置为显示全部内容，竖向的滚动控制交给父 ScrollView 控制
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
