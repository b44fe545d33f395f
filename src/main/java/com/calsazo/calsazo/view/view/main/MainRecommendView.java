/*
 * Declares a list screen contract with loading and refreshing toggles and an int index that
 * callers read back through getSelectedIndex.
 */
package com.calsazo.calsazo.view.view.main;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;

public interface MainRecommendView extends BaseView {
    void setLoading(boolean isLoading);
    void setRefreshing(boolean isRefreshing);

    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    int getSelectedIndex();
}
