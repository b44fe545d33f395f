/*
 * Holds one topic list's id, titles, description, picture, date, book count, type and collected
 * flag, each read through a getter only.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A topic book list.
 */
public class TopicBookListItemBean extends BaseBean {
    private String topicId;
    private String title;
    private String subhead;
    private String desc;
    private String picUrl;
    private String date;
    /**
     * A stored count, not computed from any book list here.
     */
    private int bookNum;
    /**
     * A plain int; this class gives its values no meaning.
     */
    private int type;
    private boolean collected;

    public String getTopicId() {
        return topicId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getDesc() {
        return desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDate() {
        return date;
    }

    public int getBookNum() {
        return bookNum;
    }

    public int getType() {
        return type;
    }

    public boolean isCollected() {
        return collected;
    }
}
