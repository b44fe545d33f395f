/*
 * Declares a minimal list contract: a title, an adapter with its layout manager, and an empty
 * flag; it has no loading or refresh calls.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What ReadCourseListActivity shows; ReadCourseListPresenter drives it.
 */
public interface ListContentView extends BaseView {
    void setTitle(String title);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setEmpty(boolean isEmpty);
}
