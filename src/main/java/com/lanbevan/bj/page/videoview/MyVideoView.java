/*
 * `VideoView` that takes all the space its parent's measure specs allow, instead of sizing itself
 * to the video.
 */
package com.lanbevan.bj.page.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, `getDefaultSize` returns the spec size for `EXACTLY` and `AT_MOST`,
        // and 0 when the spec is `UNSPECIFIED`.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
