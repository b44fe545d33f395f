package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;

/**
 * Topic list screen whose refresh can be turned on or off.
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
