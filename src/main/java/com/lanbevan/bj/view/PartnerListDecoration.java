/*
 * Pins a header view above a RecyclerView: it measures the header once, reserves that height above
 * every item after the first, paints a filled band behind the first visible child, and draws the
 * header over the list at the top.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PartnerListDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private View headerView;
    private int headerHeight;
    private Paint paint;

    public PartnerListDecoration(Context context, View headerView) {
        this.context = context;
        this.headerView = headerView;
        // Measures with unspecified specs of size 0 so the header reports its natural height; that
        // height stays fixed from here on.
        this.headerView.measure(0,0);
        this.headerHeight = headerView.getMeasuredHeight();

        paint = new Paint();
        paint.setColor(0xfff5f5f5);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        View child = parent.getChildAt(0);
        if (null != child) {
            int top = child.getTop() - headerHeight;
            c.drawRect(0, top, parent.getWidth(), top + headerHeight, paint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int top = headerHeight;
        int p10 = 0;
        View child = parent.getChildAt(0);
        if (null != child) {
            int childBottom = child.getTop();
            // When the first visible child's top is above headerHeight, the band starts at that
            // top: with headerHeight 50 and a top of 30, the header is drawn from y 30 and clipped
            // at 50.
            if (childBottom < headerHeight) {
                p10 = childBottom;
                top = headerHeight;
            } else {
                p10 = 0;
                top = headerHeight;
            }

        }
        c.drawRect(0, p10, parent.getWidth(), top, paint);
        c.save();
        c.clipRect(0, p10, parent.getWidth(), top);
        c.translate(0, p10);
        headerView.draw(c);
        c.restore();

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = headerHeight;
        }
    }
}
