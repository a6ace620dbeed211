/*
 * Forwards a message to Android's error log under a tag, and drops it unless HttpRequest.isDebug
 * is set at the moment of the call.
 */
package com.lanbevan.bj.utils;

import android.util.Log;

import com.lanbevan.bj.http.HttpRequest;

/**
 * Error-level log lines, written only in debug builds (HttpRequest.isDebug).
 */
public class LogUtils {

    public static void e(String msg) {
        e("LogUtils", msg);
    }

    public static void e(String tag, String msg) {
        if (HttpRequest.isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
