/*
 * Holds the official reply's author avatar and name, its content and its creation time, all
 * read-only.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The official reply to a question or answer.
 */
public class BookDetailQuestionInfoOfficialReplyWithUser extends BaseBean {
    private String avatar;
    private String name;
    private String content;
    /**
     * Kept as a String, not parsed.
     */
    private String createTime;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
