/*
 * Click listener that toggles playback on the book details screen. onClick wraps the click in an
 * AspectJ join point and passes the listener, view and join point, packed in an array, to a click
 * aspect through a closure, then records the click with Sensors. handlePlayPauseClick holds the
 * action: when a video player exists, it pauses the audio, flips the presenter's needSave flag,
 * and calls clickStart.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookdetailsPresenterClosure9 implements View.OnClickListener {
    /**
     * Created once in the static initializer and shared by every click of this listener.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final BookdetailsPresenter presenter;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BookdetailsPresenter.java", BookdetailsPresenterClosure9.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.BookdetailsPresenter$17", "android.view.View", "v", "", "void"), 1732);
    }

    BookdetailsPresenterClosure9(BookdetailsPresenter presenter) {
        this.presenter = presenter;
    }

    static final void handlePlayPauseClick(BookdetailsPresenterClosure9 listener, View view, JoinPoint point) {
        // Without a view or video player the click is ignored, and needSave keeps its value.
        if (listener.presenter.mView != null && listener.presenter.mView.getVideoPlayer() != null) {
            // Audio is paused before the flag flips and clickStart runs, so clickStart sees the
            // new needSave value. Two clicks restore the flag to where it started.
            listener.presenter.pauseAudio();
            listener.presenter.needSave = !listener.presenter.needSave;
            listener.presenter.clickStart();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickTrackAspect = cn.leo.click.d.d();
            Object[] objArr = new Object[]{this, view, point};
            // the click handler runs through the click aspect
            clickTrackAspect.a(new PlayPauseClickClosure(objArr).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
