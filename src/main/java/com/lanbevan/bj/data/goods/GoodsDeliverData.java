/*
 * Setter-only request body. id is a primitive long, so a body sent without setId carries 0.
 */
package com.lanbevan.bj.data.goods;

/**
 * 手机订单发货的请求体。
 */
public class GoodsDeliverData {
    private long id;
    private String deliverNo;
    private String expressCompany;
    /**
     * The string fields stay null until set.
     */
    private String deliverPicUrl;

    public void setId(long id) {
        this.id = id;
    }

    public void setDeliverNo(String deliverNo) {
        this.deliverNo = deliverNo;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setDeliverPicUrl(String deliverPicUrl) {
        this.deliverPicUrl = deliverPicUrl;
    }
}
