/*
 * AspectJ around-closure for AudioCommonActivity clicks: when the aspect proceeds, run unpacks the
 * activity, view and join point that the caller captured in its state array and passes them to
 * AudioCommonActivity.handleClick. It always returns null.
 */
package com.calsazo.calsazo.view.activity.Audio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AudioCommonClickInvoker extends AroundClosure {

	public AudioCommonClickInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] captured = this.state;
		AudioCommonActivity.handleClick(((AudioCommonActivity) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
		return null;
	}
}
