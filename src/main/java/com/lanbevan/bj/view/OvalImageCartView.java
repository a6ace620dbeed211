/*
 * Clips every draw to a rounded rectangle covering the whole view with an 8 dp corner radius, 16
 * px at density 2, rebuilt on each draw so size changes are picked up; the parent class then draws
 * the image inside it.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners, for goods pictures and banners.
 */
public class OvalImageCartView extends AppCompatImageView {

    private final Path clip = new Path();

    public OvalImageCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 8 * getResources().getDisplayMetrics().density;
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
