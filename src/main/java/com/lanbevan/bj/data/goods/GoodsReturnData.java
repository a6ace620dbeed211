/*
 * Serves both directions of a return or after-sale case. The setters fill what an application
 * sends. The getter-only fields (status, refund id, shop address, pickup and courier details) are
 * only ever read. Because one type covers both directions, a request object still holds the
 * reply-only fields at their defaults, null or 0.
 */
package com.lanbevan.bj.data.goods;

/**
 * 退货 / 售后：既是 /app/goods/return/detail 的返回，也是申请售后的请求体。
 */
public class GoodsReturnData {
    /**
     * This is a primitive long, so an order id that was never set is 0 rather than null.
     */
    private long orderId;
    private String reason;
    /**
     * This field is write-only: it has a setter but no getter, so it cannot be read back from this
     * object.
     */
    private long oceanReasonId;
    private String userDescribe;
    /**
     * This is one string. How several pictures would be packed into it is left to the caller.
     */
    private String picUrl;
    /**
     * This is a String, not a boolean, and it has only a setter, so the caller alone decides its
     * value.
     */
    private String received;
    private String deliverNo;
    private String description;
    private String expressCompany;
    /**
     * This has a getter only, so the client never sets it on this object.
     */
    private String status;
    private String oceanRefundId;
    private String shopAddress;
    /**
     * Like received, this is kept as a String rather than a boolean.
     */
    private String doorPickup;
    private String pickupCode;
    private String courierName;
    private String courierPhone;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setOceanReasonId(long oceanReasonId) {
        this.oceanReasonId = oceanReasonId;
    }

    public String getUserDescribe() {
        return userDescribe;
    }

    public void setUserDescribe(String userDescribe) {
        this.userDescribe = userDescribe;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public String getDeliverNo() {
        return deliverNo;
    }

    public void setDeliverNo(String deliverNo) {
        this.deliverNo = deliverNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getStatus() {
        return status;
    }

    public String getOceanRefundId() {
        return oceanRefundId;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getDoorPickup() {
        return doorPickup;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getCourierPhone() {
        return courierPhone;
    }
}
