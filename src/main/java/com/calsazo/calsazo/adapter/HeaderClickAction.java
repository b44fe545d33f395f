/*
 * Wraps a header click as an AspectJ around-closure: run unpacks the listener, view and join point
 * given at construction and calls HeaderClickListener.onClickAdvice, returning null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HeaderClickAction extends AroundClosure {

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		HeaderClickListener tm = (HeaderClickListener) state[0];
		View v = (View) state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];
		HeaderClickListener.onClickAdvice(tm, v, joinPoint);
		return null;
	}

	public HeaderClickAction(Object[] args) {
		super(args);
	}

}
