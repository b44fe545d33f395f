/*
 * Declares a list contract: install an adapter and layout manager, toggle an empty view, and end
 * loading with a refreshing flag.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What PoemListActivity shows; PoemListPresenter drives it.
 */
public interface ListRefreshView extends BaseView {

    void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void showEmptyView(boolean visible);

    void finishLoading(boolean refreshing);
}
