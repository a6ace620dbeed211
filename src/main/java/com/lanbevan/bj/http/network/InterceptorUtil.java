/*
 * Builds an OkHttp logging interceptor that passes full request and response logs, bodies
 * included, to HttpLogger.
 */
package com.lanbevan.bj.http.network;

import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtil {

    /**
     * 创建Log拦截器实例
     */
    public static HttpLoggingInterceptor LogInterceptor() {
        return new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY);

    }



}
