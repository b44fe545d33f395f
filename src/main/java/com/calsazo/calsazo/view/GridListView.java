/*
 * Binds the list in one of two ways: a linear adapter with any layout manager, or a grid adapter
 * that must come with a GridLayoutManager. It also toggles the empty, more and loading views.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.GridLayoutManager;

/**
 * What ArticleItemFragment shows; ArticleItemPresenter drives it.
 */
public interface GridListView extends BaseView {
    String initJoinPoints();

    void setEmptyVisible(boolean visible);

    void setLinearAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setMoreVisible(boolean visible);

    void setLoadingVisible(boolean visible);

    void setGridAdapter(RecyclerView.Adapter adapter, GridLayoutManager layoutManager);
}
