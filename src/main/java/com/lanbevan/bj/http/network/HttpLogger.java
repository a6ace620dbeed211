/*
 * Passes each message from OkHttp's logging interceptor straight to Android's debug log, one call
 * per message.
 */
package com.lanbevan.bj.http.network;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes the HTTP log lines to logcat under the tag "HttpLog".
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.d("HttpLog", message);
    }
}
