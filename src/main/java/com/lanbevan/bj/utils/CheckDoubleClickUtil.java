/*
 * Reports whether a call comes within 500 ms of the previous call from the same source line, so a
 * handler can ignore a repeated tap.
 */
package com.lanbevan.bj.utils;

import java.util.HashMap;
import java.util.Map;

public class CheckDoubleClickUtil {
    /**
     * Keys are the caller's file name plus line number and values are the last call time in ms;
     * the whole map is cleared once it holds more than 1000 entries.
     */
    private static Map<String, Long> mRecorder = new HashMap<>();

    /**
     * 判断是否是快速双击
     */
    public static boolean isFastDoubleClick() {
        if (mRecorder.size() > 1000) {
            mRecorder.clear();
        }

        // Index 1 of a new stack trace is the method that called isFastDoubleClick, so each call
        // site gets its own timer.
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        String className = stackTraceElement.getFileName();
        int lineNumber = stackTraceElement.getLineNumber();
        className = className + lineNumber;
        Long lastClickTime = mRecorder.get(className);
        Long currentClickTime = System.currentTimeMillis();
        mRecorder.put(className, currentClickTime);
        // On a first call the last time is null, so cha is the whole current time and the method
        // returns false; a repeat 300 ms later gives cha 300 and returns true, and because the
        // time is stored on every call, taps spaced 400 ms apart keep returning true.
        long cha = currentClickTime - (lastClickTime == null ? 0 : lastClickTime);
        if (0 < cha && cha < 500) {
            // 小于500ms则认为是双击
            return true;
        }

        return false;
    }
}
