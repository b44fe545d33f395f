/*
 * Declares a list contract: a title, adapter binding with a layout manager, an empty flag, and a
 * no-argument load-complete callback.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What QuestionWithImgListActivity shows; QuestionWithImgListPresenter drives it.
 */
public interface ListStateView extends BaseView {

    void showTitle(String title);

    void bindAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setEmpty(boolean isEmpty);

    void onLoadComplete();
}
