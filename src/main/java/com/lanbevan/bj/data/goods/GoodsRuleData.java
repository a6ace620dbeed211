/*
 * Pairs a spec name with its option string. Splitting that string into separate choices is left to
 * callers.
 */
package com.lanbevan.bj.data.goods;

/**
 * 商品规格名和可选值(用 , 分隔)。
 */
public class GoodsRuleData {
    private String name;
    private String option;

    public String getName() {
        return name;
    }

    public String getOption() {
        return option;
    }
}
