/*
 * Takes the video out of full-screen when a view is clicked. onClick creates an AspectJ join point
 * for this listener and view from the static part prepared at class load, passes them with the
 * join point to an advice object, and then reports the click to Sensors Data. onClickBody first
 * calls backToProtVideo on the presenter's orientation helper, if one exists, then asks
 * GSYVideoManager to leave full-screen for the presenter's activity.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

class ClockInPresenterClosure17 implements android.view.View.OnClickListener {
	private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final ClockInPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClockInPresenter.java", ClockInPresenterClosure17.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ClockInPresenter$6", "android.view.View", "view", "", "void"), 306);
    }

    ClockInPresenterClosure17(ClockInPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    static final void onClickBody(ClockInPresenterClosure17 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        if (listener.presenter.orientationUtils != null) {
            // Skipped when orientationUtils is null. The full-screen exit below runs in either
            // case.
            listener.presenter.orientationUtils.backToProtVideo();
        }
        // The activity is taken from displayController at click time, so the presenter must still
        // have a display controller when the click arrives.
        GSYVideoManager.backFromWindowFull(listener.presenter.displayController.getBaseActivity());
    }

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		try {
			// The click body runs through the click aspect's around advice
			cn.leo.click.d.d().a(new ClockInPresenter17ClickAdvice(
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
