package com.calsazo.calsazo.model.bean;

/**
 * The images to share a photo.
 */
public class PhotoShareInfo extends BaseBean {
    /**
     * imageUrl and thumbUrl are separate addresses, and either may be null.
     */
    private String imageUrl;
    private String thumbUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
