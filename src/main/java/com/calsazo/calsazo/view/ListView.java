/*
 * Binds a RecyclerView adapter and layout, then takes messages, an empty state, a page count and a
 * refresh flag; it shares its simple name with android.widget.ListView.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What ArticleCommentListActivity shows; ArticleCommentListPresenter drives it.
 */
public interface ListView extends BaseView {
    void showMessage(String content);

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void showEmpty();

    void setPageCount(int nCou);

    void setRefreshing(boolean isRefresh);
}
