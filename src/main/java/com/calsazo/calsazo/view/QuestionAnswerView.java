package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.model.bean.QuestionListBean;

/**
 * Answer screen for one question, exposing its answer animation and icon views.
 */
public interface QuestionAnswerView extends BaseView {

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    LottieAnimationView getSoundView();

    ImageView getTipView();

    void showProgress(String title);

    void showQuestion(QuestionListBean.QuestionsBean question);
}
