/*
 * Wraps the member's topic book lists. Each nested TopicListsBean holds an id, a title and
 * subhead, a picture link, a book count, an expiry date as text and an expired flag, all
 * read-only.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The member's topic book lists.
 */
public class MyTopicBookListBean extends BaseBean {
    private List<TopicListsBean> topicLists;

    public List<TopicListsBean> getTopicLists() {
        return topicLists;
    }

    /**
     * A topic book list of the member.
     */
    public static class TopicListsBean extends BaseBean {
        private String topicId;
        private String title;
        private String subhead;
        private String picUrl;
        /**
         * bookNum is stored as a number of its own, not counted from any list here; it reads 0
         * when unset.
         */
        private int bookNum;
        /**
         * The date text and the expired flag are separate values, and nothing here keeps them in
         * step.
         */
        private String expireDate;
        private boolean expired;

        public String getTopicId() {
            return topicId;
        }

        public String getTitle() {
            return title;
        }

        public String getSubhead() {
            return subhead;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getBookNum() {
            return bookNum;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public boolean isExpired() {
            return expired;
        }
    }
}
