package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.BaseAdapter;

/**
 * Contract for the course list, supporting both ListView and RecyclerView adapters.
 */
public interface CourseListView extends BaseView {

    void setListAdapter(BaseAdapter adapter);

    void setEnabled(boolean enable);

    /**
     * Lets the presenter skip UI updates once the view is detached.
     */
    boolean isAttached();

    void setFooterVisible(boolean visible);

    void setHeaderVisible(boolean visible);

    void setDividerVisible(boolean visible);

    void setSelectable(boolean selectable);

    void showLoading();

    void hideLoading();

    void setRefreshing(boolean refreshing);

    /**
     * Shows or hides the empty state; the text applies only when it is visible.
     */
    void showEmptyState(boolean visible, String text);

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    void showEmpty();

    void setLoadMoreEnabled(boolean enabled);

    int initJoinPoints();
}
