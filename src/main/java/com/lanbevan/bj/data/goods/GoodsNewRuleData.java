/*
 * Describes one first-level spec value and the SKUs under it. Each GoodsSubRuleData in the list
 * carries its own stock, prices and sku id.
 */
package com.lanbevan.bj.data.goods;

import java.util.ArrayList;

/**
 * 商品一级规格，下挂二级规格列表。
 */
public class GoodsNewRuleData {
    private String attributeName;
    private String attributeValue;
    /**
     * There is no initializer, so this stays null unless it is filled; check it before iterating.
     */
    private ArrayList<GoodsSubRuleData> subSpecList;
    private String skuImageUrl;

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public ArrayList<GoodsSubRuleData> getSubSpecList() {
        return subSpecList;
    }

    public String getSkuImageUrl() {
        return skuImageUrl;
    }
}
