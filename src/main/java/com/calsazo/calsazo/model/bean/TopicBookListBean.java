/*
 * Wraps a list of topic book entries that starts empty, so reading it before any set never yields
 * null. setTopicLists can still replace it with null.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicBookListBean extends BaseBean {

    private List<TopicBookListItemBean> topicLists = new ArrayList<>();

    public List<TopicBookListItemBean> getTopicLists() {
        return topicLists;
    }

    public void setTopicLists(List<TopicBookListItemBean> topicLists) {
        this.topicLists = topicLists;
    }
}
