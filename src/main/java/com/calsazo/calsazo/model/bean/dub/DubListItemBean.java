/*
 * Describes one dub entry in a list, with its name, cover URL, counts, duration, int id and a flag
 * telling whether the user has dubbed it. The same element type fills both DubListBean and
 * DubRecommendListBean, so one adapter can show either list. All fields are plain stored values,
 * so an unset int reads 0 and an unset flag reads false.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

public class DubListItemBean extends BaseBean {
    private String name;
    private String videoCoverImgUrl ;
    /**
     * Stored separately from dubRecordNum; no method keeps the two counts in step.
     */
    private int dubNum;
    private int dubRecordNum;//使用该音频配音的人数
    private float duration;
    /**
     * An int, matching DubIntentBean and the upload request body, but not the String id in
     * DubInfoDetailBean.
     */
    private int dubId;
    private boolean dubed;//用户是否已经进行过该配音


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoCoverImgUrl() {
        return videoCoverImgUrl;
    }

    public void setVideoCoverImgUrl(String videoCoverImgUrl) {
        this.videoCoverImgUrl = videoCoverImgUrl;
    }

    public int getDubNum() {
        return dubNum;
    }

    public void setDubNum(int dubNum) {
        this.dubNum = dubNum;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDubId() {
        return dubId;
    }

    public void setDubId(int dubId) {
        this.dubId = dubId;
    }

    public boolean isDubed() {
        return dubed;
    }

    public void setDubed(boolean dubed) {
        this.dubed = dubed;
    }

    public int getDubRecordNum() {
        return dubRecordNum;
    }

    public void setDubRecordNum(int dubRecordNum) {
        this.dubRecordNum = dubRecordNum;
    }
}
