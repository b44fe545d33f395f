package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What PhotoActivity shows; PhotoPresenter drives it.
 */
public interface PhotoView2 {
    void showTitle(String title);

    /**
     * The presenter builds the adapter and layout manager and hands both in.
     */
    void initRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);
}
