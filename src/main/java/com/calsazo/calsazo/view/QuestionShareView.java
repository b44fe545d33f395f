/*
 * Declares a share screen contract: a book name, the QuestionShareBean, an adapter with its layout
 * manager, and the play button ImageView for the presenter to use directly.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import com.calsazo.calsazo.model.bean.QuestionShareBean;

/**
 * What QuestionShareActivity shows; QuestionSharePresenter drives it.
 */
public interface QuestionShareView extends BaseView {

    void setBookName(String title);

    void setShareBean(QuestionShareBean shareBean);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager itemLayoutManager);

    ImageView getPlayButton();
}
