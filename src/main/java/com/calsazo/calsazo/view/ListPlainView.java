package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * Plain list screen with loading and a way to clear items.
 */
public interface ListPlainView extends BaseView {

    void showTitle(String title);

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void showEmptyView(boolean hasEmpty);

    void finishRefresh();
}
