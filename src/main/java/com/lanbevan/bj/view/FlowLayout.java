/*
 * Places children left to right and wraps to a new row when the next child would run past the
 * available width. onMeasure and onLayout walk the children in the same order with the same
 * wrapping rule and both skip GONE children, so the rows found while measuring match the positions
 * used in layout. The LayoutParams overrides make sure every child carries MarginLayoutParams,
 * which both passes cast to.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父控件传进来的宽度和高度以及对应的测量模式
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthModule = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightSize = MeasureSpec.getMode(heightMeasureSpec);

        // left is the x offset within the current row, top is the y of that row, and lineHeight is
        // the tallest child seen so far in the row.
        int childCount = getChildCount();
        int lineHeight = 0;
        int left = 0;
        int top = 0;

        int flowLayoutHeight = 0; //流式布局的高
        int flowLayoutWidth = 0;  //流式布局的宽

        for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            childView.measure(widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            // The row height comes from this first measurement, plus the margins and a fixed 4
            // pixels.
            int childHeight = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin + 4;
            // The width is read after this second measurement, which takes the margins off the
            // parent spec.
            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int chidwidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            // Example with selfWidth 300 and three children, each 120 wide and 40 tall including
            // margins: the first two end at 120 and 240, and the third would reach 360, so it
            // starts a new row at top 44 and left 0. The measured height is then 88 and the width
            // 240.
            if (chidwidth + left > selfWidth) {
                //计算下一行
                top += lineHeight;
                lineHeight = 0;
                left = 0;
            }
            int bottom = childHeight + top;
            int right = chidwidth + left;
            lineHeight = Math.max(lineHeight, childHeight);
            flowLayoutWidth = Math.max(flowLayoutWidth, right);
            flowLayoutHeight = Math.max(flowLayoutHeight, bottom);
            left += chidwidth;
        }

        //如果当前布局宽为warp的时候,就获取布局宽度的最大值
        if (widthModule == MeasureSpec.EXACTLY) {
            selfWidth = selfWidth;
        } else {
            selfWidth = flowLayoutWidth;
        }

        //如果当前的高度为wrap_content 的时候
        if (heightSize == MeasureSpec.EXACTLY) {
            selfHeight = selfHeight;
        } else {
            selfHeight = flowLayoutHeight;
        }
        //设置本布局的宽度和高度
        setMeasuredDimension(selfWidth, selfHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //获取父布局的宽度,用于判断传进来的对象的占用的宽度,进行换行处理
        int width = getWidth();
        //当前行中下一个控件的放置位置
        int left = 0;
        int top = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            //此时的控件所占用的宽度,并加上控件的左右边距
            int childWidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            //此时的控件所占用的高度,并加上控件的间距
            int childheight = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            //如果控件的当前位置+所占用的宽度大于要显示的宽度
            if (left + childWidth > width) {
                //改变换行数据
                top += lineHeight;
                // A child wider than the whole row still gets a row of its own and is placed at
                // left 0.
                left = lineHeight = 0;
            }
            //记录当前行的最大高度
            lineHeight = Math.max(childheight, lineHeight);
            //获取当前控件可显示的宽度与高度
            int l1 = left + layoutParams.leftMargin;
            int t1 = top + layoutParams.topMargin;
            int r1 = l1 + childView.getMeasuredWidth();
            int b1 = t1 + childView.getMeasuredHeight();
            //让控件显示在要展示的位置上
            childView.layout(l1, t1, r1, b1);
            //记录当前位置
            left += childWidth;
        }

    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false here makes ViewGroup convert other params through
     * generateLayoutParams(LayoutParams) when a child is added, which keeps the casts in onMeasure
     * and onLayout valid.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
