/*
 * Summarizes gift claims: how many gifts exist, how many were received, and the recipients as
 * OrderGiftData. Both counts default to 0.
 */
package com.lanbevan.bj.data.order;

import java.util.ArrayList;

/**
 * 礼品领取详情(/app/shopping/order/gift/receive/detail)。
 */
public class OrderGiftDetail {
    private int giftNum;
    private int receiveNum;
    private ArrayList<OrderGiftData> giftList;

    public int getGiftNum() {
        return giftNum;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public ArrayList<OrderGiftData> getGiftList() {
        return giftList;
    }
}
