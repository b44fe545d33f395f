/*
 * Binds a RecyclerView adapter and layout manager, shows message strings and toggles a
 * loading-more state; there is no refresh call here.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What BookListActivity shows; BookListPresenter drives it.
 */
public interface LoadMoreListView extends BaseView {
    void showMessage(String message);

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setLoadingMore(boolean loading);
}
