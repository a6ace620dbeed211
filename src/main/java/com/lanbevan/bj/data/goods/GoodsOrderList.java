/*
 * Holds one page of orders of any of the four kinds, each as an OrderShopData, with the overall
 * total and a last-page flag.
 */
package com.lanbevan.bj.data.goods;

import com.lanbevan.bj.data.order.OrderShopData;

import java.util.ArrayList;

/**
 * 订单分页(商城订单、实体订单、团购订单、手机订单)。
 */
public class GoodsOrderList {
    private int total;
    private ArrayList<OrderShopData> list;
    /**
     * This is a primitive boolean, so it reads false when never set.
     */
    private boolean lastPage;

    public int getTotal() {
        return total;
    }

    public ArrayList<OrderShopData> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
