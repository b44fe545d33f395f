/*
 * Declares a form list contract: a title, an adapter with its layout manager, and whether the
 * submit control can be clicked.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What SubmitOpinionActivity shows; SubmitOpinionPresenter drives it.
 */
public interface ListLoadingView extends BaseView {

    void setTitle(String title);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setSubmitClickable(boolean b);
}
