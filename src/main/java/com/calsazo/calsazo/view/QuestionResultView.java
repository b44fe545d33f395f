/*
 * Declares an option question contract: an option adapter with its layout manager, a progress
 * title, and the QuestionsBean shown. It also hands the sound animation, next-question text and
 * loading image widgets to the presenter.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.model.bean.QuestionListBean;

/**
 * What QuestionSelectTextImageActivity shows; QuestionSelectTextImagePresenter drives it.
 */
public interface QuestionResultView extends BaseView {

    void setOptionAdapter(RecyclerView.Adapter itemAdapter, RecyclerView.LayoutManager itemLayoutManager);

    LottieAnimationView getIvSound();

    TextView getNextQuestionView();

    ImageView getLoadingView();

    void showProgress(String title);

    void showQuestion(QuestionListBean.QuestionsBean question);
}
