/*
 * Keeps an EmptyMarkerView for the search screen and does nothing when init is called.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.EmptyMarkerView;

public class SearchPresenter extends BasePresenter {
    private EmptyMarkerView mView;

    public SearchPresenter(DisplayController controller, EmptyMarkerView mView) {
        super(controller);
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
    }

}
