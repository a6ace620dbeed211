/*
 * Request body that carries only a waybill number; it has a setter but no getter.
 */
package com.lanbevan.bj.data.order;

/**
 * 取消运单的请求体。
 */
public class OrderPostCancelData {
    private String waybill;

    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }
}
