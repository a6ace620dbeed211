/*
 * A page of wallet log entries; lastPage defaults to false and list to null when absent.
 */
package com.lanbevan.bj.data.task;

import java.util.ArrayList;

/**
 * 钱包余额日志分页(/app/wallet/list)。
 */
public class PayPageList {
    private boolean lastPage;
    private ArrayList<PayItem> list;

    public boolean isLastPage() {
        return lastPage;
    }

    public ArrayList<PayItem> getList() {
        return list;
    }
}
