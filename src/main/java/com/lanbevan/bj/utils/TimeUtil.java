/*
 * Formats time values for display: a second count becomes mm:ss, and the leading date part is cut
 * out of a timestamp string. All methods are static and need no set-up.
 */
package com.lanbevan.bj.utils;

import android.text.TextUtils;

public class TimeUtil {

    /**
     * 秒转换为00:00
     */
    public static String timeToStr(int second) {

        // Minutes never roll over into hours, so 125 gives "02:05" and 3600 gives "60:00".
        if (second < 0) {
            return "00:00";
        }
        if (second < 10) {
            return "00:0" + second;
        }
        if (second < 60) {
            return "00:" + second;
        }

        long minute = second / 60;
        long s = second % 60;
        String minuteStr = minute < 10 ? ("0" + minute) : (minute + "");
        String secondStr = s < 10 ? ("0" + s) : (s + "");
        return minuteStr + ":" + secondStr;
    }

    public static String getTimeToDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Keeps the first ten characters, which turns a "yyyy-MM-dd HH:mm:ss" string into its
        // "yyyy-MM-dd" part. Shorter strings pass through unchanged.
        if (time.length() >= 10) {
            time = time.substring(0, 10);
        }
        return time;
    }

    public static String getTimeToMMDD(String time) {
        LogUtils.e("devlog", time);
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Drops the first five characters and turns every '-' into '.', so "yyyy-MM-dd HH:mm"
        // becomes "MM.dd HH:mm" and keeps any time part.
        if (time.length() >= 10) {
            time = time.substring(5).replace("-", ".");
        }
        return time;
    }
}
