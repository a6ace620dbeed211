/*
 * Holds a physical shop's on-sale and off-sale product counts; there are no setters, and both
 * default to 0.
 */
package com.lanbevan.bj.data.goods;

/**
 * 实体店商品统计信息（/app/entity/shop/my/product/count）。
 */
public class GoodsManagerData {
    private int onSaleNum;   // 出售中（status "1"）
    private int offSaleNum;  // 已下架（status "0"）

    public int getOnSaleNum() {
        return onSaleNum;
    }

    public int getOffSaleNum() {
        return offSaleNum;
    }
}
