/*
 * Declares a list screen contract: an adapter with its layout manager, an empty-state flag, a call
 * that ends loading, and a title.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What TopicBooksActivity shows; TopicBooksPresenter drives it.
 */
public interface ListBasicView extends BaseView {

    void setAdapter(RecyclerView.Adapter adpter, RecyclerView.LayoutManager layoutManager);

    void setEmpty(boolean visible);

    void finishLoading();

    void showTitle(String title);
}
