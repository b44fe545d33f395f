package com.calsazo.calsazo.view;

/**
 * What PhotoActivity shows; PhotoPresenter drives it.
 */
public interface PhotoView2 {
    void showTitle(String title);
}
