/*
 * Holds one group-leader application: an id, the consignee's name, address, WeChat and phone, a
 * delivery address, and two ID card image strings. Every field except deliveryAddress has a getter
 * and setter pair, so a form can fill the object and read it back. deliveryAddress can only be
 * read.
 */
package com.lanbevan.bj.data.shop;

/**
 * 团长申请 / 团购详情：收货人、联系方式和法人身份证照片。
 */
public class ApplyGroupData {
    /**
     * id is a boxed Long, so it stays null until set; unboxing a null into a long throws
     * NullPointerException.
     */
    private Long id;
    private String consigneeName;
    private String consigneeAddress;
    private String consigneeWx;
    private String corporateIdCard;
    private String corporateIdCardSide;
    private String consigneePhone;
    private String deliveryAddress;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeWx() {
        return consigneeWx;
    }

    public void setConsigneeWx(String consigneeWx) {
        this.consigneeWx = consigneeWx;
    }

    public String getCorporateIdCard() {
        return corporateIdCard;
    }

    public void setCorporateIdCard(String corporateIdCard) {
        this.corporateIdCard = corporateIdCard;
    }

    public String getCorporateIdCardSide() {
        return corporateIdCardSide;
    }

    public void setCorporateIdCardSide(String corporateIdCardSide) {
        this.corporateIdCardSide = corporateIdCardSide;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    /**
     * deliveryAddress has no setter, so it only ever carries what was filled in from outside the
     * class.
     */
    public String getDeliveryAddress() {
        return deliveryAddress;
    }
}
