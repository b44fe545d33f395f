/*
 * Click listener that closes the presenter's loading indicator, then hides the display
 * controller's dialogs, and finally records the click with Sensors Data auto-tracking. No other
 * state is touched.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class BookdetailsPresenterClosure20 implements View.OnClickListener {
    final BookdetailsPresenter presenter;

    BookdetailsPresenterClosure20(BookdetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        presenter.closeLoading();
        presenter.displayController.hideDialogs();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
