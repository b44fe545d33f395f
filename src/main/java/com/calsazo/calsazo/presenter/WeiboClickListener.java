/*
 * Handles the share dialog's third button, for Weibo. onClick wraps this listener, the view and an
 * AspectJ join point in a QuestionSharePresenter6ClickAdvice, hands it to cn.leo.click.d.d().a,
 * and then reports the click to Sensors Data. handleClick dismisses the presenter's dialog and
 * delegates to wbShare. wbShare acts only when a valid Weibo token is stored, so without one the
 * click simply closes the dialog.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class WeiboClickListener implements View.OnClickListener
{
	final QuestionSharePresenter presenter;

	final JSONObject shareParams;

	WeiboClickListener(QuestionSharePresenter presenter, JSONObject shareParams)
	{
		this.presenter = presenter;
		this.shareParams = shareParams;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		// Any Throwable from the advice is rethrown unchanged, and tracking runs only after a
		// normal return.
		try {
			cn.leo.click.d.d()
					.a(new QuestionSharePresenter6ClickAdvice(
							new Object[] { this, view, Factory.makeJP(clickJoinPoint, this, this, view) }).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception from the click advice without wrapping it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static JoinPoint.StaticPart clickJoinPoint;
	/**
	 * Describes a method-execution join point for a public void onClick(View v) method; the
	 * trailing number goes to makeSJP as given.
	 */
	private static void initPointcuts()
	{
		Factory factory = new Factory("QuestionSharePresenter.java", WeiboClickListener.class);
		clickJoinPoint = factory
				.makeSJP("method-execution",
						factory.makeMethodSig("1", "onClick",
								"com.calsazo.calsazo.presenter.QuestionSharePresenter$6",
								"android.view.View", "v", "", "void"),
						354);
	}

	static final void handleClick(WeiboClickListener listener, View v, JoinPoint joinPoint)
	{
		// The dialog is closed first, so it goes away even when wbShare then does nothing.
		if (listener.presenter.pDialog != null)
			listener.presenter.pDialog.dismiss();
		listener.presenter.wbShare(listener.shareParams);
	}

	static {
		initPointcuts();
	}
}
