/*
 * Holds one bonus sale record as four strings (team statistics month, account, unit sale price and
 * operation time), read and written through plain accessors.
 */
package com.lanbevan.bj.data.task;

public class BonusSaleData {
    //团队统计月
    private String statisticMon;
    //账号
    private String account;
    //出售单价
    private String salePrice;
    //操作时间
    private String createTime;

    public String getStatisticMon() {
        return statisticMon;
    }

    public void setStatisticMon(String statisticMon) {
        this.statisticMon = statisticMon;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSalePrice() {
        return salePrice;
    }

    /**
     * The price is kept as text, so any numeric parsing or rounding happens in callers; no format
     * is enforced here.
     */
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
