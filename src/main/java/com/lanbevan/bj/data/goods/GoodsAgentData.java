/*
 * Setter-only request body with two fields; productId stays null unless set.
 */
package com.lanbevan.bj.data.goods;

/**
 * 设置推广商品是否展示的请求体。
 */
public class GoodsAgentData {
    private Long productId;
    private String showFlag;

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }
}
