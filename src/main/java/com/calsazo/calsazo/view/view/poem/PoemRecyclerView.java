/*
 * Declares a titled list screen contract: callers set the title, install the RecyclerView and
 * toggle loading.
 */
package com.calsazo.calsazo.view.view.poem;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;

public interface PoemRecyclerView extends BaseView {
    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setLoading(boolean isLoading);

    void setTitle(String title);
}
