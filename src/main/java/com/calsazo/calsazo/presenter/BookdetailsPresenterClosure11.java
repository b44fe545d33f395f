/*
 * Click listener that forwards a tap to the presenter's clickIvPerview handler and then reports it
 * to Sensors Data. Tracking runs only if the handler returns normally.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class BookdetailsPresenterClosure11 implements View.OnClickListener {
    final BookdetailsPresenter presenter;

    BookdetailsPresenterClosure11(BookdetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        presenter.clickIvPerview();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
