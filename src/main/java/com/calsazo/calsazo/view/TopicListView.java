package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.model.bean.TopicBookListItemBean;

/**
 * Topic list screen whose refresh can be turned on or off.
 */
public interface TopicListView extends BaseView {

    void showTopic(TopicBookListItemBean topic);

    void showMessage(String text);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    void clearItems();

    void setLoading(boolean loading);

    RecyclerView getRecyclerView();

    void setRefreshEnabled(boolean enabled);
}
