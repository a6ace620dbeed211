/*
 * Holds bank card fields for withdrawal. cardName and certId have both a getter and a setter,
 * while cardId and phone can only be written, so a response's cardId cannot be read back through
 * this class.
 */
package com.lanbevan.bj.data.user;

/**
 * 提现账户绑卡信息：既是 /app/ada/pay/cash/certId 的返回，也是绑卡请求体。
 */
public class CardData {
    private String cardId;
    private String cardName;
    private String certId;
    private String phone;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
