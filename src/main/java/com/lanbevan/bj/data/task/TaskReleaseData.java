/*
 * Builds the body for publishing a designated task through setters only. number is a boxed Integer
 * that stays null until set, while price and totalPrice are strings.
 */
package com.lanbevan.bj.data.task;

/**
 * 发布指定任务的请求体。
 */
public class TaskReleaseData {
    private String title;
    private String imgUrl;
    private String videoUrl;
    private Integer number;
    private String price;
    /**
     * Nothing here derives totalPrice from price and number. If the values are meant to agree, for
     * example price 2.00 and number 5 giving 10.00, the caller has to compute the total.
     */
    private String totalPrice;
    private String introduce;
    private String name;
    /**
     * step is a single String, so how several steps are packed into it is up to the caller.
     */
    private String step;
    private SpecificTaskParam specificTaskParam;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setSpecificTaskParam(SpecificTaskParam specificTaskParam) {
        this.specificTaskParam = specificTaskParam;
    }
}
