/*
 * Wraps a share-area click as an AspectJ around-closure: run unpacks the listener, view and join
 * point given at construction and calls ItemClickListener.onClickAdvice, returning null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickAction extends AroundClosure {

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ItemClickListener tm = (ItemClickListener) state[0];
		View v = (View) state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];
		ItemClickListener.onClickAdvice(tm, v, joinPoint);
		return null;
	}

	public ItemClickAction(Object[] args) {
		super(args);
	}

}
