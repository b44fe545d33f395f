/*
 * Holds one book audio or video item's id, duration, viewer type and preview address, all readable
 * through getters only.
 */
package com.calsazo.calsazo.model.bean;

/**
 * One audio or video of a book.
 */
public class AudioVideosBean extends BaseBean {
    private int audioVideoId;
    /**
     * A String, not a number of seconds, so callers cannot do arithmetic on it directly.
     */
    private String duration;
    private int viewerType;
    private String videoPreviewUrl;

    public int getAudioVideoId() {
        return audioVideoId;
    }

    public String getDuration() {
        return duration;
    }

    public int getViewerType() {
        return viewerType;
    }

    public String getVideoPreviewUrl() {
        return videoPreviewUrl;
    }
}
