/*
 * One page of GoodsAliData. list is null when the reply lacks it, and total with pageNum let a
 * caller page through the rest.
 */
package com.lanbevan.bj.data.goods;

import java.util.ArrayList;

/**
 * 1688 商品选品库分页(/app/my/shop/ocean)。
 */
public class GoodsAliPageList {
    private ArrayList<GoodsAliData> list;
    private int total;
    private int pageNum;

    public ArrayList<GoodsAliData> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }
}
