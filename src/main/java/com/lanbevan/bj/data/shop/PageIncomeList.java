/*
 * One page of income records with a total count and a page number; list stays null, not empty,
 * when never filled in, so check it before iterating.
 */
package com.lanbevan.bj.data.shop;

import java.util.ArrayList;

/**
 * 门店 / 实体店流水分页。
 */
public class PageIncomeList {
    private ArrayList<IncomeData> list;
    private int total;
    private int pageNum;

    public ArrayList<IncomeData> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }
}
