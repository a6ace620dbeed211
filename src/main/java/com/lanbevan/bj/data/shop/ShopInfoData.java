/*
 * Carries a new shop logo and name; any field left unset stays null in the request.
 */
package com.lanbevan.bj.data.shop;

/**
 * 修改门店信息的请求体。
 */
public class ShopInfoData {
    private String shopLogo;
    private String shopName;

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
