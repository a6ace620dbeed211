/*
 * Read-only holder for withdrawal settings: the fastPay flag, cardId, cardName, certId, phone and
 * the account amount.
 */
package com.lanbevan.bj.data.user;

import java.math.BigDecimal;

/**
 * 用户提现信息(/app/ada/pay/cash/info)。
 */
public class WithdrawData {
    private boolean fastPay;
    private String cardId;
    private String cardName;
    private String certId;
    private String phone;
    /**
     * account is a BigDecimal and starts null; fastPay starts false; nothing here assigns either.
     */
    private BigDecimal account;

    public boolean isFastPay() {
        return fastPay;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCertId() {
        return certId;
    }

    public String getPhone() {
        return phone;
    }

    public BigDecimal getAccount() {
        return account;
    }
}
