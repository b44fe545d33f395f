/*
 * Declares a question contract that takes an adapter with its layout manager and also returns the
 * RecyclerView. It also covers the sound animation and tip widgets, a progress title and a
 * QuestionsBean to show.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.model.bean.QuestionListBean;

/**
 * What QuestionSortActivity shows; QuestionSortPresenter drives it.
 */
public interface QuestionListView extends BaseView {

    void setRecyclerAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    RecyclerView getRecyclerView();

    LottieAnimationView getSoundView();

    ImageView getSoundTipView();

    void showProgress(String title);

    void showQuestion(QuestionListBean.QuestionsBean questionAndItems);
}
