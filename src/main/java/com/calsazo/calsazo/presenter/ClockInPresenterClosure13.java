/*
 * Dismisses a captured material dialog when a view is clicked. A static initializer prepares the
 * AspectJ static part once for the class. Each onClick then creates a join point for this listener
 * and view, passes the listener, the view and the join point, in that order, to an advice object,
 * and reports the click to Sensors Data. onClickBody performs the dismissal.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ClockInPresenterClosure13 implements android.view.View.OnClickListener {
	private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final ClockInPresenter presenter;
    /**
     * Captured at construction, so the click closes this dialog object regardless of which dialog
     * the presenter holds later.
     */
    final com.afollestad.materialdialogs.MaterialDialog dialog;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClockInPresenter.java", ClockInPresenterClosure13.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ClockInPresenter$20", "android.view.View", "v", "", "void"), 862);
    }

    ClockInPresenterClosure13(ClockInPresenter presenter, com.afollestad.materialdialogs.MaterialDialog materialDialog) {
        super();
        this.presenter = presenter;
        this.dialog = materialDialog;
    }

    static final void onClickBody(ClockInPresenterClosure13 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }
    
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		try {
			// The click body runs through the click aspect's around advice
			cn.leo.click.d.d().a(new ClockInPresenter13ClickAdvice(
					new Object[]{this, v, org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(
					69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so this cast is never checked at runtime and the throwable propagates
		// unchanged, whether it is checked or unchecked.
		throw (T) thrown;
	}
}
