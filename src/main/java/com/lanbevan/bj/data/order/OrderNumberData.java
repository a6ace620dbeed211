/*
 * Holds three pending-order counters (to pay, to ship and to receive), each a primitive int that
 * reads 0 when absent.
 */
package com.lanbevan.bj.data.order;

/**
 * Order counts per state for the mine page badges.
 */
public class OrderNumberData {
    private int waitPay;
    private int waitDeliver;
    private int waitReceived;

    public int getWaitPay() {
        return waitPay;
    }

    public int getWaitDeliver() {
        return waitDeliver;
    }

    public int getWaitReceived() {
        return waitReceived;
    }
}
