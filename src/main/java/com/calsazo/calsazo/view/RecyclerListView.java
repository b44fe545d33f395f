/*
 * Declares a list contract whose setup also takes an item decoration, plus a title, an error view
 * flag, and a load end that gets an isRefresh flag.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What PoemExerciseActivity shows; PoemExercisePresenter drives it.
 */
public interface RecyclerListView extends BaseView {

    void setTitle(String title);

    void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration);

    void showErrorView(boolean isNoData);

    void finishLoading(boolean isRefresh);
}
