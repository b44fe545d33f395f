/*
 * Declares a two-tab list contract: a title, two setters that take an isTab1 boolean, intro and
 * picture URLs, an adapter with its layout manager, an empty flag and a refresh stop.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What TeacherSetActivity shows; TeacherSetPresenter drives it.
 */
public interface ListEditView extends BaseView {

    void setTitle(String title);

    void setSpecialVisible(boolean isTab1);

    void setIntroUrl(String url);

    void setPicUrl(String url);

    void setTabSelected(boolean isTab1);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setEmpty(boolean show);

    void stopRefresh();
}
