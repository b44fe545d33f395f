/*
 * Finds the Lottie animation view and the splash image by id after the base binder runs and stores
 * them on the activity. Neither view gets a click listener, and unbind nulls both fields.
 */
package com.calsazo.calsazo.view.activity;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class AnimationActivity$$ViewBinder<T extends AnimationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.animationView = finder.castView(finder.findRequiredView(source, R.id.animation_view, "field 'animationView'"), R.id.animation_view, "field 'animationView'");
    target.mSplashImg = finder.castView(finder.findRequiredView(source, R.id.iv_splash_img, "field 'mSplashImg'"), R.id.iv_splash_img, "field 'mSplashImg'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.animationView = null;
    target.mSplashImg = null;
  }
}
