/*
 * Declares a question page contract like AnimatedPromptView's, plus a getter for the Lottie sound
 * widget so the presenter can drive it directly.
 */
package com.calsazo.calsazo.view;

import com.airbnb.lottie.LottieAnimationView;

/**
 * What QuestionDFinderActivity shows; QuestionDFinderPresenter drives it.
 */
public interface LottieProgressView extends BaseView {
    void setQuestionContent(String content);

    void showPage(int currentPage, int pageCount, int progress);

    void toggleSoundVisibility();

    void pauseSoundAnimation();

    void resumeSoundAnimation();

    LottieAnimationView getSoundView();
}
