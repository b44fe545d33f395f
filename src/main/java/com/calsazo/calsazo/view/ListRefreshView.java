package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * Smaller list contract offering refresh and load-more toggles, without result reporting.
 */
public interface ListRefreshView extends BaseView {

    void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void showEmptyView(boolean visible);

    void finishLoading(boolean refreshing);
}
