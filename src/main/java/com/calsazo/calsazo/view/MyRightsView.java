/*
 * The presenter sets the title, wires the list and switches the loading-more display.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What MyRightsActivity shows; MyRightsPresenter drives it.
 */
public interface MyRightsView {
    void setTitle(String name);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    /**
     * The flag is the working state.
     */
    void setLoadingMore(boolean isWorking);
}
