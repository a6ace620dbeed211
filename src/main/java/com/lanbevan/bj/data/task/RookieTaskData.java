/*
 * Builds the body for publishing a rookie task: a type, a SpecificTaskParam and seven step
 * amounts, each set separately.
 */
package com.lanbevan.bj.data.task;

import java.math.BigDecimal;

/**
 * 发布新手任务的请求体，t1 到 t7 是各步骤的金额。
 */
public class RookieTaskData {
    /**
     * type is a primitive, so it is 0 until setType runs.
     */
    private int type; //1 或 2，由发布页按任务类型设置
    private SpecificTaskParam specificTaskParam;
    /**
     * The amounts are BigDecimal, so they keep exact decimal values; any t field left unset stays
     * null rather than zero.
     */
    private BigDecimal t1;
    private BigDecimal t2;
    private BigDecimal t3;
    private BigDecimal t4;
    private BigDecimal t5;
    private BigDecimal t6;
    private BigDecimal t7;

    public void setType(int type) {
        this.type = type;
    }

    public void setSpecificTaskParam(SpecificTaskParam specificTaskParam) {
        this.specificTaskParam = specificTaskParam;
    }

    public void setT1(BigDecimal t1) {
        this.t1 = t1;
    }

    public void setT2(BigDecimal t2) {
        this.t2 = t2;
    }

    public void setT3(BigDecimal t3) {
        this.t3 = t3;
    }

    public void setT4(BigDecimal t4) {
        this.t4 = t4;
    }

    public void setT5(BigDecimal t5) {
        this.t5 = t5;
    }

    public void setT6(BigDecimal t6) {
        this.t6 = t6;
    }

    public void setT7(BigDecimal t7) {
        this.t7 = t7;
    }
}
