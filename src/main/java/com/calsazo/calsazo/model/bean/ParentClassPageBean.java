/*
 * Holds a page's parent lesson list and topic book lists. Neither list has an initializer, so both
 * getters return null until set, unlike HomeVariableInfo, whose topicLists starts empty.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

public class ParentClassPageBean extends BaseBean {
    private List<ParentLessonBean> parentLessons;
    private List<TopicBookListItemBean> topicLists;

    public List<ParentLessonBean> getParentLessons() {
        return parentLessons;
    }

    public void setParentLessons(List<ParentLessonBean> parentLessons) {
        this.parentLessons = parentLessons;
    }

    public List<TopicBookListItemBean> getTopicLists() {
        return topicLists;
    }

    public void setTopicLists(List<TopicBookListItemBean> topicLists) {
        this.topicLists = topicLists;
    }
}
