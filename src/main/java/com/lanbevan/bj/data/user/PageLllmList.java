/*
 * One page of LllmData ledger entries with total and pageNum; both ints default to 0, and list to
 * null, when absent.
 */
package com.lanbevan.bj.data.user;

import java.util.ArrayList;

/**
 * 我的 LLLM 记录分页(/app/partner/my/lllm)。
 */
public class PageLllmList {
    private ArrayList<LllmData> list;
    private int total;
    private int pageNum;

    public ArrayList<LllmData> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }
}
