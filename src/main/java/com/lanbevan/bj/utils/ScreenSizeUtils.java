/*
 * Reads display metrics from a context: the current screen width in pixels, and a dp-to-pixel
 * conversion by the screen density.
 */
package com.lanbevan.bj.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, and dp to px.
 */
public class ScreenSizeUtils {

    private final int screenWidth;

    private ScreenSizeUtils(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    /** Read afresh each time, so a rotation or another window is taken into account. */
    public static ScreenSizeUtils getInstance(Context context) {
        return new ScreenSizeUtils(context);
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. At density
        // 3.0, 10.5 dp is 31.5, plus 0.5, giving 32.
        return (int) (dpValue * scale + 0.5f);
    }
}
