/*
 * Pairs a boxed Long shop id, which can be null, with a tab name string; both are set and read
 * through plain accessors.
 */
package com.lanbevan.bj.data.user;

/**
 * 全部任务分类
 */
public class SystemTaskTab {
    private Long shopId;
    private String tabName;


    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
