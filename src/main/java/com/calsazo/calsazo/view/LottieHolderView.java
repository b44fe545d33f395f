package com.calsazo.calsazo.view;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * What AnimationActivity shows; AnimationPresenter drives it. Unlike most views here it does not
 * extend BaseView.
 */
public interface LottieHolderView {

    ImageView getImageView();

    LottieAnimationView getLottieView();

    void setAnimationView(LottieAnimationView view);
}
