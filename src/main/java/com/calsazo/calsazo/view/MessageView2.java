/*
 * Adds two text channels, error and success, on top of BaseView's error layouts.
 */
package com.calsazo.calsazo.view;

public interface MessageView2 extends BaseView {

    void showErrorText(String text);

    void showSuccessText(String text);
}
