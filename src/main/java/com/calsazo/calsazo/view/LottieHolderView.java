package com.calsazo.calsazo.view;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holder for an image and its animation; unlike most types here it does not extend BaseView.
 */
public interface LottieHolderView {

    ImageView getImageView();

    LottieAnimationView getLottieView();

    void setAnimationView(LottieAnimationView view);
}
