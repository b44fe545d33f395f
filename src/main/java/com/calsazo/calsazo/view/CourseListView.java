/*
 * Binds either a RecyclerView adapter with a layout manager or a BaseAdapter, and toggles refresh,
 * load-more, top bar, divider, filter button and enabled state. It opens or closes the sort and
 * filter menus and shows an empty state with a top flag. getColumnIndex and isAttached are its
 * only calls that return a value.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.BaseAdapter;

/**
 * What ColumnAndRecommendItemFragment shows; ColumnAndRecommendItemPresenter drives it.
 */
public interface CourseListView extends BaseView {
    int getColumnIndex();

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setListAdapter(BaseAdapter adapter);

    void setFilterButtonVisible(boolean visible);

    void setTopBarVisible(boolean visible);

    void showEmptyState(boolean top, String text);

    boolean isAttached();

    void setLoadMoreEnabled(boolean empty);

    void setRefreshing(boolean refreshing);

    void showSortMenu(boolean newSelected);

    void hideSortMenu();

    void hideFilterMenu();

    void showFilterMenu();

    void setDividerVisible(boolean visible);

    void setEnabled(boolean visible);
}
