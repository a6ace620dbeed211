/*
 * Write-only request body: it has setters and no getters, so it is filled field by field and sent
 * as it stands.
 */
package com.lanbevan.bj.data.goods;

/**
 * 申请门店或实体店的请求体。
 */
public class ApplyShopData {
    private String companyName;
    private String businessAddress;
    private String contacts;
    private String contactsPhone;
    /**
     * businessLicense and the two ID card fields are plain strings like the rest, and every field
     * left unset stays null.
     */
    private String businessLicense;
    private String corporateIdCard;
    private String corporateIdCardSide;
    /**
     * type and shopCategory are free strings, and their values are not checked here.
     */
    private String type;
    private String shopCategory;
    private String phone;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setCorporateIdCard(String corporateIdCard) {
        this.corporateIdCard = corporateIdCard;
    }

    public void setCorporateIdCardSide(String corporateIdCardSide) {
        this.corporateIdCardSide = corporateIdCardSide;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setShopCategory(String shopCategory) {
        this.shopCategory = shopCategory;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
