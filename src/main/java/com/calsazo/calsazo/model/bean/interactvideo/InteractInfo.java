/*
 * Carries three string fields for one audio or video item: an id, a duration and a preview URL.
 * The accessors read and write the fields directly and check nothing.
 */
package com.calsazo.calsazo.model.bean.interactvideo;

import com.calsazo.calsazo.model.bean.BaseBean;

public class InteractInfo extends BaseBean{

    private String audioVideoId;

    /**
     * 视频时长
     */
    private String duration;

    private String videoPreviewUrl;

    public String getAudioVideoId() {
        return audioVideoId;
    }

    public void setAudioVideoId(String audioVideoId) {
        this.audioVideoId = audioVideoId;
    }

    /**
     * Duration is kept as a string, so callers parse it themselves. No unit or format is enforced
     * here.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVideoPreviewUrl() {
        return videoPreviewUrl;
    }

    public void setVideoPreviewUrl(String videoPreviewUrl) {
        this.videoPreviewUrl = videoPreviewUrl;
    }
}
