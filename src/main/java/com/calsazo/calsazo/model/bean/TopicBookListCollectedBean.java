/*
 * Pairs a collected-book count with a list of topic book entries, starting at 0 and an empty list.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicBookListCollectedBean extends BaseBean {

    /**
     * collectBooks : 0
     * topicLists : []
     */

    private int collectBooks = 0;
    /**
     * The count and the list are stored apart: nothing keeps collectBooks equal to the list size.
     * The setter keeps the caller's list reference.
     */
    private List<TopicBookListItemBean> topicLists = new ArrayList<>();

    public int getCollectBooks() {
        return collectBooks;
    }

    public void setCollectBooks(int collectBooks) {
        this.collectBooks = collectBooks;
    }

    public List<TopicBookListItemBean> getTopicLists() {
        return topicLists;
    }

    public void setTopicLists(List<TopicBookListItemBean> topicLists) {
        this.topicLists = topicLists;
    }
}
