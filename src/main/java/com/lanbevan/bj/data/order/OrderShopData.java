/*
 * Describes one shop order, as listed or in detail: ids, consignee and buyer avatar, price and
 * quantity, status and detail, group, gift, merge and logistics data, timestamps, delivery proof,
 * comment task values, spec, payment channel, offer and shop. Every field is read-only. Primitive
 * fields (id, paymentNum, productId, shopId) read 0 when absent. Optional links such as groupId,
 * oceanOrderId, giftOrderId, giftUserId, mergeId and productCommentId are boxed Longs that stay
 * null when not given.
 */
package com.lanbevan.bj.data.order;

import java.math.BigDecimal;

/**
 * 商城订单(列表项和详情)。
 */
public class OrderShopData {
    private long id;
    private String avatar;
    private String consigneeName;
    private String consigneePhone;
    private String paymentUnitPrice;
    private int paymentNum;
    /**
     * Carriage is a BigDecimal while the unit, bonus and paid prices are strings, so any total
     * that mixes them must parse the strings first.
     */
    private BigDecimal sumCarriage;
    private String bonusPrice;
    private String paymentPaidPrice;
    private String groupReceivedTime;
    /**
     * status and statusDetail are raw strings; their allowed values are not defined in this class.
     */
    private String status;
    /**
     * This is boxed, so it is null when no group id was given rather than 0.
     */
    private Long groupId;
    private String outTradeNo;
    private Long oceanOrderId;
    private String deliverNo;
    private String expressCompany;
    private String statusDetail;
    private String mainPicUrl;
    private String title;
    private String style;
    private String remark;
    private String sysMsg;
    /**
     * All the times here are raw strings; parsing and formatting them is left to callers.
     */
    private String createTime;
    private String payTime;
    private String deliveryAddress;
    private String deliverTime;
    private String deliverPicUrl;
    private long productId;
    /**
     * giftOrderId and giftUserId go with the two gift user names below, and each of the four can
     * be null independently.
     */
    private Long giftOrderId;
    private Long giftUserId;
    private String receiveGiftUserName;
    private String giftUserName;
    private Long mergeId;
    /**
     * These three task values, for text, image and video comments, are BigDecimal and stay null
     * when absent.
     */
    private BigDecimal commentTextTaskValue;
    private BigDecimal commentImageTaskValue;
    private BigDecimal commentVideoTaskValue;
    private String specId;
    /**
     * Because this is boxed, null separates an order with no linked comment from one whose id is
     * 0.
     */
    private Long productCommentId;
    private String paymentChannel;
    private String offerId;
    /**
     * This is a primitive, so it reads 0 when no shop id was sent.
     */
    private long shopId;

    public long getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getPaymentUnitPrice() {
        return paymentUnitPrice;
    }

    public int getPaymentNum() {
        return paymentNum;
    }

    public BigDecimal getSumCarriage() {
        return sumCarriage;
    }

    public String getBonusPrice() {
        return bonusPrice;
    }

    public String getPaymentPaidPrice() {
        return paymentPaidPrice;
    }

    public String getGroupReceivedTime() {
        return groupReceivedTime;
    }

    public String getStatus() {
        return status;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public Long getOceanOrderId() {
        return oceanOrderId;
    }

    public String getDeliverNo() {
        return deliverNo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getStyle() {
        return style;
    }

    public String getRemark() {
        return remark;
    }

    public String getSysMsg() {
        return sysMsg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getDeliverPicUrl() {
        return deliverPicUrl;
    }

    public long getProductId() {
        return productId;
    }

    public Long getGiftOrderId() {
        return giftOrderId;
    }

    public Long getGiftUserId() {
        return giftUserId;
    }

    public String getReceiveGiftUserName() {
        return receiveGiftUserName;
    }

    public String getGiftUserName() {
        return giftUserName;
    }

    public Long getMergeId() {
        return mergeId;
    }

    public BigDecimal getCommentTextTaskValue() {
        return commentTextTaskValue;
    }

    public BigDecimal getCommentImageTaskValue() {
        return commentImageTaskValue;
    }

    public BigDecimal getCommentVideoTaskValue() {
        return commentVideoTaskValue;
    }

    public String getSpecId() {
        return specId;
    }

    public Long getProductCommentId() {
        return productCommentId;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getOfferId() {
        return offerId;
    }

    public long getShopId() {
        return shopId;
    }
}
