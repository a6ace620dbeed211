/*
 * Request body with a primitive order id and a boxed group id; unlike id, the group id may be left
 * null.
 */
package com.lanbevan.bj.data.goods;

/**
 * 团长完成 / 退款团购订单的请求体。
 */
public class GroupCompleteData {
    private long id;
    private Long groupId;

    public void setId(long id) {
        this.id = id;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
