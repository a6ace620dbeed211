/*
 * Describes a share made of text plus either a video address or a list of images. Every field has
 * a setter, so the client can build the whole object itself.
 */
package com.lanbevan.bj.data.goods;

import java.util.List;

/**
 * 朋友圈分享内容：文字、图片或视频。
 */
public class ShareData {
    private String content;
    /**
     * Nothing here enforces that only one of videoUrl or imageList is filled; this flag alone
     * marks which kind of share it is.
     */
    private boolean video;
    private String videoUrl;
    private List<String> imageList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
