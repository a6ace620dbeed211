/*
 * Collects the editable fields of a physical store: the logo, the name, the store address, and the
 * consignee's name, phone and address. Every field has only a setter, so the class only carries
 * values out, and any field not set stays null.
 */
package com.lanbevan.bj.data.user;

/**
 * 修改实体店信息的请求体。
 */
public class EntityShopData {
    private String entityShopLogo;
    private String entityShopName;
    private String consigneeName;
    private String consigneePhone;
    /**
     * entityShopAddress and consigneeAddress are separate fields, so setting one does not fill the
     * other.
     */
    private String entityShopAddress;
    private String consigneeAddress;

    public void setEntityShopLogo(String entityShopLogo) {
        this.entityShopLogo = entityShopLogo;
    }

    public void setEntityShopName(String entityShopName) {
        this.entityShopName = entityShopName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setEntityShopAddress(String entityShopAddress) {
        this.entityShopAddress = entityShopAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }
}
