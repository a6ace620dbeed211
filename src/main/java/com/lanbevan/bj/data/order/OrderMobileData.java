/*
 * Read-only holder for one order in the phone order list: identifiers, status and creation time,
 * product picture and title, consignee and partner contacts, prices, shipping and delivery
 * details. The class has only getters and nothing in it assigns a field, so each value must be
 * filled from outside the class. Until then the getters return the Java defaults: 0 for the
 * primitive fields, null for the object fields.
 */
package com.lanbevan.bj.data.order;

import java.math.BigDecimal;

/**
 * 手机订单列表里的一个订单。
 */
public class OrderMobileData {
    private long id;
    private String outTradeNo;
    private long taskId;
    private String status;
    private String createTime;
    private String mainPicUrl;
    private long productId;
    private String title;
    private String style;
    private String consigneeName;
    private String consigneePhone;
    private String partnerName;
    private String partnerPhone;
    /**
     * Unit price, bonus price and paid price are kept as strings and returned unchanged, so any
     * arithmetic on them needs a parse first. The carriage total is the only amount held as a
     * BigDecimal.
     */
    private String paymentUnitPrice;
    private int paymentNum;
    private BigDecimal sumCarriage;
    private String bonusPrice;
    private String paymentPaidPrice;
    private String deliverNo;
    private String expressCompany;
    /**
     * Boxed Long, unlike the primitive long ids, so it can be null when the order has no value
     * here.
     */
    private Long oceanOrderId;

    public long getId() {
        return id;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public long getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getStyle() {
        return style;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerPhone() {
        return partnerPhone;
    }

    public String getPaymentUnitPrice() {
        return paymentUnitPrice;
    }

    public int getPaymentNum() {
        return paymentNum;
    }

    public BigDecimal getSumCarriage() {
        return sumCarriage;
    }

    public String getBonusPrice() {
        return bonusPrice;
    }

    public String getPaymentPaidPrice() {
        return paymentPaidPrice;
    }

    public String getDeliverNo() {
        return deliverNo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public Long getOceanOrderId() {
        return oceanOrderId;
    }
}
