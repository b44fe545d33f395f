package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * Contract for a list with pull-to-refresh only.
 */
public interface RefreshListView extends BaseView {

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layout);

    void setRefreshing(boolean isRefreshing);

    /**
     * Used for short feedback such as load failures.
     */
    void showMessage(String message);
}
