/*
 * Pauses audio and starts playback through the presenter when a view is clicked. onClick wraps the
 * click in an AspectJ join point built from the static part prepared at class load, passes the
 * listener, the view and the join point to an advice object, and then reports the click to Sensors
 * Data. onClickBody acts only when the presenter has a view and that view has a current player.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ClockInPresenterClosure18 implements android.view.View.OnClickListener {
	private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final ClockInPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClockInPresenter.java", ClockInPresenterClosure18.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ClockInPresenter$7", "android.view.View", "v", "", "void"), 321);
    }

    ClockInPresenterClosure18(ClockInPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    static final void onClickBody(ClockInPresenterClosure18 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The guard is a negated OR, so a null view or a null player makes the click do nothing.
        // Short-circuiting means getCurrentPlayer is never called on a null view.
        if (!(listener.presenter.mView == null || listener.presenter.mView.getCurrentPlayer() == null)) {
            listener.presenter.pauseAudio();
            listener.presenter.clickStart();
        }
    }
    
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		try {
			// The click body runs through the click aspect's around advice
			cn.leo.click.d.d().a(new ClockInPresenter18ClickAdvice(
					new Object[]{this, v, org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(
					69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The declared RuntimeException return lets callers write throw sneakyThrow(...), so the
		// catch block ends in a throw. The method itself never returns.
		throw (T) thrown;
	}
}
