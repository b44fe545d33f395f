/*
 * The presenter wires the home list with its divider, drives the refresh display and shows an age
 * grade.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

/**
 * What HomeFragment shows; HomePresenter drives it.
 */
public interface HomeView {
    void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, DividerItemDecoration divider);

    void finishRefresh();

    void setRefreshing(boolean visible);

    /**
     * The age comes as an int.
     */
    void showAgeGrade(int age);
}
