/*
 * Declares an option question contract: an adapter with its layout manager, a progress title, and
 * the QuestionsBean shown. It also exposes the sound animation, wrong-tip text and sound loading
 * image widgets for direct use.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.model.bean.QuestionListBean;

/**
 * What QuestionSelectTextTextActivity shows; QuestionSelectTextTextPresenter drives it.
 */
public interface QuestionSummaryView extends BaseView {

    void setAdapter(RecyclerView.Adapter itemAdapter, RecyclerView.LayoutManager itemLayoutManager);

    LottieAnimationView getIvSound();

    TextView getWrongTipView();

    ImageView getSoundLoadingView();

    void setProgressText(String title);

    void showQuestion(QuestionListBean.QuestionsBean question);
}
