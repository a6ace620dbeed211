/*
 * total and pageNum are ints that default to 0 when not filled in, and list is null rather than
 * empty in that case, so callers must check it before looping.
 */
package com.lanbevan.bj.data.shop;

import java.util.ArrayList;

/**
 * 门店消息分页(/app/shop/message/list)。
 */
public class PageShopMessageList {
    private ArrayList<ShopMessageData> list;
    private int total;
    private int pageNum;

    public ArrayList<ShopMessageData> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }
}
