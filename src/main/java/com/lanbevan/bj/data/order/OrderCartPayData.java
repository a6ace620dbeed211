/*
 * Holds the pending payment for a submitted cart: trade number, consignee, delivery address,
 * summed price, the resulting OrderData list, messages and the cart ids used. Every nested type
 * (OrderData, Long, BigDecimal) is serializable as well, so the whole object can be serialized.
 */
package com.lanbevan.bj.data.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 提交购物车后的待支付信息(/app/shopping/order/cart/submit)；通过 Intent 传给支付页。
 */
public class OrderCartPayData implements Serializable {
    private long id;
    private String outTradeNo;
    private String consigneeName;
    private String consigneePhone;
    private String deliveryAddress;
    private BigDecimal sumPrice;
    private ArrayList<OrderData> list;
    /**
     * This is a single string, not a list, so any separation between entries is up to whoever
     * reads it.
     */
    private String msgList;
    private ArrayList<Long> shoppingCartIdList;

    public long getId() {
        return id;
    }

    public String getOutTradeNo() {
        return outTradeNo;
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

    public BigDecimal getSumPrice() {
        return sumPrice;
    }

    public ArrayList<OrderData> getList() {
        return list;
    }

    public String getMsgList() {
        return msgList;
    }

    public ArrayList<Long> getShoppingCartIdList() {
        return shoppingCartIdList;
    }
}
