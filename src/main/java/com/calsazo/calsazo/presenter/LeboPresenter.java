/*
 * Presenter for LeboView that only keeps the view it is given; init does nothing.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.LeboView;

public class LeboPresenter extends BasePresenter {
    LeboView mView;

    public LeboPresenter(DisplayController a, LeboView view) {
        super(a);
        mView = view;
    }

    @Override
    public void init(Intent intent) {

    }

}
