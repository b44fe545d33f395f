package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * List screen with refresh and an empty state.
 */
public interface ListStateView extends BaseView {

    void setRefreshing(boolean refreshing);

    void showMessage(String message);

    void showEmpty();

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);
}
