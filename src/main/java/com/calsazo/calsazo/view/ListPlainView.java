/*
 * Declares a list contract: a title, an adapter and layout manager set in one call, an empty-view
 * flag, and a call that ends refresh.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What TopicBookListActivity shows; TopicBookListPresenter drives it.
 */
public interface ListPlainView extends BaseView {

    void showTitle(String title);

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void showEmptyView(boolean hasEmpty);

    void finishRefresh();
}
