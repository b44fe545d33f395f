/*
 * A plain data holder with one getter and one setter per field. Nothing is derived or checked, so
 * a value read back is whatever was last set. Until set, the strings are null, audioType is 0 and
 * the four flags are false. Extending BaseBean ties it to whatever that base adds.
 */
package com.calsazo.calsazo.audio;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * One entry of the common audio player's list: the ids, name, play address and images of an
 * audio, with its playing and collected flags. It travels between screens as its JSON text.
 */
public class CommonAudioBean extends BaseBean {
    /**
     * Setters take null and empty strings as they are. Callers that need an id or URL must check
     * for it themselves.
     */
    private String mainId;
    private String mediaId;
    private String audioName;
    private String audioUrl;
    private String coverImage;
    private String detailImageUrl;
    /**
     * Only stored and returned here. The bean gives no meaning to its values.
     */
    private int audioType;
    private boolean hasNum;
    private boolean hasVideo;
    /**
     * Starts false and changes only through setPlaying. The bean does not follow any player.
     */
    private boolean playing;
    /**
     * Starts false and changes only through setCollected.
     */
    private boolean collected;

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public boolean isHasNum() {
        return hasNum;
    }

    public void setHasNum(boolean hasNum) {
        this.hasNum = hasNum;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
