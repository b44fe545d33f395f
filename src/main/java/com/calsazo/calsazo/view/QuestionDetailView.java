package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.model.bean.QuestionListBean;

/**
 * Detail screen for one question, exposing its animation, title and image views.
 */
public interface QuestionDetailView extends BaseView {

    void showQuestion(QuestionListBean.QuestionsBean question);

    void showMessage(String text);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    LottieAnimationView getAnimView();

    TextView getTitleView();

    ImageView getImageView();
}
