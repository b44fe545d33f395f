package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * Smaller list contract offering refresh and load-more toggles, without result reporting.
 */
public interface ListRefreshView extends BaseView {

    void initList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    void setRefreshing(boolean show);

    void setLoadMoreEnabled(boolean enabled);
}
