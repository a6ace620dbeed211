/*
 * Request body for submitting a cart: the chosen cart ids plus consignee name, phone and delivery
 * address. The caller sets all of them, and none can be read back here.
 */
package com.lanbevan.bj.data.order;

import java.util.ArrayList;

/**
 * 提交购物车的请求体。
 */
public class OrderSendCartData {
    /**
     * The list is stored by reference, so changing it after this call also changes the request.
     */
    private ArrayList<Long> shoppingCartIdList;
    private String consigneeName;
    private String consigneePhone;
    private String deliveryAddress;

    public void setShoppingCartIdList(ArrayList<Long> shoppingCartIdList) {
        this.shoppingCartIdList = shoppingCartIdList;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }
}
