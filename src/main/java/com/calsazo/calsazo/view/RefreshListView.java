/*
 * Binds an adapter the same way as the other list views, with a message call and a refreshing flag
 * but no load-more or empty-state call.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What BookListVariableActivity shows; BookListVariablePresenter drives it.
 */
public interface RefreshListView extends BaseView {
    void showMessage(String msg);

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setRefreshing(boolean refreshing);
}
