/*
 * Holds per-category task counters and derives two sums from them. getCount adds the special,
 * system, rookie and partner counts, and getTotal also adds waitAuditCount and newVxvPostSaleNum.
 * Neither rejectCount nor appealCount enters either sum.
 */
package com.lanbevan.bj.data.task;

public class TaskNumberData {
    private int speTaskCount;
    private int systemTaskCount;
    private int rookieCount;
    private int partnerCount;

    //读秒到表示后台审批失败的单子
    private int rejectCount;
    /**
     * This count is part of getTotal but not of getCount.
     */
    private int waitAuditCount; //待审核任务

    private int newVxvPostSaleNum;
    //申诉审核
    private Integer appealCount;

    public int getSpeTaskCount() {
        return speTaskCount;
    }

    public void setSpeTaskCount(int speTaskCount) {
        this.speTaskCount = speTaskCount;
    }

    public int getSystemTaskCount() {
        return systemTaskCount;
    }

    public void setSystemTaskCount(int systemTaskCount) {
        this.systemTaskCount = systemTaskCount;
    }

    public int getWaitAuditCount() {
        return waitAuditCount;
    }

    public void setWaitAuditCount(int waitAuditCount) {
        this.waitAuditCount = waitAuditCount;
    }

    /**
     * For example, spe 2, system 3, rookie 1 and partner 4 give 10. Plain int addition wraps
     * silently if the sum passes Integer.MAX_VALUE.
     */
    public int getCount(){
        return speTaskCount+systemTaskCount+rookieCount+partnerCount;
    }

    public int getRejectCount() {
        return rejectCount;
    }

    public void setRejectCount(int rejectCount) {
        this.rejectCount = rejectCount;
    }

    /**
     * With the counts above plus 5 awaiting audit and 1 newVxvPostSaleNum, this returns 16;
     * rejectCount and appealCount are left out.
     */
    public int getTotal(){
        return speTaskCount+systemTaskCount+rookieCount+partnerCount+waitAuditCount+newVxvPostSaleNum;
    }

    public int getRookieCount() {
        return rookieCount;
    }

    public void setRookieCount(int rookieCount) {
        this.rookieCount = rookieCount;
    }

    public int getPartnerCount() {
        return partnerCount;
    }

    public void setPartnerCount(int partnerCount) {
        this.partnerCount = partnerCount;
    }

    /**
     * appealCount is a boxed Integer, so unlike the int counters it starts null and this getter
     * can return null.
     */
    public Integer getAppealCount() {
        return appealCount;
    }

    /**
     * The int overload boxes its argument; a literal null can only resolve to the Integer overload
     * below.
     */
    public void setAppealCount(int appealCount) {
        this.appealCount = appealCount;
    }

    public void setAppealCount(Integer appealCount) {
        this.appealCount = appealCount;
    }

    public int getNewVxvPostSaleNum() {
        return newVxvPostSaleNum;
    }

    public void setNewVxvPostSaleNum(int newVxvPostSaleNum) {
        this.newVxvPostSaleNum = newVxvPostSaleNum;
    }
}
