/*
 * Holds shipment tracking as a list of OrderDeliveryItem steps, which is null when no list was
 * sent.
 */
package com.lanbevan.bj.data.order;

import java.util.ArrayList;

/**
 * 物流轨迹。
 */
public class OrderDeliveryData {
    private ArrayList<OrderDeliveryItem> logisticsSteps;

    public ArrayList<OrderDeliveryItem> getLogisticsSteps() {
        return logisticsSteps;
    }
}
