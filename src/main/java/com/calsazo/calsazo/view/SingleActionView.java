package com.calsazo.calsazo.view;

/**
 * Screen exposing one action.
 */
public interface SingleActionView extends BaseView {

    void showAdContainer();
}
