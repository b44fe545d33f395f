package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.model.bean.QuestionListBean;

/**
 * Question list screen, exposing the list and the empty-state animation and icon.
 */
public interface QuestionListView extends BaseView {

    void showQuestion(QuestionListBean.QuestionsBean question);

    void showMessage(String text);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    RecyclerView getRecyclerView();

    LottieAnimationView getEmptyAnim();

    ImageView getEmptyIcon();
}
