/*
 * The presenter gets its column from the view, then drives the list, refresh and loading displays.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What DubHomeItemFragment shows; DubHomeItemPresenter drives it.
 */
public interface DubHomeItemView {
    /**
     * The view supplies the column value the presenter works with.
     */
    int getColumn();

    void setRefreshing(boolean isHot);

    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    void setLoading(boolean isVisible);

    void finishRefresh();
}
