/*
 * Account snapshot holding the balance, card name, card id and takeDeposit. It is Serializable so
 * it can be put into an Intent, which works because BigDecimal and String are both serializable.
 */
package com.lanbevan.bj.data.shop;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 门店 / 实体店财务账户；通过 Intent 传给提现页。
 */
public class ShopAccountData implements Serializable {
    private BigDecimal totalAccount;
    private String cardName;
    private String cardId;
    private String takeDeposit;

    public BigDecimal getTotalAccount() {
        return totalAccount;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardId() {
        return cardId;
    }

    public String getTakeDeposit() {
        return takeDeposit;
    }
}
