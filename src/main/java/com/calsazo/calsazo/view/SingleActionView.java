package com.calsazo.calsazo.view;

/**
 * What SplashActivity shows; its presenter drives it.
 */
public interface SingleActionView extends BaseView {

    void showAdContainer();
}
