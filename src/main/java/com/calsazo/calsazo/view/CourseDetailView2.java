package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.model.bean.ReadCourseDetail;

/**
 * Course detail screen; setAdapter also takes the text shown when the list is empty.
 */
public interface CourseDetailView2 extends BaseView {

    void showCourse(ReadCourseDetail course);

    void showMessage(String text);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager, String emptyText);

    void setLoading(boolean loading);

    RecyclerView getRecyclerView();
}
