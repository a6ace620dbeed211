/*
 * Wraps the address of a single product-detail image in its only field.
 */
package com.lanbevan.bj.data.goods;

/**
 * 商品详情里的一张图片。
 */
public class GoodsPicData {
    private String url;

    public String getUrl() {
        return url;
    }
}
