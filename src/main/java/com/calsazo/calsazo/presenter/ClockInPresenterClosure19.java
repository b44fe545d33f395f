/*
 * Pauses audio, hides a translucent overlay and starts the video when a view is clicked. onClick
 * builds an AspectJ join point from the static part set up at class load, hands it with the
 * listener and view to an advice object, and afterwards reports the click to Sensors Data.
 * onClickBody makes its three presenter calls only when the presenter's view and current player
 * both exist.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ClockInPresenterClosure19 implements android.view.View.OnClickListener {
	private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final ClockInPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClockInPresenter.java", ClockInPresenterClosure19.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ClockInPresenter$8", "android.view.View", "v", "", "void"), 338);
    }

    ClockInPresenterClosure19(ClockInPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    static final void onClickBody(ClockInPresenterClosure19 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // mView is checked before getCurrentPlayer is called on it, so a null view ends the check
        // without dereferencing it.
        if (!(listener.presenter.mView == null || listener.presenter.mView.getCurrentPlayer() == null)) {
            // The order is fixed: audio is paused and the overlay hidden before startPlayVideo is
            // called.
            listener.presenter.pauseAudio();
            listener.presenter.hideTranslucentView();
            listener.presenter.startPlayVideo();
        }
    }

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		try {
			// The click body runs through the click aspect's around advice
			cn.leo.click.d.d().a(new ClockInPresenter19ClickAdvice(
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
