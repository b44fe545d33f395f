/*
 * Declares a list screen contract: a title, list setup, the ReadCourseDetail bean, an empty flag
 * and the list widget itself.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import com.calsazo.calsazo.model.bean.ReadCourseDetail;

/**
 * What ReadCourseUnitListActivity shows; ReadCourseUnitListPresenter drives it.
 */
public interface CourseDetailView2 extends BaseView {

    void setTitle(String title);

    /**
     * The caller builds the adapter and layout manager and passes both at once, together with the
     * course string.
     */
    void initRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, String course);

    void showCourseDetail(ReadCourseDetail readCourseDetail);

    void showEmpty(boolean isEmpty);

    RecyclerView getRecyclerView();
}
