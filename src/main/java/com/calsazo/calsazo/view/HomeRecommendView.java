/*
 * The recommend list is wired in one call, with its divider, and the view shows loading or a retry
 * prompt.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

/**
 * What HomeRecommendFragment shows; HomeRecommendPresenter drives it.
 */
public interface HomeRecommendView {
    /**
     * The divider is passed in with the adapter and manager, not built by the view.
     */
    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, DividerItemDecoration dividerItemDecoration);

    void setLoading(boolean show);

    void showRetry();
}
