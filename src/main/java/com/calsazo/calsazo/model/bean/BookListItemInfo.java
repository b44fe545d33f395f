/*
 * Holds one book's data for a list row: id, name, cover, tags, text and counts, play, collect and
 * report times, and addresses. playNum and loadMoreFooter are the only fields with setters. The
 * rest are never changed by the shown methods once the object is built.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A book in a list.
 */
public class BookListItemInfo extends BaseBean {
    /**
     * An int here, while the course beans keep their ids as Strings.
     */
    private int bookId;
    private String name;
    private String faceThumbUrl;
    private String ageTag;
    private String brief;
    private String subhead;
    private int column;
    private int grade;
    /**
     * Has a setter, so a row can show a raised count without reloading. weekPlayNum has no setter.
     */
    private int playNum;
    private int weekPlayNum;
    /**
     * putonTime, collectTime and lastPlayTime are all Strings. Each may be empty or null for a
     * book that lacks that event.
     */
    private String putonTime;
    private String collectTime;
    private String lastPlayTime;
    private String reportUrl;
    private String tag;
    private String videoUrl;
    /**
     * false unless setLoadMoreFooter sets it, and separate from the book's content fields.
     */
    private boolean loadMoreFooter;

    public int getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }

    public String getFaceThumbUrl() {
        return faceThumbUrl;
    }

    public String getAgeTag() {
        return ageTag;
    }

    public String getBrief() {
        return brief;
    }

    public String getSubhead() {
        return subhead;
    }

    public int getColumn() {
        return column;
    }

    public int getGrade() {
        return grade;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public int getWeekPlayNum() {
        return weekPlayNum;
    }

    public String getPutonTime() {
        return putonTime;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getLastPlayTime() {
        return lastPlayTime;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getTag() {
        return tag;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isLoadMoreFooter() {
        return loadMoreFooter;
    }

    public void setLoadMoreFooter(boolean loadMoreFooter) {
        this.loadMoreFooter = loadMoreFooter;
    }
}
