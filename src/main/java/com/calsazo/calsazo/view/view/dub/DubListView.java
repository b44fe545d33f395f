/*
 * Declares a list screen contract with loading and refreshing toggles, plus an int index that
 * callers read back through getSelectedIndex.
 */
package com.calsazo.calsazo.view.view.dub;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;

public interface DubListView extends BaseView {
    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setLoading(boolean isLoading);

    void setRefreshing(boolean isRefreshing);

    int getSelectedIndex();
}
