/*
 * The presenter sets the title, wires the list and switches the error and loading-more displays.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What MyPhotoActivity shows; MyPhotoPresenter drives it.
 */
public interface MyPhotoView {
    void setTitle(String name);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    /**
     * The flag marks the no-network case.
     */
    void showErrorView(boolean isNoNework);

    void setLoadingMore(boolean refreshing);
}
