/*
 * Wraps one page of StockDetail rows. It carries only the list, with no total or page flag.
 */
package com.lanbevan.bj.data.goods;

import com.lanbevan.bj.data.user.StockDetail;

import java.util.ArrayList;

/**
 * 股东明细分页(/app/stock/holder/detail/list)。
 */
public class StockDetailList {
    private ArrayList<StockDetail> list;

    public ArrayList<StockDetail> getList() {
        return list;
    }
}
