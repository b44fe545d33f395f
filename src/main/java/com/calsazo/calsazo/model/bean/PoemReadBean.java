/*
 * Describes one read-aloud poem recording: its audio, the child's and the user's names and
 * avatars, the creation time and the praise count. The identity, audio and author fields are
 * read-only. praiseNum, playing, praised and published have setters, so callers can update one
 * recording in place without replacing the object.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A recording of a poem read aloud.
 */
public class PoemReadBean extends BaseBean {
    private String readId;
    private String age;
    /**
     * audioLength is an int with no unit fixed here.
     */
    private int audioLength;
    private String audioUrl;
    private String babyAvatar;
    private String babyName;
    private String userAvatar;
    private String userName;
    private String createTime;
    private int praiseNum;
    /**
     * Each recording keeps its own playing flag, and nothing here clears the flag on other
     * recordings.
     */
    private boolean playing;
    private boolean praised;
    private boolean published;
    private boolean vip;

    public String getReadId() {
        return readId;
    }

    public String getAge() {
        return age;
    }

    public int getAudioLength() {
        return audioLength;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getBabyAvatar() {
        return babyAvatar;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * Nothing here ties the count to praised: setPraised(true) leaves a count of 4 at 4 unless the
     * caller also sets 5.
     */
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public boolean isVip() {
        return vip;
    }
}
