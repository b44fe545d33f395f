package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.model.bean.QuestionListBean;

/**
 * Question list screen, exposing the list and the empty-state animation and icon.
 */
public interface QuestionListView extends BaseView {

    void setRecyclerAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    RecyclerView getRecyclerView();

    LottieAnimationView getSoundView();

    ImageView getSoundTipView();

    void showProgress(String title);

    void showQuestion(QuestionListBean.QuestionsBean questionAndItems);
}
