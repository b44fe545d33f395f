/*
 * Declares a book detail list contract: the TopicBookListItemBean, a title, a collected flag, an
 * adapter with its layout manager, an empty state and a load end. It also returns the RecyclerView
 * itself for direct use.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;

/**
 * What TopicBooksBehaviorActivity shows; TopicBooksBehaviorPresenter drives it.
 */
public interface TopicListView extends BaseView {
    void showBookInfo(TopicBookListItemBean topicBookListBean);

    void showTitle(String title);

    void setCollected(boolean isCollected);

    void setAdapter(RecyclerView.Adapter adpter, RecyclerView.LayoutManager layoutManager);

    void setEmptyState(boolean visible);

    void finishLoading();

    RecyclerView getRecyclerView();
}
