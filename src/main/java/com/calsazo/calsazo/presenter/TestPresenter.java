/*
 * Keeps the StringCallback view it is given; init ignores the Intent and does no work.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.view.test.StringCallback;

public class TestPresenter extends BasePresenter {
    private StringCallback mView;

    public TestPresenter(DisplayController displayController, StringCallback view) {
        super(displayController);
        mView = view;
    }

    @Override
    public void init(Intent data) {

    }
}
