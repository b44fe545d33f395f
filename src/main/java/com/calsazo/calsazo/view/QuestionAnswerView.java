/*
 * Declares a question contract: an adapter with its layout manager, a progress title string, and a
 * QuestionsBean to show. It also exposes the Lottie sound and tip image widgets for direct use.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.model.bean.QuestionListBean;

/**
 * What QuestionRhymeActivity shows; QuestionRhymePresenter drives it.
 */
public interface QuestionAnswerView extends BaseView {

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    LottieAnimationView getSoundView();

    ImageView getTipView();

    void showProgress(String title);

    void showQuestion(QuestionListBean.QuestionsBean question);
}
