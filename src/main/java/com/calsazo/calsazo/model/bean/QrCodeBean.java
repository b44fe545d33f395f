/*
 * Read-only poster data: a detail link, a follower count, and a list of images that each have a
 * full image link and a thumbnail link.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The member's share posters.
 */
public class QrCodeBean extends BaseBean {
    private String detailUrl;
    /**
     * An int count that reads 0 when unset.
     */
    private int followerNum;
    private List<ImagesBean> images;

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getFollowerNum() {
        return followerNum;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    /**
     * A share poster.
     */
    public static class ImagesBean extends BaseBean {
        private String imgUrl;
        private String thumbUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }
    }
}
