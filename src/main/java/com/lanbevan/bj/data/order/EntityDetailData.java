/*
 * Describes a physical shop: its identity, logo and licence images, addresses, code, deposit
 * figures, status and consignee contact. Only the shop address and the consignee name and phone
 * have setters. Those three can therefore be changed on the client, while every other field keeps
 * the value it was read with.
 */
package com.lanbevan.bj.data.order;

import java.math.BigDecimal;

/**
 * 实体店铺信息(/app/entity/shop/detail)。
 */
public class EntityDetailData {
    /**
     * This is a boxed Long, so a shop without an id reads null rather than 0.
     */
    private Long id;
    private String entityShopName;
    private String entityShopLogo;
    private String promiseLicense;
    private String entityShopAddress;
    /**
     * This is read-only, unlike entityShopAddress and the consignee name and phone, which have
     * setters.
     */
    private String consigneeAddress;
    private String entityShopCode;
    /**
     * deposit is a BigDecimal while payableDeposit is a string, so comparing the two requires
     * parsing the string first.
     */
    private BigDecimal deposit;
    /**
     * This is a raw status string; the values it may take are not defined in this class.
     */
    private String status;
    private String payableDeposit;
    private String consigneeName;
    private String consigneePhone;

    public Long getId() {
        return id;
    }

    public String getEntityShopName() {
        return entityShopName;
    }

    public String getEntityShopLogo() {
        return entityShopLogo;
    }

    public String getPromiseLicense() {
        return promiseLicense;
    }

    public String getEntityShopAddress() {
        return entityShopAddress;
    }

    public void setEntityShopAddress(String entityShopAddress) {
        this.entityShopAddress = entityShopAddress;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getEntityShopCode() {
        return entityShopCode;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public String getStatus() {
        return status;
    }

    public String getPayableDeposit() {
        return payableDeposit;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }
}
