package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * List screen with pull-to-refresh and paged loading; setLoadResult reports whether the last page
 * was reached.
 */
public interface ListLoadView extends BaseView {

    void setRefreshing(boolean show);

    void setLoadMoreEnabled(boolean enabled);

    void setLoadResult(boolean loadComplete, String text);

    void showLoadingComplete();

    void initList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);
}
