/*
 * Declares a titled list screen contract; callers set the title, install the RecyclerView and
 * toggle loading and refreshing states.
 */
package com.calsazo.calsazo.view.view.main;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;

public interface MainCourseView extends BaseView {
    void setTitle(String title);
    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);
    void setLoading(boolean isLoading);
    void setRefreshing(boolean isRefreshing);
}
