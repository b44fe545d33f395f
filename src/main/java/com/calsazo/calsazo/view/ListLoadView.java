/*
 * Declares a search list contract: adapter setup, a reset, two empty-state setters (one also takes
 * the search keyword), and a load-done callback that gets an isRefreshing flag.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What PoemListAndSearchActivity shows; PoemListSearchPresenter drives it.
 */
public interface ListLoadView extends BaseView {

    void setAdapter(RecyclerView.Adapter mAdapter, RecyclerView.LayoutManager layoutManager);

    void resetView();

    void setEmptyVisible(boolean isEmpty);

    void setEmptyView(boolean isNoData, String keyword);

    void onDataLoaded(boolean isRefreshing);
}
