/*
 * Mutable holder for how an after-sales task is served: phone, wxNo and serviceType, each with a
 * plain getter and setter.
 */
package com.lanbevan.bj.data.viv;

/**
 * 售后任务的服务方式和联系方式，从任务的 step 字段(JSON)解析而来。
 */
public class ServiceData {
    private String phone;
    private String wxNo;
    /**
     * If never set, serviceType stays 0, which the note places in the non-1 group.
     */
    private int serviceType; //1 电话，其他为微信

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxNo() {
        return wxNo;
    }

    public void setWxNo(String wxNo) {
        this.wxNo = wxNo;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
