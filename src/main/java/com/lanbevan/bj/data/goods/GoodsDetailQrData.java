/*
 * Read-only reply for a product's QR code screen: title and prices plus the qrMessage and
 * qrMessage2 strings, with getters only.
 */
package com.lanbevan.bj.data.goods;

import java.math.BigDecimal;

/**
 * 商品推广码 / 实体店商品二维码信息。
 */
public class GoodsDetailQrData {
    private String productTitle;
    private String salePrice;
    private String maxSalePrice;
    /**
     * shareValue and productPrice are BigDecimal while salePrice and maxSalePrice stay strings, so
     * the two kinds cannot be compared without converting.
     */
    private BigDecimal shareValue;
    private String qrMessage2;
    private String multiplePayNum;
    private BigDecimal productPrice;
    private String qrMessage;

    public String getProductTitle() {
        return productTitle;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getMaxSalePrice() {
        return maxSalePrice;
    }

    public BigDecimal getShareValue() {
        return shareValue;
    }

    public String getQrMessage2() {
        return qrMessage2;
    }

    public String getMultiplePayNum() {
        return multiplePayNum;
    }

    public BigDecimal getProductPrice() {
        return productPrice;
    }

    public String getQrMessage() {
        return qrMessage;
    }
}
