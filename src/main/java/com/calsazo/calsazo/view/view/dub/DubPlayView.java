/*
 * Declares a list screen contract with a loading toggle, an empty state, and an initJoinPoints
 * method returning an int.
 */
package com.calsazo.calsazo.view.view.dub;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;

public interface DubPlayView extends BaseView {
    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setLoading(boolean isLoading);

    int initJoinPoints();

    void showEmpty();
}
