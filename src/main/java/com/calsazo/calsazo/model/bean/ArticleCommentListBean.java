/*
 * Wraps one page of an article's comments. Each comment nests its author as a member bean. A
 * comment's praise count and praised flag have setters, so they can change in place, while its
 * content, time and author can only be read.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * One page of an article's comments.
 */
public class ArticleCommentListBean extends BaseBean {
    /**
     * Returned as held and not copied, so changes made through the getter reach this bean.
     */
    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * One comment on an article.
     */
    public static class CommentsBean extends BaseBean {
        /**
         * A String here, while the top-level book CommentsBean holds its commentId as an int.
         */
        private String commentId;
        private String content;
        private String createTime;
        private MemberBean member;
        private int praiseNum;
        private boolean praised;

        public String getCommentId() {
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

        public boolean isPraised() {
            return praised;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        /**
         * The member who wrote a comment on an article.
         */
        public static class MemberBean extends BaseBean {
            private String name;
            private String avatar;
            private boolean isVip;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            /**
             * Named after the field isVip, and reads that field.
             */
            public boolean isIsVip() {
                return isVip;
            }
        }
    }
}
