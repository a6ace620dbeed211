/*
 * Holds one page of group-buy applications as GoodsGroupData items, plus the total number across
 * all pages.
 */
package com.lanbevan.bj.data.goods;

import java.util.ArrayList;

/**
 * 团购申请分页(/app/shopping/group/apply/list)。
 */
public class PageGroupList {
    private int total;
    private ArrayList<GoodsGroupData> list;

    public int getTotal() {
        return total;
    }

    public ArrayList<GoodsGroupData> getList() {
        return list;
    }
}
