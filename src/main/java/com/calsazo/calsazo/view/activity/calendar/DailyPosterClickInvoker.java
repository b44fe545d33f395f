/*
 * AspectJ around-closure for DailyPosterActivity clicks; run unpacks the captured activity, view
 * and join point, calls its dispatchClick, and always returns null.
 */
package com.calsazo.calsazo.view.activity.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DailyPosterClickInvoker extends AroundClosure {

	public DailyPosterClickInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] captured = this.state;
		DailyPosterActivity.dispatchClick(((DailyPosterActivity) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
		return null;
	}
}
