/*
 * Wraps a row click as an AspectJ around-closure: run unpacks the listener, view and join point
 * given at construction and calls PlayClickListener.onClickAdvice, returning null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayClickAction extends AroundClosure {

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		PlayClickListener tm = (PlayClickListener) state[0];
		View view = (View) state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];
		PlayClickListener.onClickAdvice(tm, view, joinPoint);
		return null;
	}

	public PlayClickAction(Object[] args) {
		super(args);
	}

}
