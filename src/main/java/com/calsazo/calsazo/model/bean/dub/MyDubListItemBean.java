/*
 * Holds one of the member's dubbings: its id, names, time, duration, cover image, media URL,
 * message, status name, praise count, and the canPlay and praised flags. Only the praise count and
 * the praised flag have setters, so they are the fields that change after filling.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * A dubbing of the member.
 */
public class MyDubListItemBean extends BaseBean {
    private int dubMemberId;
    private String dubName;
    private String babyName;
    private String createTime;
    /**
     * An int whose unit this class does not state.
     */
    private int dubMemberDuration;
    private String dubVideoCoverImgUrl;
    private String mediaUrl;
    private String message;
    /**
     * A display name held as a String, with no numeric status beside it.
     */
    private String statusName;
    private int praiseNum;
    /**
     * Read-only, unlike praised.
     */
    private boolean canPlay;
    private boolean praised;

    public int getDubMemberId() {
        return dubMemberId;
    }

    public String getDubName() {
        return dubName;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDubMemberDuration() {
        return dubMemberDuration;
    }

    public String getDubVideoCoverImgUrl() {
        return dubVideoCoverImgUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }
}
