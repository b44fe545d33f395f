/*
 * Closes the presenter's material dialog when a view is clicked. onClick builds an AspectJ join
 * point from the static part prepared at class load. It passes the listener, the view and that
 * join point, in the same order as onClickBody's parameters, to an advice object, and then reports
 * the click to Sensors Data. onClickBody reads the dialog through the presenter field instead of
 * keeping its own reference.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ClockInPresenterClosure10 implements android.view.View.OnClickListener {
	/**
	 * Stays null until the static block calls initStaticPart. The static block comes after this
	 * initializer in the text, so the null assignment runs first and does not overwrite the
	 * prepared value.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final ClockInPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClockInPresenter.java", ClockInPresenterClosure10.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ClockInPresenter$18", "android.view.View", "v", "", "void"), 819);
    }
    
    ClockInPresenterClosure10(ClockInPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    static final void onClickBody(ClockInPresenterClosure10 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The dialog is looked up on the presenter when the click happens, so whichever dialog the
        // presenter holds at that moment is dismissed, not the one present at construction.
        listener.presenter.materialDialog.dismiss();
    }
    
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		try {
			// The click body runs through the click aspect's around advice
			cn.leo.click.d.d().a(new ClockInPresenter10ClickAdvice(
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
