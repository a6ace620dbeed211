package com.lanbevan.bj.data.user;

/**
 * 版本信息。
 */
public class UpdateVersionData {
    // 版本信息，/app/sys/version 的返回；目前没有调用方读取字段。
}
