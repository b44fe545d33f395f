/*
 * The presenter sets the title from a book name, wires the comment list and switches the dialog,
 * state and loading displays through these calls.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What CommentListActivity shows; CommentListPresenter drives it.
 */
public interface CommentListView {
    void setTitle(String bookName);

    /**
     * The adapter and layout manager come together, so the list is wired in one call.
     */
    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void showPopDialog();

    void showState(int state);

    void setLoading(boolean isRefresh);
}
