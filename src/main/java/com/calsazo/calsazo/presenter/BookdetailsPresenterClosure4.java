/*
 * Click listener that delegates to the presenter's collectHandler and then logs the click through
 * Sensors Data auto-tracking. All behaviour besides tracking lives in the presenter.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class BookdetailsPresenterClosure4 implements View.OnClickListener {
    final BookdetailsPresenter presenter;

    BookdetailsPresenterClosure4(BookdetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        presenter.collectHandler();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
