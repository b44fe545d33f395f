/*
 * Carries the content to share, namely a title, description, page link and three image URLs, plus
 * a category, scene and share title; only those last three can be set after filling.
 */
package com.calsazo.calsazo.model.bean;

/**
 * What to share: title, texts, link and images.
 */
public class ShareBean extends BaseBean {
    private String title;
    private String desc;
    private String pageUrl;
    private String imageUrl;
    private String thumbUrl;
    /**
     * A separate thumbnail URL from thumbUrl; neither is derived from the other.
     */
    private String linkedThumbUrl;
    private String shareCategory;
    private String shareScene;
    /**
     * Distinct from title; each is read through its own getter.
     */
    private String shareTitle;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getLinkedThumbUrl() {
        return linkedThumbUrl;
    }

    public String getShareCategory() {
        return shareCategory;
    }

    public void setShareCategory(String shareCategory) {
        this.shareCategory = shareCategory;
    }

    public String getShareScene() {
        return shareScene;
    }

    public void setShareScene(String shareScene) {
        this.shareScene = shareScene;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
