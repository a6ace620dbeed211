/*
 * One product row from the server. Only id and status have setters, so those two are the only
 * fields a screen can change on a row in place.
 */
package com.lanbevan.bj.data.goods;

/**
 * 商品列表里的一个商品。
 */
public class GoodsData {
    private Long id;
    /**
     * The prices are strings as sent, so formatting and comparing them is up to the caller.
     */
    private String salePrice;
    private String mainPicUrl;
    private String productTitle;
    private String showFlag;
    /**
     * zyQualityLevel is an int that reads 0 when absent; zyQualityTagLevel is a separate string.
     */
    private int zyQualityLevel;
    private String zyQualityTagLevel;
    private String purchasePrice;
    private String status;
    private String channel;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public int getZyQualityLevel() {
        return zyQualityLevel;
    }

    public String getZyQualityTagLevel() {
        return zyQualityTagLevel;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChannel() {
        return channel;
    }
}
