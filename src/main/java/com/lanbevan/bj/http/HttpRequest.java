/*
 * Holds a reassignable base server URL and constant version, check and debug flags.
 */
package com.lanbevan.bj.http;

public class HttpRequest {

    public static String URL = "https://server.example";

    public final static int version = 360;
    public final static boolean isCheck = true;
    public final static boolean isDebug = true;
}
