/*
 * Declares a list contract of title, adapter with layout manager, empty flag and refresh stop, the
 * same signatures as the list part of ListEditView.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What TeacherActivity shows; TeacherPresenter drives it.
 */
public interface ListSimpleView extends BaseView {

    void setTitle(String title);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setEmpty(boolean show);

    void stopRefresh();
}
