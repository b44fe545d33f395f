package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * Contract for a filterable list with refresh and load-more switches.
 */
public interface FilterListView extends BaseView {

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setRefreshEnabled(boolean enabled);

    void setLoadMoreEnabled(boolean enabled);

    void setEmptyVisible(boolean visible);

    /**
     * Toggles the loading indicator while a filter query runs.
     */
    void setLoading(boolean isLoading);

    void showText(String message);
}
