/*
 * Shares one Gson instance, created once when the class loads, for all JSON conversion.
 */
package com.lanbevan.bj.http.network;

import com.google.gson.Gson;

/**
 * The one Gson of the app, for the server's JSON and the stored user.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
