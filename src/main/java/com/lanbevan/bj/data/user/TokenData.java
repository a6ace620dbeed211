package com.lanbevan.bj.data.user;

/**
 * 登录结果。
 */
public class TokenData {
    // 登录结果，/app/user/login 的返回；目前没有调用方读取字段。
}
