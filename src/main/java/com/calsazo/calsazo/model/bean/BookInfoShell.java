/*
 * Holds a lightweight book record: ids, a viewer type, URLs, names and text blurbs, plus two
 * client fields, defaultOnline and localPath, that carry non-null defaults. Everything is set and
 * read through plain accessors with no checks.
 */
package com.calsazo.calsazo.model.bean;

public class BookInfoShell extends BaseBean{

    /**
     * bookId : 139
     * audioVideoId : 5
     * viewerType : 21
     * detailUrl : string
     * name : string
     * faceThumbUrl : string
     * author : string
     * brief : string
     * desc : string
     * publisherPrecept : string
     * publisherCommunity : string
     */
    private String bookId;
    /**
     * Both ids are Strings here, unlike the int bookId in BookInfo, so comparing the two needs a
     * conversion.
     */
    private String audioVideoId;
    /**
     * An int with no range check; whatever the setter receives is kept.
     */
    private int viewerType;
    private String detailUrl;
    private String name;
    private String faceThumbUrl;
    private String author;
    private String brief;
    private String desc;
    private String publisherPrecept;
    private String publisherCommunity;

    /**
     * Starts true, so isDefaultOnline returns true until setDefaultOnline(false) is called.
     */
    private boolean defaultOnline = true;

    /**
     * Starts as an empty string rather than null, so getLocalPath returns "" until set. An
     * emptiness check therefore covers the unset case, but setLocalPath(null) can still store
     * null.
     */
    private String localPath = "";

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFaceThumbUrl() {
        return faceThumbUrl;
    }

    public void setFaceThumbUrl(String faceThumbUrl) {
        this.faceThumbUrl = faceThumbUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublisherCommunity() {
        return publisherCommunity;
    }

    public void setPublisherCommunity(String publisherCommunity) {
        this.publisherCommunity = publisherCommunity;
    }

    public String getPublisherPrecept() {
        return publisherPrecept;
    }

    public void setPublisherPrecept(String publisherPrecept) {
        this.publisherPrecept = publisherPrecept;
    }

    public String getAudioVideoId() {
        return audioVideoId;
    }

    public void setAudioVideoId(String audioVideoId) {
        this.audioVideoId = audioVideoId;
    }

    public int getViewerType() {
        return viewerType;
    }

    public void setViewerType(int viewerType) {
        this.viewerType = viewerType;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * Reads true unless changed, because of the field default.
     */
    public boolean isDefaultOnline() {
        return defaultOnline;
    }

    public void setDefaultOnline(boolean defaultOnline) {
        this.defaultOnline = defaultOnline;
    }

    /**
     * Returns the stored string as is, including any null passed to the setter.
     */
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
