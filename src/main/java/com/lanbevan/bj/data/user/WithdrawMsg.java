/*
 * Read-only holder for the latest withdrawal notice: flag and msg text, hotValue as BigDecimal and
 * rate as a string.
 */
package com.lanbevan.bj.data.user;

import java.math.BigDecimal;

/**
 * 最近的一条提现信息(/app/ada/pay/cash/hot/msg)。
 */
public class WithdrawMsg {
    private String flag;
    private String msg;
    private BigDecimal hotValue;
    private String rate;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public BigDecimal getHotValue() {
        return hotValue;
    }

    public String getRate() {
        return rate;
    }
}
