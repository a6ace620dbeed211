/*
 * Holds one appraisal entry for a sourced product: scored ratings, text, media links and creation
 * time. It also has a show flag that only the client changes.
 */
package com.lanbevan.bj.data.goods;

/**
 * 货源商品鉴定(/app/product/comment/recommend/dian)。
 */
public class GoodsVerificationData {
    /**
     * videoUrl and picUrl are plain strings and stay null when the entry has no such media.
     */
    private String videoUrl;
    /**
     * All four scores are primitives, so a missing score reads as 0 rather than null.
     */
    private int recommendScore;
    private int describeScore;
    private int qualityScore;
    private int appraiseScore;
    private String content;
    private String createTime;
    private String picUrl;
    private long productId;
    /**
     * This is the only field with a setter. It starts false, so each entry begins collapsed until
     * it is toggled.
     */
    private boolean show; //是否展开(本地状态)

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getRecommendScore() {
        return recommendScore;
    }

    public int getDescribeScore() {
        return describeScore;
    }

    public int getQualityScore() {
        return qualityScore;
    }

    public int getAppraiseScore() {
        return appraiseScore;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getProductId() {
        return productId;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
