/*
 * Handles clicks on the back area of the poem-audio list header. onClick builds a join point from
 * the static part prepared once at class load and passes a HeaderClickAction closure holding the
 * listener, view and join point to cn.leo.click.d. It then reports the click through
 * SensorsDataAutoTrackHelper. The closure's advice asks the adapter's display controller to hide
 * its dialogs.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HeaderClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart;

	final PoemAudioListAdapter adapter;

	HeaderClickListener(PoemAudioListAdapter adapter) {
		this.adapter = adapter;
	}

	static {
		// Runs at class load, before any onClick, so staticPart is already set when makeJP reads
		// it.
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("PoemAudioListAdapter.java", HeaderClickListener.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemAudioListAdapter$1", "android.view.View", "v", "", "void"), 113);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		try {
			// The click aspect decides whether onClickAdvice runs for this click
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
			cn.leo.click.d clickAspect = cn.leo.click.d.d();
			clickAspect.a(new HeaderClickAction(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	static final void onClickAdvice(HeaderClickListener o, View v, JoinPoint joinPoint) {
		o.adapter.displayPresenter.hideDialogs();
	}

	/**
	 * Rethrows any Throwable unchanged, checked ones included, even though onClick declares none;
	 * the RuntimeException return type only lets the caller write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
