/*
 * Describes one purchasable SKU: its value and name, its stock on sale, its sku and spec ids, an
 * image and two prices.
 */
package com.lanbevan.bj.data.goods;

/**
 * 商品二级规格(一个 SKU)。
 */
public class GoodsSubRuleData {
    private String attributeValue;
    /**
     * This stock count is a primitive, so it reads 0 both when the SKU is sold out and when the
     * value was not sent.
     */
    private int amountOnSale;
    private String attributeName;
    private long skuId;
    private String specId;
    /**
     * Both prices are kept as strings, so they must be parsed before any arithmetic.
     */
    private String salePrice;
    private String skuImageUrl;
    private String retailPrice;

    public String getAttributeValue() {
        return attributeValue;
    }

    public int getAmountOnSale() {
        return amountOnSale;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getSpecId() {
        return specId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSkuImageUrl() {
        return skuImageUrl;
    }

    public String getRetailPrice() {
        return retailPrice;
    }
}
