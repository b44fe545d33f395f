/*
 * The presenter wires the download list in one call and reads the editing flag back from the view.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What DownLoadItemFragment shows; DownLoadItemPresenter drives it.
 */
public interface DownLoadItemView {
    void bindList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration);

    /**
     * A query answered by the view, so the presenter reads the editing state here rather than
     * keeping it.
     */
    boolean isEditing();

    void showEmpty(boolean visible);

    /**
     * The margin is given in dp, not pixels.
     */
    void setListMargin(int dpSize);

    void setOperationVisible(boolean visible);
}
