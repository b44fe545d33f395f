/*
 * Click listener that pauses audio, flips the presenter's needSave flag, runs clickStart and then
 * opens the share window with true.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class BookdetailsPresenterClosure3 implements View.OnClickListener {
    final BookdetailsPresenter presenter;

    BookdetailsPresenterClosure3(BookdetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        presenter.pauseAudio();
        // Toggled before clickStart runs, so clickStart sees the new value. Each tap alternates
        // the flag, for example false to true and back to false on the next tap.
        presenter.needSave = !presenter.needSave;
        presenter.clickStart();
        presenter.showShareWindowPic(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
