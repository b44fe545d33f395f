package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.model.bean.QuestionListBean;

/**
 * Answer screen for one question, exposing its answer animation and icon views.
 */
public interface QuestionAnswerView extends BaseView {

    void showQuestion(QuestionListBean.QuestionsBean question);

    void showMessage(String text);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    LottieAnimationView getAnswerAnim();

    ImageView getIconView();
}
