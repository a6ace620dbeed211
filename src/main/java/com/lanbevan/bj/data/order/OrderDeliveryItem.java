/*
 * Describes one tracking step: its accept time, as a raw string, and its remark text.
 */
package com.lanbevan.bj.data.order;

/**
 * 物流轨迹里的一步。
 */
public class OrderDeliveryItem {
    private String acceptTime;
    private String remark;

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getRemark() {
        return remark;
    }
}
