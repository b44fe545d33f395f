/*
 * Leaves the screen. It logs the click, records the playback position, releases the video player
 * and the orientation listener, and then finishes the presenter's activity. onClick builds an
 * AspectJ join point from the static part made at class load, passes it with the listener and view
 * to an advice object, and afterwards reports the click to Sensors Data.
 */
package com.calsazo.calsazo.presenter;

import android.util.Log;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ClockInPresenterClosure3 implements android.view.View.OnClickListener {
	private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final ClockInPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClockInPresenter.java", ClockInPresenterClosure3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ClockInPresenter$11", "android.view.View", "view", "", "void"), 395);
    }

    ClockInPresenterClosure3(ClockInPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    static final void onClickBody(ClockInPresenterClosure3 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        Log.i("------", "返回");
        // Called before release() below, so the presenter records the position while the player
        // has not yet been released.
        listener.presenter.recordVideoPlayPosition();
        // Each release step has its own null guard, so a missing player or a missing orientation
        // helper does not stop the activity from finishing.
        if (!(listener.presenter.mView == null || listener.presenter.mView.getVideoPlayer() == null)) {
            listener.presenter.mView.getVideoPlayer().release();
        }
        if (listener.presenter.orientationUtils != null) {
            listener.presenter.orientationUtils.releaseListener();
        }
        // Always the last step. displayController is not null-checked here, so it must be present
        // when the click arrives.
        listener.presenter.displayController.getBaseActivity().finish();
    }

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		try {
			// The click body runs through the click aspect's around advice
			cn.leo.click.d.d().a(new ClockInPresenter3ClickAdvice(
					new Object[]{this, v, org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(
					69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so this cast is never checked at runtime. Whatever the advice call threw
		// leaves onClick unchanged, even a checked exception.
		throw (T) thrown;
	}
}
