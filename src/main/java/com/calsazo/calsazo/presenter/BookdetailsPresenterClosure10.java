/*
 * Click listener that switches the book-detail video player between full screen and windowed mode.
 * Audio is paused on every tap before either branch, and the click is reported to Sensors Data at
 * the end. It reaches straight into the presenter's package-visible fields (displayController,
 * orientationUtils, mView).
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.calsazo.calsazo.util.LogUtil;

class BookdetailsPresenterClosure10 implements View.OnClickListener {
    final BookdetailsPresenter presenter;

    BookdetailsPresenterClosure10(BookdetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        LogUtil.debug("getFullscreenButton getFullscreenButton");
        // 横屏时退出全屏，否则进入全屏
        presenter.pauseAudio();
        // In landscape the video is paused and the window restored. Otherwise orientationUtils
        // resolves the rotation first, and then the player opens its window full screen with the
        // display controller's context.
        if (presenter.isLandScope()) {
            presenter.pauseVideo();
            GSYVideoManager.backFromWindowFull(presenter.displayController.getContext());
        } else {
            presenter.orientationUtils.resolveByClick();
            presenter.mView.getVideoPlayer().startWindowFullscreen(presenter.displayController.getContext(), true, true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
