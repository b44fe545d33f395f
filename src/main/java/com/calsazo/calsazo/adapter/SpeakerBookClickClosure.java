/*
 * AspectJ AroundClosure whose run ignores its args and passes the listener, view and join point
 * held in state to SpeakerBookListAdapter$1.onClickAdvice.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SpeakerBookClickClosure extends AroundClosure {
	public SpeakerBookClickClosure(Object[] _args) {
		super(_args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		SpeakerBookListAdapter$1.onClickAdvice((SpeakerBookListAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
