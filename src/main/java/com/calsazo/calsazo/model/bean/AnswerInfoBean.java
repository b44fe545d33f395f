/*
 * Holds one answer's data: the answering baby, its text, pictures and audio, its praise count and
 * the official comment on it. praiseNum, ratio, playing and praised have setters, so callers can
 * update them in place. The other fields have no setters, so the shown methods never change them
 * once the object is built.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * An answer in a book question's answer list, with the official comment on it.
 */
public class AnswerInfoBean extends BaseBean {
    private String answerId;
    private String age;
    private int audioLength;
    private String audioUrl;
    private String babyAvatar;
    private String babyName;
    /**
     * Uses the same type as the official reply on a question.
     */
    private BookDetailQuestionInfoOfficialReplyWithUser comment;
    private String createTime;
    /**
     * picUrls and thumbPicUrls are separate lists, and nothing here ties their sizes or order
     * together.
     */
    private List<String> picUrls;
    private List<String> thumbPicUrls;
    private String text;
    /**
     * Has a setter, like praised, so a praise can be reflected without reloading the answer.
     * Nothing here keeps the two in step.
     */
    private int praiseNum;
    private float ratio;
    /**
     * playing and praised are the only flags with setters. vip can only be read.
     */
    private boolean playing;
    private boolean praised;
    private boolean vip;

    public String getAnswerId() {
        return answerId;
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

    public BookDetailQuestionInfoOfficialReplyWithUser getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public List<String> getThumbPicUrls() {
        return thumbPicUrls;
    }

    public String getText() {
        return text;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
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

    public boolean isVip() {
        return vip;
    }
}
