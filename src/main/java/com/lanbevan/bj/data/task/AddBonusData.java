/*
 * dvalue is an int count and price is a double, so the unit price can carry binary rounding error.
 */
package com.lanbevan.bj.data.task;

/**
 * 发布许可证交易(求购/出售)的请求体：数量和单价。
 */
public class AddBonusData {
    private int dvalue;
    private double price;

    public void setDvalue(int dvalue) {
        this.dvalue = dvalue;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
