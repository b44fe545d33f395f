/*
 * AspectJ AroundClosure whose run ignores its args and calls ClickListenerPlay.onClickBody with
 * the listener, view and join point from state slots 0 to 2.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StorySpeakAudio3ClickClosure extends AroundClosure {
	public StorySpeakAudio3ClickClosure(Object[] _args) {
		super(_args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ClickListenerPlay.onClickBody((ClickListenerPlay) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
