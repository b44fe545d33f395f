/*
 * Declares the view operations for a works page: empty and error visibility, ending a load,
 * installing the list adapter, supplying a string via initJoinPoints and placing the play bar.
 */
package com.calsazo.calsazo.view.fragment.poem;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;

/**
 * Contract implemented by GXCourseWorksItemFragment.
 */
public interface WorksPageView extends BaseView{

    void showEmptyView(boolean visible);

    void showErrorView(boolean visible);

    void finishLoading();

    void setRecyclerAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    String initJoinPoints();

    void updatePlayBarLocation();

}
