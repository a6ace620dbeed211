/*
 * Serves an order message in either direction. The getters read timestamps, operator remark, text
 * and rejection reason. The two setters fill only the text and the order id for a new message.
 */
package com.lanbevan.bj.data.order;

/**
 * 订单留言：既是买家 / 卖家留言列表项，也是提交留言的请求体。
 */
public class OrderMessageData {
    private String gmtCreate;
    private String createTime;
    private String operateRemark;
    private String description;
    private String rejectReason;
    /**
     * This has only a setter and is a primitive, so it stays 0 unless set and cannot be read back
     * here.
     */
    private long orderId;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOperateRemark() {
        return operateRemark;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
