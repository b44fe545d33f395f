/*
 * Describes one of the user's dub records, with its creation time, praise state and count, a media
 * URL, an int user state, a member id, a selection flag, a baby name and an avatar.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

public class MyDubRecordListItem  extends BaseBean {

    /**
     * Kept as a String; nothing here parses or checks its format.
     */
    private String createTime;
    private int praiseNum;
    private String mediaUrl;
    private int userState;
    /**
     * Kept separate from praiseNum: setting praised does not change the count, so a caller that
     * toggles it must adjust praiseNum itself.
     */
    private boolean praised;
    /**
     * An int, with the same name and type as the field in DubMemberIdBean.
     */
    private int dubMemberId;
    /**
     * Set explicitly to false, which is also Java's default for a boolean field.
     */
    private boolean isSelected = false;
    private String babyName;
    private String avatar;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public int getDubMemberId() {
        return dubMemberId;
    }

    public void setDubMemberId(int dubMemberId) {
        this.dubMemberId = dubMemberId;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
