/*
 * Declares three error-layout calls that the view interfaces extending it share: show, show below
 * the title, and hide.
 */
package com.calsazo.calsazo.view;

public interface BaseView {
    void showErrorLayout();
    void showErrorLayoutBelowTitle();
    void hideErrorLayout();

}
