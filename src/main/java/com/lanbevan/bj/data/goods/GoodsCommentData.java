/*
 * Works in both directions. The server fills the list fields such as userName, avatar, createTime
 * and id. The app sets the scores, content, media, productId and orderId before submitting. show
 * is a plain field, so it is carried along whenever the object is serialized.
 */
package com.lanbevan.bj.data.goods;

import java.io.Serializable;

/**
 * 商品评论：既是评论列表项，也是提交评论的请求体；通过 Intent 在页面间传递。
 */
public class GoodsCommentData implements Serializable {
    /**
     * id has no setter, so a comment the app builds for submitting has a null id.
     */
    private Long id;
    /**
     * The four scores are primitives, so an unset score is 0 and never null.
     */
    private int describeScore;
    private int qualityScore;
    private int appraiseScore;
    private int recommendScore;
    private String content;
    private String userName;
    private String avatar;
    /**
     * createTime is kept as the server's text and not parsed.
     */
    private String createTime;
    private String videoUrl;
    private boolean show; //列表里是否展开(本地状态)
    private long productId;
    private String picUrl;
    /**
     * orderId has a setter but no getter, so it is written for the request only. Like productId it
     * is a primitive long and reads 0 when unset.
     */
    private long orderId;
    /**
     * disable is read-only, filled by the server, and it is a string, not a boolean.
     */
    private String disable;

    public Long getId() {
        return id;
    }

    public int getDescribeScore() {
        return describeScore;
    }

    public void setDescribeScore(int describeScore) {
        this.describeScore = describeScore;
    }

    public int getQualityScore() {
        return qualityScore;
    }

    public void setQualityScore(int qualityScore) {
        this.qualityScore = qualityScore;
    }

    public int getAppraiseScore() {
        return appraiseScore;
    }

    public void setAppraiseScore(int appraiseScore) {
        this.appraiseScore = appraiseScore;
    }

    public int getRecommendScore() {
        return recommendScore;
    }

    public void setRecommendScore(int recommendScore) {
        this.recommendScore = recommendScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getDisable() {
        return disable;
    }
}
