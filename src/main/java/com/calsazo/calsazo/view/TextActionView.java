package com.calsazo.calsazo.view;

/**
 * Text input contract with set, clear and hint.
 */
public interface TextActionView extends BaseView {

    void setText(String text);

    void clear();

    void setHint(String text);
}
