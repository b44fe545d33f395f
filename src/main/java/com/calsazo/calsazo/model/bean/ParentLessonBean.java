/*
 * Holds a parent lesson's speaker id and picture URL, both strings left null until set;
 * ParentClassPageBean keeps a list of these.
 */
package com.calsazo.calsazo.model.bean;

public class ParentLessonBean extends BaseBean {

    private String speakerId;
    private String picUrl;

    public String getSpeakerId() {
        return speakerId;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
