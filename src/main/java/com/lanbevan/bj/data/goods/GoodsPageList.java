/*
 * Holds one page of GoodsData items, the overall item count, and the number of the page returned.
 */
package com.lanbevan.bj.data.goods;

import java.util.ArrayList;

/**
 * 商品分页列表。
 */
public class GoodsPageList {
    private int total;
    private ArrayList<GoodsData> list;
    /**
     * This defaults to 0 when it is not set.
     */
    private int pageNum;

    public int getTotal() {
        return total;
    }

    public ArrayList<GoodsData> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }
}
