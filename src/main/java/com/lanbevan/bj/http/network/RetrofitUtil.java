/*
 * Keeps one cached API client and rebuilds it only when the server address differs from the one it
 * was built with. initRetrofit is synchronized, so two threads can't build at once or see a
 * half-set pair of address and client. Callers fetch the client from it on each request, so a
 * later address change reaches them.
 */
package com.lanbevan.bj.http.network;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.http.HttpRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the AllApi client on the server address HttpRequest.URL, through the app's
 * interceptors: headers and token, 502 as an error, and the log. The client is built anew when
 * the address changes.
 */
public class RetrofitUtil {

    private static final RetrofitUtil INSTANCE = new RetrofitUtil();
    private AllApi allApi;
    private String baseUrl;

    public static RetrofitUtil getInstance() {
        return INSTANCE;
    }

    public synchronized AllApi initRetrofit() {
        // A null client means the first call; a different address means HttpRequest.URL has
        // changed since the last build, so the old client is replaced.
        if (allApi == null || !HttpRequest.URL.equals(baseUrl)) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new CookieReadInterceptor())
                    .addInterceptor(new ServerErrorInterceptor(LLApplication.mApp));
            if (HttpRequest.isDebug) {
                client.addInterceptor(InterceptorUtil.LogInterceptor());
            }
            // Recorded before building, so the next call compares against the address this client
            // uses.
            baseUrl = HttpRequest.URL;
            allApi = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(AllApi.class);
        }
        return allApi;
    }
}
