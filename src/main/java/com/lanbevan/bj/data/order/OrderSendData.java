/*
 * Request body shared by several order kinds. It holds the item id, quantity, style and sku, price
 * fields, remark, flow, start flag, consignee details, group and day counts, start day, title and
 * product id. Callers set only the fields their kind uses; unset primitives stay 0 and unset
 * objects stay null. initPrice and joinPriceMap are the only fields with getters, so only those
 * two can be read back after being set.
 */
package com.lanbevan.bj.data.order;

import java.util.Map;

/**
 * 下单的请求体(普通、拼单、实体店、购物车单品)。
 */
public class OrderSendData {
    /**
     * id and productId are separate primitive fields, and both stay 0 unless set.
     */
    private long id;
    private int num;
    private String style;
    private long skuId;
    private String initPrice;
    /**
     * The map is stored by reference, so later changes to it also show in this request.
     */
    private Map<Integer, JoinPriceData> joinPriceMap;
    private String remark;
    private String flow;
    /**
     * This is a string flag, not a boolean.
     */
    private String startFlag;
    private String deliveryAddress;
    private String consigneePhone;
    private String consigneeName;
    /**
     * groupNum, dayNum and startDay are strings, so the caller must format any numbers itself.
     */
    private String groupNum;
    private String dayNum;
    private String startDay;
    private String title;
    private long productId;

    public void setId(long id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public void setStartFlag(String startFlag) {
        this.startFlag = startFlag;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
