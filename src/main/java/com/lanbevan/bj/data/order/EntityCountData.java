/*
 * Holds a shop's summed order amount as a BigDecimal, which stays null when it is not provided.
 */
package com.lanbevan.bj.data.order;

import java.math.BigDecimal;

/**
 * 实体店铺订单统计(/app/entity/shop/statistic/order)。
 */
public class EntityCountData {
    private BigDecimal orderSumPrice;

    public BigDecimal getOrderSumPrice() {
        return orderSumPrice;
    }
}
