/*
 * Declares the view operations for a catalog list. They install separate unit and category
 * adapters, expose the search box with its focus and mode, set filter text, enablement and
 * clear-button state, and toggle the empty and error views. Others end load-more, place the play
 * bar, open a selection dialog at a position, close it with a name and report whether refreshing
 * is in progress.
 */
package com.calsazo.calsazo.view.fragment.poem;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import com.calsazo.calsazo.view.BaseView;

/**
 * What GXCourseCatalogItemFragment shows; GXCourseCatalogItemPresenter drives it.
 */
public interface WorksListView extends BaseView{

    String getCourseDetails();

    void setUnitAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setCategoryAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void adjustLoadMoreArea();

    void setTotalDeployText(String msg);

    void setFilterText(boolean flag, String name);

    void setFilterEnabled(boolean flag);

    void setClearButtonVisible(boolean flag);

    EditText getSearchEdit();

    void onSearchFocused();

    void setSearchMode(boolean flag);

    void showEmptyView(boolean flag);

    void showErrorView(boolean flag);

    void finishLoadMore();

    void refreshPlayBarLocation();

    void showSelectDialog(int position);

    void hideSelectDialog(String name);

    boolean isRefreshing();

    void setListState(boolean flag, String name);
}
