package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * Contract for a list that appends pages as the user scrolls.
 */
public interface LoadMoreListView extends BaseView {

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layout);

    /**
     * Callers should clear this once a page finishes loading or fails.
     */
    void setLoadingMore(boolean isLoadingMore);

    void showMessage(String message);
}
