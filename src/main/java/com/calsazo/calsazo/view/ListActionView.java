/*
 * Declares a list screen contract: a title, an adapter with its layout manager, an empty-state
 * flag, and a no-argument call that ends a load.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What QuestionWithAudioListActivity shows; QuestionWithAudioListPresenter drives it.
 */
public interface ListActionView extends BaseView {

    void setTitle(String title);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    void setEmpty(boolean visible);

    void finishLoading();
}
