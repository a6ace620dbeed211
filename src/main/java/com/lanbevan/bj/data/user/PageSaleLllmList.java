package com.lanbevan.bj.data.user;

/**
 * 我的成交记录分页。
 */
public class PageSaleLllmList {
    // 我的成交列表分页，/app/partner/sale/my/deal/list 的返回；目前没有调用方读取字段。
}
