/*
 * Read-only product entry from the server, with getters only, filled from the reply.
 */
package com.lanbevan.bj.data.goods;

/**
 * 1688 选品库里的一个商品。
 */
public class GoodsAliData {
    private String title;
    /**
     * minPrice is kept as the string sent and is not parsed here.
     */
    private String minPrice;
    private String imgUrl;
    private Long itemId;
    private String used;
    /**
     * salesCnt90d is a primitive, so a missing value reads as 0.
     */
    private int salesCnt90d;
    private String productUrl;

    public String getTitle() {
        return title;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Long getItemId() {
        return itemId;
    }

    public String getUsed() {
        return used;
    }

    public int getSalesCnt90d() {
        return salesCnt90d;
    }

    public String getProductUrl() {
        return productUrl;
    }
}
