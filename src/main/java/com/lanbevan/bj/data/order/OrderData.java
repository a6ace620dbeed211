/*
 * Describes a placed order awaiting payment: ids, trade number, product and style, quantity,
 * prices, consignee and delivery details, callback type and carriage. Serializing it works only if
 * the joinPriceMap instance is itself a serializable Map, because the field is typed by the Map
 * interface. initPrice and joinPriceMap are the only fields with setters, the same pair that
 * OrderSendData exposes.
 */
package com.lanbevan.bj.data.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * 下单后返回的订单(待支付)信息。
 */
public class OrderData implements Serializable {
    private long id;
    private String outTradeNo;
    private long productId;
    /**
     * The price is kept as a string, and its setter lets the client overwrite the value it was
     * read with.
     */
    private String initPrice;
    /**
     * The keys are Integer quantities. get returns null for a quantity with no entry, so lookups
     * need a null check before using the JoinPriceData.
     */
    private Map<Integer, JoinPriceData> joinPriceMap;
    private String orderType;
    private String title;
    private String flow;
    private String paymentPaidPrice;
    /**
     * This is a primitive int, so it is 0 when not sent.
     */
    private int paymentNum;
    private String style;
    private String mainPicUrl;
    private String consigneeName;
    private String consigneePhone;
    private String deliveryAddress;
    private String orderCallbackType;
    private String paymentUnitPrice;
    /**
     * Only this field is a BigDecimal; the other prices here are strings and need parsing before
     * arithmetic.
     */
    private BigDecimal sumCarriage;

    public long getId() {
        return id;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public long getProductId() {
        return productId;
    }

    public String getInitPrice() {
        return initPrice;
    }

    public void setInitPrice(String initPrice) {
        this.initPrice = initPrice;
    }

    public Map<Integer, JoinPriceData> getJoinPriceMap() {
        return joinPriceMap;
    }

    public void setJoinPriceMap(Map<Integer, JoinPriceData> joinPriceMap) {
        this.joinPriceMap = joinPriceMap;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTitle() {
        return title;
    }

    public String getFlow() {
        return flow;
    }

    public String getPaymentPaidPrice() {
        return paymentPaidPrice;
    }

    public int getPaymentNum() {
        return paymentNum;
    }

    public String getStyle() {
        return style;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getOrderCallbackType() {
        return orderCallbackType;
    }

    public String getPaymentUnitPrice() {
        return paymentUnitPrice;
    }

    public BigDecimal getSumCarriage() {
        return sumCarriage;
    }
}
