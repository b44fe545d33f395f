/*
 * The presenter sets the title, wires the list and switches the edit button, the error and empty
 * views and the no-data icon.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What MyCollectedActivity shows; MyCollectedPresenter drives it.
 */
public interface MyCollectedView {
    void setTitle(String title);

    void showEditButton(boolean isShow);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void showErrorView(boolean isShow);

    void showEmptyView(boolean isShow);

    void finishLoadMore();

    /**
     * The flag chooses the icon by book or not.
     */
    void showNoDataIcon(boolean isBook);
}
