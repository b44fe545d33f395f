package com.calsazo.calsazo.view;

import com.calsazo.calsazo.model.bean.TopicBookListItemBean;

/**
 * What TopicBookDesActivity shows; TopicBookDesPresenter drives it.
 */
public interface TopicBookView extends BaseView {
    void showTopicBook(TopicBookListItemBean book);

    void setTitle(String title);
}
