/*
 * Wraps a list of replies. Each reply pairs a member's comment on a book with the official answer:
 * the book id and name, the commenter's name and text, and the replier's name, avatar, text and
 * time.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The official replies.
 */
public class OfficalReplyListItemInfo extends BaseBean {
    private List<RepliesBean> replies;

    public List<RepliesBean> getReplies() {
        return replies;
    }

    /**
     * An official reply.
     */
    public static class RepliesBean extends BaseBean {
        /**
         * objectType is a bare int code with no named constants here; it reads 0 when unset.
         */
        private int objectType;
        private String bookId;
        private String bookName;
        private String name;
        private String commentContent;
        private String officialName;
        private String officialAvatar;
        private String officialReplyContent;
        /**
         * The reply time is kept as text and never parsed here.
         */
        private String officialReplyTime;

        public int getObjectType() {
            return objectType;
        }

        public String getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getName() {
            return name;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getOfficialName() {
            return officialName;
        }

        public String getOfficialAvatar() {
            return officialAvatar;
        }

        public String getOfficialReplyContent() {
            return officialReplyContent;
        }

        public String getOfficialReplyTime() {
            return officialReplyTime;
        }
    }
}
