/*
 * Declares a list screen contract that takes an item decoration alongside the adapter and layout
 * manager, with loading, refreshing and empty states, and hands callers a FragmentManager through
 * getPageFragmentManager.
 */
package com.calsazo.calsazo.view.view.main;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;

public interface MainFragmentView extends BaseView {
    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration);

    void initJoinPoints();

    void setLoading(boolean isLoading);

    void setRefreshing(boolean isRefreshing);

    void showEmpty();

    FragmentManager getPageFragmentManager();
}
