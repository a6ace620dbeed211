/*
 * Holds an immutable code and an optional payload; the single-argument constructor leaves data
 * null for events that carry only a code.
 */
package com.lanbevan.bj.utils;

/**
 * An event posted on RxBusUtil: a code (10000 exit, 10009 refresh, ...) and optional data.
 */
public class Event<T> {
    private int code;
    private T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
