/*
 * Holds an error reply's code and message; with no setters, only JSON parsing fills them.
 */
package com.lanbevan.bj.http.network;

/**
 * The body of a failed HTTP reply, read by ErrorHandler.
 */
public class ErrorResult {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
