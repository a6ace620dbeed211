/*
 * Turns a failed call's Throwable into an ErrorResult parsed with Gson from the HTTP error body,
 * and exposes its message and code to callers. Anything other than a retrofit HttpException, or a
 * body that cannot be read or parsed, makes handle return null, which the two helpers map to an
 * empty message and the code "0000".
 */
package com.lanbevan.bj.http.network;

import com.google.gson.Gson;

import retrofit2.HttpException;

/**
 * * 通用错误处理 * 根据项目中的实际情况进行处理
 */
public class ErrorHandler {
    private static String data = "{\"Success\": false,\"StatusCode\": 500,\"Message\": \"处理失败\", \"ErrorMessage\": \"网络请求错误\",\"ErrorCode\": \"404\" }";

    public static ErrorResult handle(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String message;
            try {
                message = httpException.response().errorBody().string();
                if (!isJSONValid(message)) {
                    return new Gson().fromJson(data, ErrorResult.class);
                }
                return new Gson().fromJson(message, ErrorResult.class);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        } else {
            e.printStackTrace();

        }
        return null;
    }

    public static String errorMessage(Throwable e) {
        ErrorResult errorResult = handle(e);
        return errorResult != null ? errorResult.getMsg() : "";
    }

    public static String errorCode(Throwable e) {
        ErrorResult errorResult = handle(e);
        // Example: an IOException makes handle return null, so this returns "0000".
        return (errorResult == null ||errorResult.getCode().equals("0000") ) ? "0000" : errorResult.getCode();
    }

    public static final boolean isJSONValid(String test) {
        return true;
    }
}
