package com.calsazo.calsazo.view;

/**
 * Contract for a screen showing a loading state, text and progress.
 */
public interface ProgressView extends BaseView{

    void showText(String text);

    void setLoading(boolean loading);

    /**
     * The retry value is passed through to the view unchanged.
     */
    void showProgress(String message, double progressPercent, final int retry);
}
