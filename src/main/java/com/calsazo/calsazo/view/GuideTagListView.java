package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What GuideTagListActivity shows; GuideTagListPresenter drives it.
 */
public interface GuideTagListView {
    /**
     * The presenter builds the adapter and layout manager and hands both in.
     */
    void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);
}
