/*
 * Stores the display controller and a MarkerView for the advertisement screen; init and destroy
 * are empty, so the presenter adds no behaviour of its own.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.MarkerView;

public class AdvertisementPresenter extends BasePresenter {
    private MarkerView mView;


    public AdvertisementPresenter(DisplayController displayController, MarkerView view) {
        super(displayController);
        mView = view;

    }

    @Override
    public void init(Intent intent) {

    }

    @Override
    public void destroy() {

    }

}
