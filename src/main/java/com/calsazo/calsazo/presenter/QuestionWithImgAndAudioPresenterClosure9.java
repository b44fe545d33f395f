/*
 * Hands the share JSON to the presenter's wbShare after dismissing its progress dialog, so all
 * parsing and sending happen inside wbShare. onClick routes this body through cn.leo.click.d.d().a
 * with a join point built at class load and then tracks the click.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class QuestionWithImgAndAudioPresenterClosure9 implements View.OnClickListener {

	final QuestionWithImgAndAudioPresenter presenter;
	final JSONObject shareData;

	QuestionWithImgAndAudioPresenterClosure9(QuestionWithImgAndAudioPresenter presenter, JSONObject shareData) {
		this.presenter = presenter;
		this.shareData = shareData;
	}

	// Click body, run through the click aspect's around closure
	static final void wbShareBody(QuestionWithImgAndAudioPresenterClosure9 listener, View view, JoinPoint joinPoint) {
		// pDialog is dismissed only when it exists, and before wbShare runs, so the dialog is
		// already gone if wbShare throws.
		if (listener.presenter.pDialog != null) {
			listener.presenter.pDialog.dismiss();
		}
		// No keys are read here, so this body needs no JSONException handling.
		listener.presenter.wbShare(listener.shareData);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
			cn.leo.click.d
					.d()
					.a(
							new ShareToWeiboClickClosure(new Object[] { this, view,
									joinPoint}).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} catch (Throwable throwable) {
			// Any Throwable from the routed call is passed on unchanged, and the click is then not
			// tracked.
			throw rethrow(throwable);
		}
	}

	// Passes the aspect's checked exceptions through unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint = null;

	private static void initJoinPoint() {
		Factory factory = new Factory("QuestionWithImgAndAudioPresenter.java", QuestionWithImgAndAudioPresenterClosure9.class);
		// The declaring type named in the signature is QuestionWithImgAndAudioPresenter$17, and
		// makeSJP receives the strings and the number unchanged.
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionWithImgAndAudioPresenter$17", "android.view.View", "v", "", "void"), 1159);
	}

	static {
		initJoinPoint();
	}
}
