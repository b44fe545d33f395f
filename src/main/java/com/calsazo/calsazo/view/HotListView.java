/*
 * The presenter reads the column and selection state from the view, then wires the list and the
 * empty display.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What HotListItemFragment shows; HotListItemPresenter drives it.
 */
public interface HotListView {
    int getColumn();

    /**
     * The selection state lives in the view and is read back here.
     */
    boolean isSelected();

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void showEmptyView(boolean isEmpty);
}
