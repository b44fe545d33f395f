package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.model.bean.QuestionListBean;

/**
 * Summary screen with the same methods as QuestionDetailView under a separate type.
 */
public interface QuestionSummaryView extends BaseView {

    void showQuestion(QuestionListBean.QuestionsBean question);

    void showMessage(String text);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    LottieAnimationView getAnimView();

    TextView getTitleView();

    ImageView getImageView();
}
