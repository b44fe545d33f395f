package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * Contract for a paged RecyclerView list with pull-to-refresh.
 */
public interface ListView extends BaseView {

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layout);

    void setRefreshing(boolean isRefreshing);

    void showMessage(String message);

    void showEmpty();

    /**
     * The page count is supplied by the presenter for paging.
     */
    void setPageCount(int pageCount);

}
