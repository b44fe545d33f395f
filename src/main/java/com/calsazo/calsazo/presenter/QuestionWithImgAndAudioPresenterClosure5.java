/*
 * Closes the presenter's dialog when the view is tapped, calling closeDialog from a body that
 * onClick routes through cn.leo.click.d.d().a together with a join point built from the static
 * part prepared at class load.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionWithImgAndAudioPresenterClosure5 implements View.OnClickListener {

	final QuestionWithImgAndAudioPresenter presenter;

	QuestionWithImgAndAudioPresenterClosure5(QuestionWithImgAndAudioPresenter presenter) {
		this.presenter = presenter;
	}

	// Click body, run through the click aspect's around closure
	static final void closeDialogBody(QuestionWithImgAndAudioPresenterClosure5 listener, View view, JoinPoint joinPoint) {
		listener.presenter.closeDialog();
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		try {
			// The join point takes this listener as both the executing object and the target, with
			// the clicked view as its one argument.
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
			cn.leo.click.d
					.d()
					.a(
							new CloseDialogClickClosure(new Object[] { this, view,
									joinPoint}).linkClosureAndJoinPoint(69648));
			// Click tracking runs only after the call above returns, so if that call throws, the
			// click is not tracked and rethrow passes the Throwable on.
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Passes the aspect's checked exceptions through unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Because the cast is erased, a checked Throwable leaves as it is, without being wrapped
		// in another exception.
		throw (T) thrown;
	}

	private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint = null;

	private static void initJoinPoint() {
		Factory factory = new Factory("QuestionWithImgAndAudioPresenter.java", QuestionWithImgAndAudioPresenterClosure5.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionWithImgAndAudioPresenter$13", "android.view.View", "v", "", "void"), 848);
	}

	static {
		initJoinPoint();
	}
}
