/*
 * Declares a question list contract: a title, an adapter with its layout manager, and one boolean
 * for the submit button.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What QuestionWithImgActivity shows; QuestionWithImgPresenter drives it.
 */
public interface ListLoaderView extends BaseView {
    void showTitle(String title);

    void bindAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    void updateSubmitButton(boolean submit);
}
