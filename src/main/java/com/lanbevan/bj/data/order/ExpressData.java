/*
 * Describes one shipping channel offered for an order: its logo, label, price notes, total freight
 * and channel id.
 */
package com.lanbevan.bj.data.order;

import java.math.BigDecimal;

/**
 * 可选快递渠道及运费(/app/express/yunYang/checkChannel)。
 */
public class ExpressData {
    private String channelLogoUrl;
    private String channel;
    private String priceComments;
    /**
     * BigDecimal keeps the freight exact when it is added to an order sum. It is null if no
     * freight was given.
     */
    private BigDecimal totalFreight;
    private String channelId;

    public String getChannelLogoUrl() {
        return channelLogoUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getPriceComments() {
        return priceComments;
    }

    public BigDecimal getTotalFreight() {
        return totalFreight;
    }

    public String getChannelId() {
        return channelId;
    }
}
