/*
 * Describes one article as shown in a list: its id and titles, a layout style code, cover and
 * video media, praise and comment counters, and per-user state such as whether it was praised and
 * when it was collected. Every member is a plain accessor pair with no checks or derived values.
 */
package com.calsazo.calsazo.model.bean;

public class ArticleInfo extends BaseBean {
    private String articleId;
    private String title;
    private String subtitle;
    //前端排版用，AUDIO:音频+视频样式（图标用ic_audio_play）,VIDEO:视频样式（图标用ic_video_play），MULTI:多图样式
    private int itemStyle;
    private String coverPrimaryImage;
    private String coverSubImage;//没有就为空
    private String videoUrl;
    private String videoCoverImage;//没有就为空
    /**
     * The counters are independent of praised: setPraised does not change praiseNum, so toggling a
     * like must update both.
     */
    private int praiseNum;
    private int commentNum;
    /**
     * Time values are kept as raw strings; no parsing or format check happens in this class.
     */
    private String putonTime;
    private String columnName;//栏目名字
    /**
     * Primitive, so false when never set.
     */
    private boolean praised;//是否点赞
    private String collectTime;//收藏的时间

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * itemStyle is a bare int with no range check here, so any value the setter receives is stored
     * as is.
     */
    public int getItemStyle() {
        return itemStyle;
    }

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
    }

    public String getCoverPrimaryImage() {
        return coverPrimaryImage;
    }

    public void setCoverPrimaryImage(String coverPrimaryImage) {
        this.coverPrimaryImage = coverPrimaryImage;
    }

    public String getCoverSubImage() {
        return coverSubImage;
    }

    public void setCoverSubImage(String coverSubImage) {
        this.coverSubImage = coverSubImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCoverImage() {
        return videoCoverImage;
    }

    public void setVideoCoverImage(String videoCoverImage) {
        this.videoCoverImage = videoCoverImage;
    }

    /**
     * Returns 0 when never set, the int default.
     */
    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getPutonTime() {
        return putonTime;
    }

    public void setPutonTime(String putonTime) {
        this.putonTime = putonTime;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }
}
