package com.lanbevan.bj.data.goods;

/**
 * 实体店商品统计信息。
 */
public class GoodsManagerData {
    // 实体店商品统计，/app/entity/shop/my/product/count 的返回；updateManager 回调还没有读取字段。
}
