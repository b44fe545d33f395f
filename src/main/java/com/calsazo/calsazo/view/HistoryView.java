/*
 * The presenter sets the title, wires the list and shows the reminder count and the empty and
 * error displays.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What HistoryActivity shows; HistoryPresenter drives it.
 */
public interface HistoryView {
    void setTitle(String title);

    void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    /**
     * The count comes as a ready string, not a number.
     */
    void showRemindCount(String count);

    /**
     * Two flags in one call set the list-empty and no-network displays together.
     */
    void showEmptyView(boolean list_empty, boolean show_network);

    void showErrorView(boolean isRefreshing);
}
