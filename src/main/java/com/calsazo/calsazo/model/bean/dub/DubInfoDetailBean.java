/*
 * Carries the detail of one dub: its id, name, video and cover URLs, duration, counts, categories
 * and two lists of avatar strings. Each field is read and written only through its own getter and
 * setter, and nothing here derives one field from another. None of the three lists has an
 * initializer, so each reads as null until its setter is called, unlike the empty default in
 * DubCategoryListBean.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

import java.util.List;

public class DubInfoDetailBean extends BaseBean {

    /**
     * The id is a String here, while DubIntentBean, DubListItemBean and
     * DubUploadRecordListRequestBodyBean hold dubId as int, so moving it between them needs a
     * conversion.
     */
    private String dubId;
    private String videoCoverImgUrl;
    /**
     * This duration is an int, whereas DubListItemBean and LinesListBean hold duration as a float.
     */
    private int duration;
    private String name;
    private int dubNum;
    private String videoUrl;
    private int myDubCount;
    /**
     * Uses the same element type as DubCategoryListBean, so an item from either list can be
     * handled by the same code.
     */
    private List<DubCategoryListItem> categoryList;
    private List<String> topAvatarList;
    private List<String> myBabyAvatarList;

    public String getDubId() {
        return dubId;
    }

    public void setDubId(String dubId) {
        this.dubId = dubId;
    }

    public String getVideoCoverImgUrl() {
        return videoCoverImgUrl;
    }

    public void setVideoCoverImgUrl(String videoCoverImgUrl) {
        this.videoCoverImgUrl = videoCoverImgUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDubNum() {
        return dubNum;
    }

    public void setDubNum(int dubNum) {
        this.dubNum = dubNum;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getMyDubCount() {
        return myDubCount;
    }

    public void setMyDubCount(int myDubCount) {
        this.myDubCount = myDubCount;
    }

    public List<DubCategoryListItem> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<DubCategoryListItem> categoryList) {
        this.categoryList = categoryList;
    }

    public List<String> getTopAvatarList() {
        return topAvatarList;
    }

    public void setTopAvatarList(List<String> topAvatarList) {
        this.topAvatarList = topAvatarList;
    }

    public List<String> getMyBabyAvatarList() {
        return myBabyAvatarList;
    }

    public void setMyBabyAvatarList(List<String> myBabyAvatarList) {
        this.myBabyAvatarList = myBabyAvatarList;
    }
}
