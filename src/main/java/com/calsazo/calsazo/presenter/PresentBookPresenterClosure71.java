/*
 * Handles a click that closes the presenter's problem dialog. onClick packs the listener, the view
 * and an AspectJ join point into a closure for an external click handler, then records the click
 * with Sensors Data; dismissProblemDialog is the action run.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PresentBookPresenterClosure71 implements View.OnClickListener {

	private static JoinPoint.StaticPart clickJoinPoint = null;

	final PresentBookPresenter presenter;

	static {
		initJoinPoints();
	}

	PresentBookPresenterClosure71(PresentBookPresenter presenter) {
		this.presenter = presenter;
	}

	static final void dismissProblemDialog(PresentBookPresenterClosure71 listener,
										   View view, JoinPoint joinPoint) {
		// Precondition: dialogProblem must be set before the click, since it is dismissed without
		// a null check.
		listener.presenter.dialogProblem.dismiss();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("PresentBookPresenter.java", PresentBookPresenterClosure71.class);
		// The signature names PresentBookPresenter$73 as the declaring type of onClick(View v).
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.PresentBookPresenter$73",
						"android.view.View", "v", "", "void"), 3578);
	}

	// The click is handed to the click aspect, which runs dismissProblemDialog through the closure.
	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
			// Array order (listener, view, join point) matches dismissProblemDialog's parameters.
			cn.leo.click.d.d().a(
					new PresentBookPresenter71ClickClosure(new Object[] { this, view,
							joinPoint }).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} catch (Throwable thrown) {
			// Rethrows unchecked via sneakyThrow, keeping the original Throwable.
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
