/*
 * Declares a titled list screen contract with a loading toggle and finishLoadMore to end a
 * load-more round.
 */
package com.calsazo.calsazo.view.view.poem;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;

public interface PoemListView extends BaseView {
    void finishLoadMore();

    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);
    void setLoading(boolean loading);
    void setTitle(String title);

}
