/*
 * OkHttp interceptor that rebuilds each outgoing request with a Cookie header read from the stored
 * "cookiess" preference, then adds token and device headers when a user token is present. The
 * rebuilt request goes down the chain, so later interceptors and the server see these headers.
 */
package com.lanbevan.bj.http.network;

import android.text.TextUtils;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.utils.MediaStoreUuid;
import com.lanbevan.bj.utils.SharePreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * * 这里添加一些必要的信息 *
 */
public class CookieReadInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String cookie = SharePreferencesUtils.getString(LLApplication.mApp, "cookiess", "");
        // With the empty default, a Cookie header is still added, with an empty value, before any
        // cookie is stored.
        builder.addHeader("Cookie", cookie);
        // Skipped when UserData has no instance or its token is empty.
        if (UserData.getInst() != null && !TextUtils.isEmpty(UserData.getInst().token)) {
            builder.addHeader("APPToken", UserData.getInst().token);
            builder.addHeader("Authorization", "Bearer " + UserData.getInst().token);
            builder.addHeader("UUID", MediaStoreUuid.getId(LLApplication.mApp));
        }
        Request build = builder.build();
        return chain.proceed(build);
    }
}
