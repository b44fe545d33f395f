/*
 * Handles a retry click on the video error view. onClick routes the click through an AspectJ join
 * point and an advice object, then reports it to Sensors Data. onClickBody checks network
 * availability first. With no network it only shows a network-error toast. Otherwise it either
 * restarts playback or retries in place on the presenter's current player, and then hides the
 * error view.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;

class ClockInPresenterClosure16 implements android.view.View.OnClickListener {
	private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final ClockInPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClockInPresenter.java", ClockInPresenterClosure16.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ClockInPresenter$5", "android.view.View", "view", "", "void"), 283);
    }

    ClockInPresenterClosure16(ClockInPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    static final void onClickBody(ClockInPresenterClosure16 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The check uses the application instance. When it returns false, the only thing that runs
        // is the toast at the end of the method.
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            // State 7 with a known position: retry from there instead of starting over
            if (listener.presenter.mView.getCurrentPlayer().getCurrentState() != 7 || listener.presenter.mView.getCurrentPlayer().getCurrentPositionWhenPlaying() == 0) {
                // Example: state 7 at position 0 calls startPlayVideo, and so does any state other
                // than 7. Only state 7 at a non-zero position reaches retryPlay.
                listener.presenter.startPlayVideo();
            } else {
                listener.presenter.mView.getCurrentPlayer().retryPlay();
            }
            // Runs after either playback branch, so the error view is hidden whether playback
            // restarted or retried. The return that follows keeps the toast out of the online
            // case.
            listener.presenter.hideErrorView();
            return;
        }
        // Reached only when hasNetwork returns false. hideErrorView is not called on this path.
        ToastUtil.showNetworkError();
    }

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		try {
			// The click body runs through the click aspect's around advice
			cn.leo.click.d.d().a(new ClockInPresenter16ClickAdvice(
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
