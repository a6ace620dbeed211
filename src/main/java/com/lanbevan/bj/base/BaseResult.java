/*
 * Plain holder of one reply, where T is the payload type each request declares. A field the reply
 * body lacks stays null.
 */
package com.lanbevan.bj.base;

/**
 * The envelope of every server reply: code "200" is success (see ResultCodeUtils), msg the
 * server's message, data the payload.
 */
public class BaseResult<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
