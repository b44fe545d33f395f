/*
 * Dismisses a dialog and then asks the presenter to share a clock-in image when a view is clicked.
 * The constructor captures the presenter, the dialog and two URL strings. onClick wraps the click
 * in an AspectJ join point built from the static part made at class load, passes it with the
 * listener and view to an advice object, and then reports the click to Sensors Data. onClickBody
 * uses only the captured values.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ClockInPresenterClosure11 implements android.view.View.OnClickListener {
	private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final ClockInPresenter presenter;
    final com.afollestad.materialdialogs.MaterialDialog dialog;
    final String shareImageUrl;
    final String thumbUrl;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClockInPresenter.java", ClockInPresenterClosure11.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ClockInPresenter$19", "android.view.View", "v", "", "void"), 855);
    }

    ClockInPresenterClosure11(ClockInPresenter presenter, com.afollestad.materialdialogs.MaterialDialog dialog, String shareImageUrl, String thumbUrl) {
        super();
        this.presenter = presenter;
        this.dialog = dialog;
        this.shareImageUrl = shareImageUrl;
        this.thumbUrl = thumbUrl;
    }

    static final void onClickBody(ClockInPresenterClosure11 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The dismissal runs before the share call, so the dialog is already closed even if
        // clockinShareImage throws.
        listener.dialog.dismiss();
        listener.presenter.clockinShareImage(listener.shareImageUrl, listener.thumbUrl);
    }
    
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		try {
			// The click body runs through the click aspect's around advice
			cn.leo.click.d.d().a(new ClockInPresenter11ClickAdvice(
					new Object[]{this, v, org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(
					69648));
			// Runs only after the advice call returns normally. An exception from the advice jumps
			// to the catch block, so the click is not tracked.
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
