/*
 * Mutable record of a member's answer to a book question, for sharing: the question id and type,
 * the book name and cover, a list of picture links with their text, and a sound link with its
 * length. Every field has a getter and setter, so callers build the record step by step. The class
 * never checks that the filled fields match the type.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * A member's answer to a book question, to share.
 */
public class QuestionShareBean extends BaseBean {
    private String questionId;
    private int type;
    private String bookName;
    private String faceThumb;
    private List<String> picList;
    private String picText;
    private int soundLength;
    private String soundUrl;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getFaceThumb() {
        return faceThumb;
    }

    public void setFaceThumb(String faceThumb) {
        this.faceThumb = faceThumb;
    }

    public List<String> getPicList() {
        return picList;
    }

    /**
     * Keeps the given list reference, not a copy, so later edits to that list show here.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getPicText() {
        return picText;
    }

    public void setPicText(String picText) {
        this.picText = picText;
    }

    public int getSoundLength() {
        return soundLength;
    }

    public void setSoundLength(int soundLength) {
        this.soundLength = soundLength;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }
}
