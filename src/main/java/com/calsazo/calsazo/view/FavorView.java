/*
 * The presenter sets the title, wires the list and switches the empty and loading displays.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What FavorActivity shows; FavorPresenter drives it.
 */
public interface FavorView {
    void setTitle(String title);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    /**
     * Both empty flags arrive in one call and are set together.
     */
    void setEmptyState(boolean isEmptyState, boolean isEmptyNetWork);

    void setLoading(boolean isNet);
}
