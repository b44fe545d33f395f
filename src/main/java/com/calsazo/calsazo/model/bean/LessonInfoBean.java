/*
 * Holds one lesson's speaker id and cover image URL as strings, both null until set;
 * LessonListBean keeps a list of these.
 */
package com.calsazo.calsazo.model.bean;

public class LessonInfoBean extends BaseBean {

    private String speakerId;
    private String coverImageUrl;

    public String getSpeakerId() {
        return speakerId;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }
}
