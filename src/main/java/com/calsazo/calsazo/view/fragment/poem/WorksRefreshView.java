/*
 * Declares a view that reports its user-visible hint, stops refreshing, takes a list adapter with
 * a layout manager and supplies a string via initJoinPoints.
 */
package com.calsazo.calsazo.view.fragment.poem;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;

public interface WorksRefreshView extends BaseView{
    boolean getUserVisibleHint();

    void stopRefresh();

    void setRecyclerAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    String initJoinPoints();

}
