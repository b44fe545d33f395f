/*
 * Holds one reply: its comment id, text, creation time, author and praise state. Only the praise
 * count and the praised flag have setters, so they are the only fields that can be updated in
 * place.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The reply to a comment.
 */
public class ReplyBean extends BaseBean {
    private int commentId;
    private String content;
    private String createTime;
    private MemberBean member;
    /**
     * Stored apart from praised; setting one does not change the other.
     */
    private int praiseNum;
    private boolean praised;

    public int getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public MemberBean getMember() {
        return member;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    /**
     * The member who replied.
     */
    public static class MemberBean extends CommentsBean.MemberBean {
    }
}
