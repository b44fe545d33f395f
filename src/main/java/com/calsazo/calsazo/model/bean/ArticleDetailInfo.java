/*
 * Holds one article's content and its collect, comment and praise counts and flags. collectNum,
 * commentNum, praiseNum, collected and praised have setters, so they can change after loading. The
 * title, author, body, times and video fields can only be read.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The detail of an article.
 */
public class ArticleDetailInfo extends BaseBean {
    private String articleId;
    private String author;
    private int collectNum;
    private int commentNum;
    /**
     * An int style code that the shown code does not interpret.
     */
    private int detailStyle;
    private String htmlContent;
    private int praiseNum;
    private String putonTime;
    private String subtitle;
    private String title;
    /**
     * The video cover and video address sit beside htmlContent on the same bean.
     */
    private String videoCoverImage;
    private String videoUrl;
    private boolean collected;
    private boolean praised;

    public String getArticleId() {
        return articleId;
    }

    public String getAuthor() {
        return author;
    }

    public int getCollectNum() {
        return collectNum;
    }

    /**
     * Nothing here ties collectNum to collected. A caller that changes one must change the other
     * itself.
     */
    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    /**
     * The only count here without a matching flag.
     */
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getDetailStyle() {
        return detailStyle;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * Like collectNum, this count is kept apart from its flag, praised.
     */
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getPutonTime() {
        return putonTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoCoverImage() {
        return videoCoverImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }
}
