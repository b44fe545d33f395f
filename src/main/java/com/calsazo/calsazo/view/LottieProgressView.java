package com.calsazo.calsazo.view;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Animated progress screen; playSegment takes start and end positions and a duration.
 */
public interface LottieProgressView extends BaseView {

    void setQuestionContent(String content);

    void showPage(int currentPage, int pageCount, int progress);

    void togglePlayback();

    void initPlayControl();

    void updateProgress();

    LottieAnimationView getSoundView();
}
