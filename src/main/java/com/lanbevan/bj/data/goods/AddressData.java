/*
 * Holds one delivery address as the server sends it. Being Serializable lets MainActivity read it
 * back with getSerializableExtra and hand it to the cart's updateAddress.
 */
package com.lanbevan.bj.data.goods;

import java.io.Serializable;

/**
 * 用户收货地址，/app/user/delivery/my/list 和 /my/default 返回；通过 Intent 在页面间传递。
 */
public class AddressData implements Serializable {
    /**
     * id has no setter, so an address built in the app and not read from a reply keeps a null id.
     */
    private Long id;
    private String fullName;
    private String phone;
    private String address;
    private String defaultFlag;

    public Long getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }
}
