package com.lanbevan.bj.data.user;

/**
 * 合伙人分页列表。
 */
public class PartnerList {
    // 合伙人列表分页，/app/admin/partner/list 的返回；目前没有调用方读取字段。
}
