/*
 * Describes a playable item: ids, a title, an audio URL, two images, an AudioTypeEnum type, and
 * flags for numbering, collection and video. Each field is read and written directly, and only
 * collected has an explicit initial value.
 */
package com.calsazo.calsazo.model.bean;

import com.calsazo.calsazo.audio.type.AudioTypeEnum;

public class CommonPlayInfo extends BaseBean {

    /**
     * mainId, mediaId and unitId are separate String ids; nothing here ties one to another.
     */
    private String mainId;
    private String title;
    private String audioUrl;
    private String detailImageUrl;
    private String coverImage;
    private String mediaId;
    /**
     * Null until set, so handle null before switching on it, since a switch on a null enum throws
     * NullPointerException.
     */
    private AudioTypeEnum audioType;
    private String unitId;
    private boolean hasNum;//true-有序号列表、false-无序号列表
    /**
     * Explicitly false, which matches the boolean default; hasNum and hasVideo also start false.
     */
    private boolean collected = false;
    private boolean hasVideo;

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean isHasNum() {
        return hasNum;
    }

    public void setHasNum(boolean hasNum) {
        this.hasNum = hasNum;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public AudioTypeEnum getAudioType() {
        return audioType;
    }

    public void setAudioType(AudioTypeEnum audioType) {
        this.audioType = audioType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Returns the stored flag; setCollected changes nothing else in this bean.
     */
    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
