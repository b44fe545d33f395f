package com.calsazo.calsazo.view;

import com.calsazo.calsazo.model.bean.TopicBookListItemBean;

/**
 * Screen for one topic book.
 */
public interface TopicBookView extends BaseView {

    void showTopicBook(TopicBookListItemBean book);

    void setTitle(String title);
}
