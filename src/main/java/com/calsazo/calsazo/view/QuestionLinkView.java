/*
 * Declares a question contract shared by two screens and two presenters: the sound animation and
 * placeholder widgets, a question index string, the LinkLineView widget and the QuestionsBean to
 * show.
 */
package com.calsazo.calsazo.view;

import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.widget.LinkLineView;

/**
 * What QuestionConnectActivity and QuestionConnect2Activity show; QuestionConnectPresenter and
 * QuestionConnect2Presenter drive it.
 */
public interface QuestionLinkView extends BaseView {

    LottieAnimationView getIvSound();

    ImageView getSoundPlaceholderView();

    void showQuestionIndex(String title);

    LinkLineView getLinkLineView();

    void showQuestion(QuestionListBean.QuestionsBean questionsBean);
}
