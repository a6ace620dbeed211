package com.lanbevan.bj.data.shop;

/**
 * 实体店采购信息。
 */
public class ShopPurchaseData {
    // 实体店采购信息；updatePurchase 回调还没有读取字段。
}
