/*
 * Holds one page of phone orders, each an OrderMobileData, with the total count. Unlike
 * GoodsOrderList, it has no last-page flag.
 */
package com.lanbevan.bj.data.goods;

import com.lanbevan.bj.data.order.OrderMobileData;

import java.util.ArrayList;

/**
 * 手机订单分页(/app/admin/vxv/order/list)。
 */
public class MobileOrderList {
    private int total;
    private ArrayList<OrderMobileData> list;

    public int getTotal() {
        return total;
    }

    public ArrayList<OrderMobileData> getList() {
        return list;
    }
}
