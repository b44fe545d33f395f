/*
 * Declares an option question contract: an option adapter with its layout manager, a progress
 * title, and the QuestionsBean shown. It also exposes the Lottie sound, next button and sound
 * placeholder widgets for direct use.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.model.bean.QuestionListBean;

/**
 * What QuestionSelectImageTextActivity shows; QuestionSelectImageTextPresenter drives it.
 */
public interface QuestionDetailView extends BaseView {

    void setOptionAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    LottieAnimationView getSoundView();

    TextView getNextButton();

    ImageView getSoundPlaceholderView();

    void setProgressText(String title);

    void showQuestion(QuestionListBean.QuestionsBean question);
}
