/*
 * Holds a preview entry's heading, count and link, plus flags for preview, download and whether it
 * was previewed.
 */
package com.calsazo.calsazo.model.bean;

public class EsotericaBean extends BaseBean {
    private String heading;//标题
    /**
     * Starts at 0 with no check, so any int, negative included, is stored.
     */
    private int previewNum = 0;
    private String previewUrl;
    /**
     * A boolean field named isPreview gets the accessors isPreview and setPreview, not
     * isIsPreview.
     */
    private boolean isPreview;
    private boolean canDownload;
    private boolean previewed;//是否已预习过


    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public int getPreviewNum() {
        return previewNum;
    }

    public void setPreviewNum(int previewNum) {
        this.previewNum = previewNum;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public boolean isPreview() {
        return isPreview;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix.
     */
    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public boolean isPreviewed() {
        return previewed;
    }

    public void setPreviewed(boolean previewed) {
        this.previewed = previewed;
    }
}
