/*
 * Read model of one product detail. The server fills every field, and the only setters are the two
 * selection indexes, which the detail page changes as the user picks a spec. skuIndex selects a
 * first-level spec and skuSubIndex a second-level one. Both start at 0, so a new detail points at
 * the first entries whenever specList has any.
 */
package com.lanbevan.bj.data.goods;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 商品详情(/app/product/detail 等)；skuIndex / skuSubIndex 记录页面上选中的规格。
 */
public class GoodsDetailData {
    /**
     * id is a primitive long, unlike the nullable Long ids of the list types, so a detail without
     * an id reads 0.
     */
    private long id;
    /**
     * The prices and the task and share values are strings as sent, while minLllm and maxLllm are
     * BigDecimal and are read as exact decimals.
     */
    private String salePrice;
    private String productTitle;
    /**
     * specList may be null or empty, so code that reads it with skuIndex must check the size
     * first, because index 0 is not valid then.
     */
    private ArrayList<GoodsNewRuleData> specList;
    private int skuIndex; //当前选中的一级规格下标(本地状态)
    private int skuSubIndex; //当前选中的二级规格下标(本地状态)
    private String mainPicUrl;
    private String freePostage;
    private String channel;
    private String offerId;
    private String zyQualityTagLevel;
    private String maxSalePrice;
    private String status;
    private String maxTaskValue;
    private String taskValue;
    private String maxShareValue;
    private String shareValue;
    private String promotionDetail;
    private String oceanTagInfo;
    /**
     * imageList arrives as a list. picUrlJson and contentJson are kept as raw strings, and any
     * parsing is left to the caller.
     */
    private ArrayList<String> imageList;
    private String mainVedio;
    private String picUrlJson;
    private String description;
    private int zyQualityLevel;
    private String purchasePrice;
    /**
     * amountOnSale and minOrderQuantity are primitives, so a missing value reads as 0, not null.
     * The same holds for shopId.
     */
    private int amountOnSale;
    private int minOrderQuantity;
    /**
     * multiplePayNum and multiplePayPrice are strings kept as sent.
     */
    private String multiplePayNum;
    private String consignPrice;
    private long shopId;
    private BigDecimal minLllm;
    private BigDecimal maxLllm;
    private String contentJson;
    private String multiplePayPrice;

    public long getId() {
        return id;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public ArrayList<GoodsNewRuleData> getSpecList() {
        return specList;
    }

    public int getSkuIndex() {
        return skuIndex;
    }

    public void setSkuIndex(int skuIndex) {
        this.skuIndex = skuIndex;
    }

    public int getSkuSubIndex() {
        return skuSubIndex;
    }

    public void setSkuSubIndex(int skuSubIndex) {
        this.skuSubIndex = skuSubIndex;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public String getFreePostage() {
        return freePostage;
    }

    public String getChannel() {
        return channel;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getZyQualityTagLevel() {
        return zyQualityTagLevel;
    }

    public String getMaxSalePrice() {
        return maxSalePrice;
    }

    public String getStatus() {
        return status;
    }

    public String getMaxTaskValue() {
        return maxTaskValue;
    }

    public String getTaskValue() {
        return taskValue;
    }

    public String getMaxShareValue() {
        return maxShareValue;
    }

    public String getShareValue() {
        return shareValue;
    }

    public String getPromotionDetail() {
        return promotionDetail;
    }

    public String getOceanTagInfo() {
        return oceanTagInfo;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public String getMainVedio() {
        return mainVedio;
    }

    public String getPicUrlJson() {
        return picUrlJson;
    }

    public String getDescription() {
        return description;
    }

    public int getZyQualityLevel() {
        return zyQualityLevel;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public int getAmountOnSale() {
        return amountOnSale;
    }

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public String getMultiplePayNum() {
        return multiplePayNum;
    }

    public String getConsignPrice() {
        return consignPrice;
    }

    public long getShopId() {
        return shopId;
    }

    public BigDecimal getMinLllm() {
        return minLllm;
    }

    public BigDecimal getMaxLllm() {
        return maxLllm;
    }

    public String getContentJson() {
        return contentJson;
    }

    public String getMultiplePayPrice() {
        return multiplePayPrice;
    }
}
