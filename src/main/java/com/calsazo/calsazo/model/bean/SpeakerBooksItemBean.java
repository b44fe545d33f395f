/*
 * Holds one book of a speaker's list: id, name, subtitle, cover thumbnail, play count and put-on
 * time, each read through a getter only.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A book of a speaker.
 */
public class SpeakerBooksItemBean extends BaseBean {
    private String bookId;
    private String name;
    private String subhead;
    private String faceThumbUrl;
    private int playNum;
    /**
     * Kept as a String; no date parsing happens here.
     */
    private String putonTime;

    public String getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getFaceThumbUrl() {
        return faceThumbUrl;
    }

    public int getPlayNum() {
        return playNum;
    }

    public String getPutonTime() {
        return putonTime;
    }
}
