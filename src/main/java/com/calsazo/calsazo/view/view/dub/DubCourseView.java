/*
 * Declares a paged list screen contract: callers install the list, then switch loading, refreshing
 * and load-more states through separate toggles.
 */
package com.calsazo.calsazo.view.view.dub;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;

public interface DubCourseView extends BaseView {
    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setLoading(boolean isLoading);

    void setRefreshing(boolean isRefreshing);

    void setMoreEnabled(boolean enabled);

    void stopRefresh();
}
