/*
 * The presenter sets the title, wires the list and switches the empty and refreshing displays.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What FavorBehaviorActivity shows; FavorBehaviorPresenter drives it.
 */
public interface FavorBehaviorView {
    void setTitle(String title);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    /**
     * Two flags in one call, so the list-empty and no-network displays are set together.
     */
    void setEmptyState(boolean isEmptyState, boolean isEmptyNetWork);

    void setRefreshing(boolean isNet);
}
