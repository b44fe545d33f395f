/*
 * Holds one comment on a book: its content, time, author as a nested member bean, a reply, a
 * praise count, and chosen, praised and top flags. Only praiseNum and praised have setters, so a
 * praise can be shown in place.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A comment on a book, with its member and reply.
 */
public class CommentsBean extends BaseBean {
    /**
     * An int here, while the article comment's commentId is a String.
     */
    private int commentId;
    private String content;
    private String createTime;
    private MemberBean member;
    private int praiseNum;
    private ReplyBean reply;
    /**
     * chosen and top have no setters, so they stay as built.
     */
    private boolean chosen;
    private boolean praised;
    private boolean top;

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

    /**
     * Nothing here keeps praiseNum in step with praised, so callers change both.
     */
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public ReplyBean getReply() {
        return reply;
    }

    public boolean isChosen() {
        return chosen;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isTop() {
        return top;
    }

    /**
     * The member who wrote a comment.
     */
    public static class MemberBean extends BaseBean {
        private String name;
        private String avatar;
        /**
         * official and vip are separate flags, and both can be read only.
         */
        private boolean official;
        private boolean vip;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isOfficial() {
            return official;
        }

        public boolean isVip() {
            return vip;
        }
    }
}
