/*
 * Wraps only a list of SaleLllmData, so no total or page number is available here.
 */
package com.lanbevan.bj.data.user;

import java.util.ArrayList;

/**
 * 我的成交记录分页。
 */
public class PageSaleLllmList {
    // 我的成交列表分页，/app/partner/sale/my/deal/list 的返回。
    private ArrayList<SaleLllmData> list;

    public ArrayList<SaleLllmData> getList() {
        return list;
    }
}
