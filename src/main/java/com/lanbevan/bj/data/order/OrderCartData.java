/*
 * Describes one cart line: the cart entry id, status, product and sku ids, title, picture,
 * quantity, chosen style, a free-shipping price and a nested price preview.
 */
package com.lanbevan.bj.data.order;

import java.math.BigDecimal;

/**
 * 购物车里的一个商品(/app/shopping/cart/list)。
 */
public class OrderCartData {
    /**
     * This id is a separate field from productId and skuId below; do not use one in place of
     * another.
     */
    private long id;
    private String status;
    private String mainPicUrl;
    private long productId;
    private String title;
    /**
     * This is a primitive int, so a missing quantity reads 0.
     */
    private int num;
    private String style;
    private BigDecimal baoYouPrice;
    /**
     * This nested OrderPriceData holds the sum, the carriage and the unit payment for this line.
     * It stays null when absent.
     */
    private OrderPriceData oceanPrice;
    private String flow;
    private long skuId;

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public long getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }

    public String getStyle() {
        return style;
    }

    public BigDecimal getBaoYouPrice() {
        return baoYouPrice;
    }

    public OrderPriceData getOceanPrice() {
        return oceanPrice;
    }

    public String getFlow() {
        return flow;
    }

    public long getSkuId() {
        return skuId;
    }
}
