/*
 * Collects a story-telling recording's id, audio URL and length for submission; the fields have
 * setters only, so nothing in this class reads them back.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A story-telling recording, as submitted.
 */
public class StorySpeakUploadParams extends BaseBean {
    private String bookStorytellId;
    private String audioUrl;
    private String audioLength;

    public void setBookStorytellId(String bookStorytellId) {
        this.bookStorytellId = bookStorytellId;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }
}
