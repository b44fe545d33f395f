/*
 * Holds one dubbing record of a list: its id, avatar, baby name, creation time, media URL and
 * praise count, plus praised and selected flags. Only the praise count and the two flags can be
 * changed after filling.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * A member's dubbing record in a list.
 */
public class DubRecordListItem extends BaseBean {
    private int dubMemberId;
    private String avatar;
    private String babyName;
    private String createTime;
    private String mediaUrl;
    /**
     * Held apart from praised; the two are set independently.
     */
    private int praiseNum;
    private boolean praised;
    /**
     * A view flag that defaults to false; setting it leaves the praise state alone.
     */
    private boolean selected;

    public int getDubMemberId() {
        return dubMemberId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
