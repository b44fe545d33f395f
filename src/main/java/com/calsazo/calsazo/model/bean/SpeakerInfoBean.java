/*
 * Holds a speaker's picture URL, topic poster image URL and an intro URL, all plain strings with
 * no validation that stay null until set; each getter returns exactly what its setter stored.
 */
package com.calsazo.calsazo.model.bean;

public class SpeakerInfoBean extends BaseBean {
    private String picUrl;   //讲师图
    private String topicImageUrl; //话题海报图
    private String introUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getIntroUrl() {
        return introUrl;
    }

    public void setIntroUrl(String introUrl) {
        this.introUrl = introUrl;
    }

    public String getTopicImageUrl() {
        return topicImageUrl;
    }

    public void setTopicImageUrl(String topicImageUrl) {
        this.topicImageUrl = topicImageUrl;
    }
}
