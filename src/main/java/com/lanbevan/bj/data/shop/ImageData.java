/*
 * Describes one preview image by url, title and two positions. It is Serializable so it can travel
 * in an Intent, which works because String and int are both serializable.
 */
package com.lanbevan.bj.data.shop;

import java.io.Serializable;

/**
 * 图片预览用的一张图，index / sunIndex 是对应的一级 / 二级规格位置；通过 Intent 传递。
 */
public class ImageData implements Serializable {
    private String url;
    private String title;
    /**
     * index and sunIndex default to 0 when unset, which is also a valid first position, so an
     * unset value cannot be told apart from position 0.
     */
    private int index;
    private int sunIndex;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSunIndex() {
        return sunIndex;
    }

    public void setSunIndex(int sunIndex) {
        this.sunIndex = sunIndex;
    }
}
