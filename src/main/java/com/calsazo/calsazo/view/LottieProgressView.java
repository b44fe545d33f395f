package com.calsazo.calsazo.view;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Animated progress screen; playSegment takes start and end positions and a duration.
 */
public interface LottieProgressView extends BaseView {

    void playSegment(int start, int end, int duration);

    void setTip(String tip);

    void start();

    void pause();

    void reset();

    LottieAnimationView getAnimationView();
}
