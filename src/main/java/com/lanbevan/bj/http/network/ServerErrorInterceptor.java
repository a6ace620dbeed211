/*
 * Runs each OkHttp call on down the chain and turns an HTTP 502 reply into an IOException carrying
 * a fixed message. Callers then see a gateway failure as a failed request rather than as a
 * response. Every other status passes through unchanged.
 */
package com.lanbevan.bj.http.network;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ServerErrorInterceptor implements Interceptor {

    private static volatile long lastToastTime;

    private final Context context;
    private final String errorMessage;

    private static final long TOAST_DELAY = 3000;

    public ServerErrorInterceptor(Context context, String errorMessage) {
        // The application context outlives any Activity passed in, so holding it here does not
        // keep a screen alive.
        this.context = context.getApplicationContext();
        this.errorMessage = errorMessage;
    }

    public ServerErrorInterceptor(Context context) {
        this(context, "服务器升级中...");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        // Only 502 is caught here; other 5xx replies reach the caller as normal responses.
        switch (response.code()) {
            case 502:
                throw new HttpGatewayException(errorMessage);
            default:break;
        }

        return response;
    }

    public class HttpGatewayException extends IOException {
        public HttpGatewayException(String message) {
            super(message);
        }
    }

}
