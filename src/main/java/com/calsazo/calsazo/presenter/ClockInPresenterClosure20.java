/*
 * Switches the video to full-screen when a view is clicked. onClick wraps the click in an AspectJ
 * join point from the static part prepared at class load, passes it with the listener and view to
 * an advice object, and then reports the click to Sensors Data. onClickBody pauses audio, lets the
 * orientation helper resolve the click, and starts full-screen on the presenter's video player for
 * the presenter's activity.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ClockInPresenterClosure20 implements android.view.View.OnClickListener {
	private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final ClockInPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClockInPresenter.java", ClockInPresenterClosure20.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ClockInPresenter$9", "android.view.View", "v", "", "void"), 355);
    }

    ClockInPresenterClosure20(ClockInPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    static final void onClickBody(ClockInPresenterClosure20 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Precondition: orientationUtils, mView, its video player and displayController must all
        // be non-null when this runs, because none of them is checked in this method.
        listener.presenter.pauseAudio();
        listener.presenter.orientationUtils.resolveByClick();
        // Uses the activity from displayController at click time, after audio has been paused and
        // the orientation helper has handled the click.
        listener.presenter.mView.getVideoPlayer().startWindowFullscreen(listener.presenter.displayController.getBaseActivity(), true, true);
    }

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		try {
			// The click body runs through the click aspect's around advice
			cn.leo.click.d.d().a(new ClockInPresenter20ClickAdvice(
					new Object[]{this, v, org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(
					69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
