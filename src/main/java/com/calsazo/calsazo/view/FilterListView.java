/*
 * Takes a RecyclerView adapter and layout manager, a title string, and flags for sort tabs,
 * loading, time-sort selection and the empty panel; every method returns void.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What ColumnSingleActivity shows; ColumnSinglePresenter drives it.
 */
public interface FilterListView extends BaseView {
    void showText(String title);

    void setSortTabsVisible(boolean isShow);

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setLoading(boolean isRefresh);

    void setTimeSortSelected(boolean isTimeType);

    void setEmptyPanelVisible(boolean isShow);
}
