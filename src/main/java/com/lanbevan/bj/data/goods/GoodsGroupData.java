/*
 * Read-only entry of a group purchase list, filled from the reply with getters only. Being
 * Serializable lets one entry go whole into an Intent extra.
 */
package com.lanbevan.bj.data.goods;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 团购申请列表里的一个团购；通过 Intent 在页面间传递。
 */
public class GoodsGroupData implements Serializable {
    /**
     * id and productId are primitive longs that read 0 when absent, while oceanOrderId is a Long
     * and stays null.
     */
    private long id;
    private long productId;
    private String groupName;
    /**
     * The money values are BigDecimal, which keeps exact decimals.
     */
    private BigDecimal groupUnitPrice;
    private String mainPic;
    /**
     * startDay and endDay are kept as the server's text and are not parsed into dates.
     */
    private String startDay;
    private String endDay;
    private String style;
    private String status;
    /**
     * The three counts are ints that read 0 when absent.
     */
    private int groupNum;
    private int paySumNum;
    private BigDecimal paySumPrice;
    private String deliverNo;
    private int completeProductSumNum;
    private String expressCompany;
    private Long oceanOrderId;

    public long getId() {
        return id;
    }

    public long getProductId() {
        return productId;
    }

    public String getGroupName() {
        return groupName;
    }

    public BigDecimal getGroupUnitPrice() {
        return groupUnitPrice;
    }

    public String getMainPic() {
        return mainPic;
    }

    public String getStartDay() {
        return startDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public String getStyle() {
        return style;
    }

    public String getStatus() {
        return status;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public int getPaySumNum() {
        return paySumNum;
    }

    public BigDecimal getPaySumPrice() {
        return paySumPrice;
    }

    public String getDeliverNo() {
        return deliverNo;
    }

    public int getCompleteProductSumNum() {
        return completeProductSumNum;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public Long getOceanOrderId() {
        return oceanOrderId;
    }
}
